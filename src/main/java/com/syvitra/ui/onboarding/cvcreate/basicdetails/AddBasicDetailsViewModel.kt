/*
 * Runs three independent server requests for the basic-details onboarding screen (saving basic
 * details, listing experience and uploading a multipart file) and publishes each outcome on its
 * own SingleLiveData stream. Each request posts a loading Resource first, then calls
 * MainRepositoryClass and posts success with the response body or an error built from the error
 * body. Each stream has its own CoroutineExceptionHandler, so a thrown failure is reported only on
 * that request's stream.
 */
package com.syvitra.ui.onboarding.cvcreate.basicdetails

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.viewModelScope
import com.syvitra.data.model.UploadImageResponse
import com.syvitra.data.model.basicdetail.GetBasicDetail
import com.syvitra.data.model.experience.ExperienceList
import com.syvitra.dataNew.REPOSITORY.MainRepositoryClass
import com.syvitra.extensions.SingleLiveData
import com.syvitra.utils.Resource
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.MultipartBody

@HiltViewModel
class AddBasicDetailsViewModel @Inject constructor(private val mainRepositoryClass: MainRepositoryClass) :
    ViewModel() {

    /**
     * These streams are public and mutable, so the screen both observes them and could post to
     * them; postValue lets values be set from whatever thread the coroutine runs on.
     */
    val _updateDetails = SingleLiveData<Resource<GetBasicDetail>>()
    val _experienceList = SingleLiveData<Resource<ExperienceList>>()
    val _uploadFileResponse = SingleLiveData<Resource<UploadImageResponse>>()

    /**
     * Exceptions thrown inside updateBasicDetails, such as a failed network call, land here and
     * become a generic error so observers leave the loading state.
     */
    private val exceptionHandlerUpdateBasicDetails = CoroutineExceptionHandler { _, _ ->
        _updateDetails.postValue(
            Resource.error(
                "Something went wrong", null
            )
        )
    }
    private val exceptionHandlerExpList = CoroutineExceptionHandler { _, _ ->
        _experienceList.postValue(
            Resource.error(
                "Something went wrong", null
            )
        )
    }
    private val exceptionHandlerUploadFile = CoroutineExceptionHandler { _, _ ->
        _uploadFileResponse.postValue(
            Resource.error(
                "Something went wrong", null
            )
        )
    }

    /**
     * Returns the launched Job; viewModelScope cancels it when the ViewModel is cleared.
     */
    fun updateBasicDetails(
        token: String, body: Map<String, String>
    ) = viewModelScope.launch(exceptionHandlerUpdateBasicDetails) {
        _updateDetails.postValue(Resource.loading(null))
        val response = mainRepositoryClass.updateBasicDetails(token, body)
        // Non-2xx status codes arrive here as unsuccessful responses rather than exceptions.
        if (response.isSuccessful) {
            _updateDetails.postValue(Resource.success(response.body()))
        } else {
            _updateDetails.postValue(Resource.errorRetrofit(response.errorBody(), null))
        }
    }

    fun getExperienceList(
        token: String, body: Map<String, String>
    ) = viewModelScope.launch(exceptionHandlerExpList) {
        _experienceList.postValue(Resource.loading(null))
        val response = mainRepositoryClass.experienceListing(token, body)
        if (response.isSuccessful) {
            _experienceList.postValue(Resource.success(response.body()))
        } else {
            _experienceList.postValue(Resource.errorRetrofit(response.errorBody(), null))
        }
    }

    /**
     * Follows the same loading, then success or error sequence, reporting on _uploadFileResponse.
     */
    fun uploadFile(
        token: String, body: MultipartBody
    ) = viewModelScope.launch(exceptionHandlerUploadFile) {
        _uploadFileResponse.postValue(Resource.loading(null))
        val response = mainRepositoryClass.uploadFileTOBE(token, body)
        if (response.isSuccessful) {
            _uploadFileResponse.postValue(Resource.success(response.body()))
        } else {
            _uploadFileResponse.postValue(Resource.errorRetrofit(response.errorBody(), null))
        }
    }
}
