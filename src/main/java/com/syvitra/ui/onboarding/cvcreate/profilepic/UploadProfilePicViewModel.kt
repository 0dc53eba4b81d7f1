package com.syvitra.ui.onboarding.cvcreate.profilepic

import androidx.lifecycle.ViewModel
import com.syvitra.dataNew.REPOSITORY.MainRepositoryClass
import javax.inject.Inject

class UploadProfilePicViewModel @Inject constructor(private val mainRepositoryClass: MainRepositoryClass)  : ViewModel() {


}
