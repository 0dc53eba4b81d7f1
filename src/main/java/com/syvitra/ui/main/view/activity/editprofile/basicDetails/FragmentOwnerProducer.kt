/*
 * Wraps one fragment as a no-argument function that returns that same fragment instance on every
 * call.
 */
package com.syvitra.ui.main.view.activity.editprofile.basicDetails

import androidx.fragment.app.Fragment

class FragmentOwnerProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
