/*
 * Returns the hosting activity's default ViewModel factory on each call; requireActivity throws
 * while the fragment is unattached.
 */
package com.syvitra.ui.main.view.fragments.joblistNew

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
