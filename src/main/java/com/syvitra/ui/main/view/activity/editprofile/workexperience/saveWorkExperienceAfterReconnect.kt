/*
 * Builds a WorkExperienceParam from the stored language id, the total-experience id as text, three
 * fixed values, the fragment's work list and its edit flag, then submits it with the token.
 */
package com.syvitra.ui.main.view.activity.editprofile.workexperience

import com.syvitra.data.model.WorkExperienceParam
import com.syvitra.utils.Prefs

fun WorkExperienceFragment.saveWorkExperienceAfterReconnect() {
    val params = WorkExperienceParam(
        Prefs.getIntValues(requireContext(), "language_id"),
        totalExpId.toString(),
        0,
        1,
        33,
        workList,is_edit_job_title_or_description
    )

    mainViewModel.addWorkExperience(params,token)

}
