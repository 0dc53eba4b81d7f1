/*
 * Function that always returns the fragment it was built with, for use as an owner producer.
 */
package com.syvitra.ui.onboarding.cvparsing.uploadedFiles

import androidx.fragment.app.Fragment

internal class ViewModelsFragmentProvider(private val thisViewModels: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return this.thisViewModels
    }
}
