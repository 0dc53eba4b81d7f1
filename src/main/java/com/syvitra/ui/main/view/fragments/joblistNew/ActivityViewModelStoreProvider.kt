/*
 * Returns the hosting activity's ViewModelStore on each call, so ViewModels kept there outlive
 * this fragment; throws while unattached.
 */
package com.syvitra.ui.main.view.fragments.joblistNew

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) :
    () -> ViewModelStore {
    override fun invoke() = fragment.requireActivity().viewModelStore
}
