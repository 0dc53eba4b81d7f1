/*
 * Returns the hosting activity's ViewModelStore, so view models kept there outlive this fragment
 * and can be reached by other fragments of that activity.
 */
package com.syvitra.ui.onboarding.cvcreate.educationdetails

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelStore

class ActivityStoreProducer(private val fragment: Fragment) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        val fragmentActivity: FragmentActivity = fragment.requireActivity()
        return fragmentActivity.viewModelStore
    }
}
