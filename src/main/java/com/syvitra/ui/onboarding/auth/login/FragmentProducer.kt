/*
 * Returns the same fragment on every call, so it can serve as an owner producer.
 */
package com.syvitra.ui.onboarding.auth.login

import androidx.fragment.app.Fragment

class FragmentProducer(private val fragment: Fragment) : () -> Fragment {
    override operator fun invoke(): Fragment = fragment
}
