/*
 * Requests job roles again using the fragment's stored jsonObject and token.
 */
package com.syvitra.ui.main.view.activity.editprofile.workexperience

fun WorkExperienceFragment.loadJobRoleAfterReconnect() {
    mainViewModel.getJobRole(
        jsonObject,token
    )
}
