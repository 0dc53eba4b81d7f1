/*
 * Function object that returns the fragment it was constructed with.
 */
package com.syvitra.ui.onboarding.viewJobs.jobDetails

import androidx.fragment.app.Fragment

class JobDetailsFragmentViewModelsFragment(private val thisViewModels: Fragment) : () -> Fragment {
    override operator fun invoke(): Fragment { return thisViewModels
    }
}
