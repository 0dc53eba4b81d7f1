/*
 * Function object that returns the same fragment it was built with on every call.
 */
package com.syvitra.ui.onboarding.cvparsing.workDetails

import androidx.fragment.app.Fragment

class ViewModelsFragmentProducer(private val fragment: Fragment) : (() -> Fragment) {
    override fun invoke(): Fragment {
        return fragment
    }
}
