/*
 * Always returns the fragment it was built with, for use as a ViewModel owner producer.
 */
package com.syvitra.ui.main.view.fragments.joblistNew

import androidx.fragment.app.Fragment

class OwnerFragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
