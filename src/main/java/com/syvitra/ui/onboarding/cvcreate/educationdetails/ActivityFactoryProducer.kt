/*
 * Returns the hosting activity's default view-model factory, so view models built with it follow
 * the activity's creation rules rather than the fragment's.
 */
package com.syvitra.ui.onboarding.cvcreate.educationdetails

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProducer(private val fragment: Fragment) :
    Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        val fragmentActivity: FragmentActivity = fragment.requireActivity()
        return fragmentActivity.defaultViewModelProviderFactory
    }
}
