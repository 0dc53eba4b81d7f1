/*
 * Hands out the host activity's default view model factory on each call, and throws if the
 * fragment is detached then.
 */
package com.syvitra.ui.onboarding.cvcompletion.workDetails

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }

}
