/*
 * Runs five independent network calls for the profile-details onboarding step, and each one
 * reports through its own SingleLiveData of Resource. Every call follows the same path. It posts
 * loading, suspends on the repository, and then posts either success with the response body or
 * errorRetrofit built from the error body. If the coroutine throws, a handler dedicated to that
 * call posts a fixed error message to the same stream. Only the repository is shared, so the calls
 * can run in any order.
 */
package com.syvitra.ui.onboarding.cvcompletion.profileDetails

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.viewModelScope

import com.syvitra.data.model.TimezonResponseList
import com.syvitra.data.model.UploadImageResponse
import com.syvitra.data.model.basicdetail.GetBasicDetail
import com.syvitra.data.model.country.Countries
import com.syvitra.data.model.experience.ExperienceList
import com.syvitra.dataNew.REPOSITORY.MainRepositoryClass
import com.syvitra.extensions.SingleLiveData
import com.syvitra.utils.Resource

import javax.inject.Inject

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

import okhttp3.MultipartBody

@HiltViewModel
class ProfileDetailsViewModel @Inject constructor(
    private val mainRepositoryClass: MainRepositoryClass
) : ViewModel() {
    /**
     * These streams are public and mutable, so observers read them directly; postValue lets each
     * coroutine publish a value without switching threads.
     */
    val _countries = SingleLiveData<Resource<Countries>>()
    val _updateDetails = SingleLiveData<Resource<GetBasicDetail>>()
    val _timezones = SingleLiveData<Resource<TimezonResponseList>>()
    val _experienceList = SingleLiveData<Resource<ExperienceList>>()
    val _uploadFileResponse = SingleLiveData<Resource<UploadImageResponse>>()

    /**
     * Handles exceptions thrown inside getCountryList's coroutine, such as I/O failures from the
     * request; the throwable is dropped and only the fixed message reaches observers.
     */
    private val exceptionHandlerContList =
        CoroutineExceptionHandler { _, throwable ->
            run {
                _countries.postValue(Resource.error("Something went wrong", null))
            }
        }

    private val exceptionHandlerUpdateBasicDetails =
        CoroutineExceptionHandler { _, throwable ->
            run {
                _updateDetails.postValue(Resource.error("Something went wrong", null))
            }
        }

    private val exceptionHandlerTimezones =
        CoroutineExceptionHandler { _, throwable ->
            run {
                _timezones.postValue(Resource.error("Something went wrong", null))
            }
        }

    private val exceptionHandlerExpList =
        CoroutineExceptionHandler { _, throwable ->
            run {
                _experienceList.postValue(Resource.error("Something went wrong", null))
            }
        }

    private val exceptionHandlerUploadFile =
        CoroutineExceptionHandler { _, throwable ->
            run {
                _uploadFileResponse.postValue(Resource.error("Something went wrong", null))
            }
        }

    /**
     * Returns the launched Job. A second call made before the first finishes starts another
     * coroutine, so states from both calls can interleave on _countries.
     */
    fun getCountryList(body: Map<String, String>) = viewModelScope.launch(exceptionHandlerContList) {
        // Loading is posted before the request suspends, so observers can show progress for the
        // whole round trip.
        _countries.postValue(Resource.loading(null))

        val response = mainRepositoryClass.getCountryListing(body)

        // isSuccessful means an HTTP code from 200 to 299; a 204 or empty body still posts
        // success, with null data.
        if (response.isSuccessful) {
            _countries.postValue(Resource.success(response.body()))
        } else {
            // A non-2xx reply such as 422 is not an exception, so it takes this branch rather than
            // the handler.
            _countries.postValue(Resource.errorRetrofit(response.errorBody(), null))
        }
    }

    /**
     * The token is handed to the repository unchanged, and the map supplies the fields to update.
     */
    fun updateBasicDetails(
        token: String,
        body: Map<String, String>
    ) = viewModelScope.launch(exceptionHandlerUpdateBasicDetails) {
        _updateDetails.postValue(Resource.loading(null))

        val response = mainRepositoryClass.updateBasicDetails(token, body)

        if (response.isSuccessful) {
            _updateDetails.postValue(Resource.success(response.body()))
        } else {
            _updateDetails.postValue(Resource.errorRetrofit(response.errorBody(), null))
        }
    }

    /**
     * Takes no arguments and no token, unlike the other calls here.
     */
    fun getTimezones() = viewModelScope.launch(exceptionHandlerTimezones) {
        _timezones.postValue(Resource.loading(null))

        val response = mainRepositoryClass.getTimezones()

        if (response.isSuccessful) {
            _timezones.postValue(Resource.success(response.body()))
        } else {
            _timezones.postValue(Resource.errorRetrofit(response.errorBody(), null))
        }
    }

    /**
     * Follows the same loading, success or error sequence as getCountryList, with results posted
     * to _experienceList.
     */
    fun getExperienceList(
        token: String,
        body: Map<String, String>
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
     * The caller builds the multipart body; its parts are passed to uploadFileTOBE without being
     * checked here.
     */
    fun uploadFile(
        token: String,
        body: MultipartBody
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
