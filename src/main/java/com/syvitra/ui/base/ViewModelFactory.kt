/*
 * Creates the app's feature ViewModels for ViewModelProvider, giving each one a new MainRepository
 * built around the shared ApiHelper. The requested class is checked against each supported type in
 * order, and the first match is instantiated. Any other class throws IllegalArgumentException.
 */
package com.syvitra.ui.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.syvitra.data.api.ApiHelper
import com.syvitra.data.repository.MainRepository
import com.syvitra.ui.englishLevelTest.HelloEnglishViewModel
import com.syvitra.ui.main.view.activity.editprofile.basicDetails.BasicDetailViewModel
import com.syvitra.ui.main.view.activity.editprofile.education.EducationViewModel
import com.syvitra.ui.main.view.activity.editprofile.workexperience.ExperienceViewModel
import com.syvitra.ui.main.view.activity.editprofile.workexperience.WorkExperienceViewModel
import com.syvitra.ui.main.view.activity.referral.ReferViewModel
import com.syvitra.ui.main.viewmodel.InterviewListViewModel
import com.syvitra.ui.main.viewmodel.JobListViewModel
import com.syvitra.ui.personalitytest.viewmodel.AnswerTypeViewModel

class ViewModelFactory(private val apiHelper: ApiHelper) : ViewModelProvider.Factory {
    /**
     * isAssignableFrom is true when modelClass is the listed class or one of its supertypes. A
     * request for a shared parent type therefore returns whichever subclass appears first in this
     * chain.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return if (modelClass.isAssignableFrom(BasicDetailViewModel::class.java)) {
            // The unchecked cast holds because the created instance is of the matched type, which
            // is modelClass or a subtype of it. Each call builds a separate MainRepository
            // instance.
            BasicDetailViewModel(MainRepository(apiHelper)) as T
        }
        else if (modelClass.isAssignableFrom(WorkExperienceViewModel::class.java)) {
            WorkExperienceViewModel(MainRepository(apiHelper)) as T
        }
        else if (modelClass.isAssignableFrom(EducationViewModel::class.java)) {
            EducationViewModel(MainRepository(apiHelper)) as T
        }else if (modelClass.isAssignableFrom(ExperienceViewModel::class.java)) {
            ExperienceViewModel(MainRepository(apiHelper)) as T
        }else if (modelClass.isAssignableFrom(AnswerTypeViewModel::class.java)) {
            AnswerTypeViewModel(MainRepository(apiHelper)) as T
        }else if (modelClass.isAssignableFrom(JobListViewModel::class.java)) {
            JobListViewModel(MainRepository(apiHelper)) as T
        }else if (modelClass.isAssignableFrom(InterviewListViewModel::class.java)) {
            InterviewListViewModel(MainRepository(apiHelper)) as T
        }else if (modelClass.isAssignableFrom(HelloEnglishViewModel::class.java)) {
            HelloEnglishViewModel(MainRepository(apiHelper)) as T
        }else if (modelClass.isAssignableFrom(ReferViewModel::class.java)) {
            ReferViewModel(MainRepository(apiHelper)) as T
        }
         else {
            // A ViewModel needs its own branch above to be created; otherwise creation fails here.
            throw IllegalArgumentException("Unknown class name")
        }
    }
}
