/*
 * Hilt-built view model that holds an injected main repository and declares no members of its own.
 */
package com.syvitra.ui.onboarding.cvcreate.introvideo

import androidx.lifecycle.ViewModel
import com.syvitra.dataNew.REPOSITORY.MainRepositoryClass
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class IntroVideoUploadViewModel @Inject constructor(private val mainRepositoryClass: MainRepositoryClass) :
    ViewModel()
