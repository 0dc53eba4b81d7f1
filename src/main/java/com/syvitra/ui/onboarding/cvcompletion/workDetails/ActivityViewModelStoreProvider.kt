/*
 * Gives the host activity's view model store, so view models kept there outlive this fragment's
 * own store.
 */
package com.syvitra.ui.onboarding.cvcompletion.workDetails

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }

}
