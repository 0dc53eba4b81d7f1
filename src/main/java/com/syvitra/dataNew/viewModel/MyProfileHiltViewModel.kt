/*
 * Exposes four profile-related network calls as loading, success and error states in observable
 * fields, plus writes and a read of the stored email and token. Each call method launches a
 * coroutine in viewModelScope with its own exception handler. The coroutine posts loading, waits
 * for the repository response, then posts success with the body or an error built from the error
 * body. A thrown exception skips that branch and reaches the matching handler, which posts a
 * generic error to the same field. The returned Job lets a caller cancel or join a request.
 */
package com.syvitra.dataNew.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.syvitra.data.model.cv.DownloadCV
import com.syvitra.data.model.myprofile.MyProfileResponse
import com.syvitra.data.model.updateBasicDetail.UpdateBasicDetailResponse
import com.syvitra.dataNew.REPOSITORY.MainRepositoryClass
import com.syvitra.dataNew.REPOSITORY.MyUserPreferencesRepository
import com.syvitra.extensions.SingleLiveData
import com.syvitra.utils.Resource

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class MyProfileHiltViewModel @Inject constructor(private val mainRepositoryClass: MainRepositoryClass,private val userPreferencesRepository: MyUserPreferencesRepository) :
    ViewModel() {

    /**
     * These fields are public so the separate handler classes can post to them; each request
     * normally posts loading followed by one success or error.
     */
    val _profile = SingleLiveData<Resource<MyProfileResponse?>>()
    val _eduCheck = SingleLiveData<Resource<UpdateBasicDetailResponse?>>()
    val _workExpCheck = SingleLiveData<Resource<UpdateBasicDetailResponse?>>()
    val _downloadCV = SingleLiveData<Resource<DownloadCV?>>()

    /**
     * Each handler is created once with a reference to this view model and writes to one field
     * only, so a failure in one request never changes another request's state.
     */
    private val exceptionHandlerEduCheck: CoroutineExceptionHandler =
        EduCheckExceptionHandler(this)
    private val exceptionHandlerWorkExpCheck: CoroutineExceptionHandler =
        WorkExpCheckExceptionHandler(this)

    private val exceptionHandlerDownloadCV: CoroutineExceptionHandler =
        DownloadCVExceptionHandler(this)

    private val exceptionHandlerProfile: CoroutineExceptionHandler =
        ProfileExceptionHandler(this)



    fun getEducationCheck(token: String, body: Map<String, String>): Job {
        // Passing the handler to launch on viewModelScope, whose children fail independently,
        // makes it handle this coroutine's exceptions; cancellation is not reported to it.
        return viewModelScope.launch(exceptionHandlerEduCheck) {
            _eduCheck.postValue(Resource.loading(null))
            val response = mainRepositoryClass
                .educationCheck(token, body)
            // A non-2xx reply is not an exception, so it takes the else branch rather than the
            // handler; a successful reply can still carry a null body.
            if (response.isSuccessful) {
                _eduCheck.postValue(Resource.success(response.body()))
            } else {
                _eduCheck.postValue(Resource.errorRetrofit(response.errorBody(), null))
            }
        }
    }

    fun getWorkExpCheck(token: String, body: Map<String, String>): Job {
        return viewModelScope.launch(exceptionHandlerWorkExpCheck) {
            _workExpCheck.postValue(Resource.loading(null))
            val response = mainRepositoryClass
                .workExpCheck(token, body)
            if (response.isSuccessful) {
                _workExpCheck.postValue(Resource.success(response.body()))
            } else {
                _workExpCheck.postValue(Resource.errorRetrofit(response.errorBody(), null))
            }

        }
    }

    fun downloadCV(token: String, body: Map<String, String>): Job {
        return viewModelScope.launch(exceptionHandlerDownloadCV) {
            _downloadCV.postValue(Resource.loading(null))
            val response = mainRepositoryClass
                .downloadCV(token, body)
            if (response.isSuccessful) {
                _downloadCV.postValue(Resource.success(response.body()))
            } else {
                _downloadCV.postValue(Resource.errorRetrofit(response.errorBody(), null))
            }
        }
    }

    fun getProfileData(token: String, body: Map<String, String>): Job {
        return viewModelScope.launch(exceptionHandlerProfile) {
            _profile.postValue(Resource.loading(null))
            val response = mainRepositoryClass
                .getUserDetails(token, body)
            if (response.isSuccessful) {
                _profile.postValue(Resource.success(response.body()))
            } else {
                _profile.postValue(Resource.errorRetrofit(response.errorBody(), null))
            }
        }
    }

    /**
     * No Job is returned and no handler is attached, so the caller cannot wait for the email to be
     * saved.
     */
    fun setUserEmail(email: String) {
        viewModelScope.launch {
            userPreferencesRepository.setEmail(email)
        }
    }


    /**
     * The write runs in a launched coroutine, so it may not have finished when this method
     * returns.
     */
    fun setToken(token:String){
      viewModelScope.launch {
          userPreferencesRepository.setToken(token)
      }
    }

    // Falls back to an empty token when reading the preference fails
    suspend fun getToken():String{
        // Being suspend, this must be called from a coroutine, for example before passing the
        // token to the request methods above.
        return userPreferencesRepository.getToken().getOrDefault("")
    }

}
