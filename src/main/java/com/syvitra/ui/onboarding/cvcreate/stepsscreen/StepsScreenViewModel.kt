/*
 * Declares a Hilt-injected view model that takes MainRepositoryClass through its constructor and
 * defines no properties or methods.
 */
package com.syvitra.ui.onboarding.cvcreate.stepsscreen

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import com.syvitra.dataNew.REPOSITORY.MainRepositoryClass
import javax.inject.Inject

@HiltViewModel
class StepsScreenViewModel @Inject constructor(private val mainRepositoryClass: MainRepositoryClass) : ViewModel(){

}
