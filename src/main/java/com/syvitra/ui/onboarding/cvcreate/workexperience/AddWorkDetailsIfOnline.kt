/*
 * Sends a work-experience entry through the fragment's view model only when the network handler
 * reports connectivity; otherwise nothing happens.
 */
package com.syvitra.ui.onboarding.cvcreate.workexperience

import com.syvitra.data.model.WorkExperienceParam
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.addWorkDetailsIfOnline(fragment: AddWorkExperienceFragment,work: WorkExperienceParam){
    if (fragment.networkHandler.isNetworkAvailable())
        // Throws NullPointerException when token is null.
        fragment.viewModel.addWorkDetails(fragment.token!!,work)
}
