/*
 * Adds a work experience entry through the view model only when the network handler reports
 * connectivity.
 */
package com.syvitra.ui.onboarding.cvcompletion.workDetails

import com.syvitra.data.model.WorkExperienceParam

internal suspend fun AddWorkExperienceFragment.addWorkDetailsIfNetworkAvailable(work: WorkExperienceParam) {
    // A null token throws here.
    if (networkHandler.isNetworkAvailable()) viewModel.addWorkDetails(token!!, work)
}
