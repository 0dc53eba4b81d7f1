/*
 * Hands back the wrapped fragment unchanged, for APIs taking a fragment producer.
 */
package com.syvitra.ui.onboarding.cvcompletion.workDetails

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) :
    () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }

}
