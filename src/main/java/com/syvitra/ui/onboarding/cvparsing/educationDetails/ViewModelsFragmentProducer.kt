/*
 * Returns the fragment it was built with on every call.
 */
package com.syvitra.ui.onboarding.cvparsing.educationDetails

import androidx.fragment.app.Fragment

class ViewModelsFragmentProducer(private val thisViewModels: Fragment) :
    () -> Fragment {
    override fun invoke(): Fragment {
        return thisViewModels
    }
}
