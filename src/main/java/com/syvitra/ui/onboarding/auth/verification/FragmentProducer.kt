/*
 * Wraps a fragment as a function that always returns that same fragment.
 */
package com.syvitra.ui.onboarding.auth.verification

import androidx.fragment.app.Fragment

class FragmentProducer(private val fragment: Fragment):()-> Fragment {
    override fun invoke()= fragment
}
