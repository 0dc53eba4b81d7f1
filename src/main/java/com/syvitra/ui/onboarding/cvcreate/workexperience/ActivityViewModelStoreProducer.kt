/*
 * Supplies the host activity's ViewModelStore, so ViewModels obtained through it are shared with
 * the activity and outlive the fragment.
 */
package com.syvitra.ui.onboarding.cvcreate.workexperience

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProducer(private val fragment: Fragment) :
    () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
