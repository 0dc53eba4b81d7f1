/*
 * Sends the work entry only when networkHandler reports the network as available. It passes the
 * static CVParsingNewActivity.appliedJobsCount along, and when offline it does nothing and reports
 * nothing.
 */
package com.syvitra.ui.onboarding.cvparsing.workDetails

import com.syvitra.data.model.WorkExperienceParam
import com.syvitra.ui.onboarding.cvparsing.CVParsingNewActivity

internal suspend fun WorkDetailsFragment.addWorkDetailsIfConnected(token: String, workExperienceParam: WorkExperienceParam) {
    if (networkHandler.isNetworkAvailable()) {
        val mAppliedJobsCount = CVParsingNewActivity.appliedJobsCount
        viewModel.addWorkDetails(token, workExperienceParam,mAppliedJobsCount)
    }
}
