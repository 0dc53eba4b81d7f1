/*
 * Submits the given work experience through the fragment's view model with its token; the outcome
 * arrives on the add-work LiveData.
 */
package com.syvitra.ui.main.view.activity.editprofile.workexperience

import com.syvitra.data.model.WorkExperienceParam

fun WorkExperienceFragment.addWorkExperienceDemoOne(workExperienceParam :WorkExperienceParam) {


    mainViewModel.addWorkExperience(

        workExperienceParam, token
    )
}
