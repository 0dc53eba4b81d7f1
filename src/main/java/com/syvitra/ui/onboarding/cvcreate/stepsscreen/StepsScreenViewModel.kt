package com.syvitra.ui.onboarding.cvcreate.stepsscreen

import androidx.lifecycle.ViewModel
import com.syvitra.dataNew.REPOSITORY.MainRepositoryClass
import javax.inject.Inject

class StepsScreenViewModel @Inject constructor(private val mainRepositoryClass: MainRepositoryClass) : ViewModel(){

}
