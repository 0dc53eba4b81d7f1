/*
 * Function object that returns the fragment given at construction on every call.
 */
package com.syvitra.ui.onboarding.cvcreate.workexperience

import androidx.fragment.app.Fragment

internal class ThisFragmentProducer(private val fragment: Fragment) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}
