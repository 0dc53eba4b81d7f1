/*
 * Returns the fragment it was constructed with, unchanged, on every call.
 */
package com.syvitra.ui.onboarding.cvcreate.locationdetails

import androidx.fragment.app.Fragment

class FragmentProducer(private val fragment: Fragment) : Function0<Fragment> {

    override fun invoke(): Fragment {
        return fragment
    }
}
