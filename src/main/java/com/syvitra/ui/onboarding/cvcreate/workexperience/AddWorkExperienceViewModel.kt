/*
 * Fetches and saves a user's work-experience record and loads the lookup lists (industries, job
 * roles, countries, experience levels) that such a form draws on. Each request has its own
 * SingleLiveData stream, its own CoroutineExceptionHandler and its own launch method, and all six
 * methods follow the same path. The method posts a loading state, awaits the repository call, then
 * posts either success with the response body or an error built from the HTTP error body. The
 * streams share no state, so requests can run at once without affecting each other's results.
 */
package com.syvitra.ui.onboarding.cvcreate.workexperience

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.viewModelScope

import com.syvitra.data.model.WorkExperienceParam
import com.syvitra.data.model.basicdetail.GetWorkDetail
import com.syvitra.data.model.country.Countries
import com.syvitra.data.model.experience.ExperienceList
import com.syvitra.data.model.experience.JobRole
import com.syvitra.data.model.industry.IndustryData
import com.syvitra.data.model.updateWorkExperience.UpdateWorkExperienceResponse
import com.syvitra.dataNew.REPOSITORY.MainRepositoryClass
import com.syvitra.extensions.SingleLiveData
import com.syvitra.utils.Resource

import javax.inject.Inject

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class AddWorkExperienceViewModel @Inject constructor(
    private val mainRepositoryClass: MainRepositoryClass,
) : ViewModel() {

    /**
     * Within this class each stream is written only by its matching launch method and handler. An
     * observer sees loading first, then exactly one success or error for each completed call.
     */
    val _fetchWorkDetails = SingleLiveData<Resource<GetWorkDetail>>()
    val _addWorkDetails = SingleLiveData<Resource<UpdateWorkExperienceResponse>>()
    val _industryList = SingleLiveData<Resource<IndustryData>>()
    val _jobRoleList = SingleLiveData<Resource<JobRole>>()
    val _countries = SingleLiveData<Resource<Countries>>()
    val _experienceList = SingleLiveData<Resource<ExperienceList>>()

    /**
     * Catches any exception thrown inside the launched coroutine, such as a failed network call
     * that never yields a response, and reports it as a fixed error message. Cancellation of
     * viewModelScope is not delivered to a CoroutineExceptionHandler, so clearing the ViewModel
     * posts nothing.
     */
    private val exceptionHandlerGetDetl = CoroutineExceptionHandler { _, _ ->
        _fetchWorkDetails.postValue(Resource.error("Something went wrong", null))
    }

    /**
     * Returns the launched Job so the caller can cancel the request. The coroutine lives in
     * viewModelScope and stops when the ViewModel is cleared.
     */
    fun fetchWorkDetails(token: String, body: Map<String, String>): Job =
        viewModelScope.launch(exceptionHandlerGetDetl) {
            // Loading is posted before the suspending call, so the UI can show progress during the
            // network wait.
            _fetchWorkDetails.postValue(Resource.loading(null))
            val response = mainRepositoryClass.getWorkDetails(token, body)
            // isSuccessful is true only for HTTP 2xx. body() may be null, and it is passed into
            // success unchanged.
            if (response.isSuccessful) {
                _fetchWorkDetails.postValue(Resource.success(response.body()))
            } else {
                // A non-2xx reply, such as a 401 or 500, is not an exception, so it is reported
                // here rather than by the handler.
                _fetchWorkDetails.postValue(Resource.errorRetrofit(response.errorBody(), null))
            }
        }

    private val exceptionHandlerAddDetl = CoroutineExceptionHandler { _, _ ->
        _addWorkDetails.postValue(Resource.error("Something went wrong", null))
    }

    /**
     * Sends the edited record through the repository's updateWorkExpirience. The result lands in
     * _addWorkDetails, not in _fetchWorkDetails.
     */
    fun addWorkDetails(token: String, body: WorkExperienceParam): Job =
        viewModelScope.launch(exceptionHandlerAddDetl) {
            _addWorkDetails.postValue(Resource.loading(null))
            val response = mainRepositoryClass.updateWorkExpirience(token, body)
            if (response.isSuccessful) {
                _addWorkDetails.postValue(Resource.success(response.body()))
            } else {
                _addWorkDetails.postValue(Resource.errorRetrofit(response.errorBody(), null))
            }
        }

    private val exceptionHandlerIndLst = CoroutineExceptionHandler { _, _ ->
        _industryList.postValue(Resource.error("Something went wrong", null))
    }

    fun getIndustryList(token: String, body: Map<String, String>): Job =
        viewModelScope.launch(exceptionHandlerIndLst) {
            _industryList.postValue(Resource.loading(null))
            val response = mainRepositoryClass.getIndustryListing(token, body)
            if (response.isSuccessful) {
                _industryList.postValue(Resource.success(response.body()))
            } else {
                _industryList.postValue(Resource.errorRetrofit(response.errorBody(), null))
            }
        }

    private val exceptionHandlerJobRole = CoroutineExceptionHandler { _, _ ->
        _jobRoleList.postValue(Resource.error("Something went wrong", null))
    }

    fun getJobRoleList(token: String, body: Map<String, String>): Job =
        viewModelScope.launch(exceptionHandlerJobRole) {
            _jobRoleList.postValue(Resource.loading(null))
            val response = mainRepositoryClass.getJobRolesListing(token, body)
            if (response.isSuccessful) {
                _jobRoleList.postValue(Resource.success(response.body()))
            } else {
                _jobRoleList.postValue(Resource.errorRetrofit(response.errorBody(), null))
            }
        }

    private val exceptionHandlerContList = CoroutineExceptionHandler { _, _ ->
        _countries.postValue(Resource.error("Something went wrong", null))
    }

    /**
     * The only request here sent without a token, and the repository call receives just the body
     * map.
     */
    fun getCountryList(body: Map<String, String>): Job =
        viewModelScope.launch(exceptionHandlerContList) {
            _countries.postValue(Resource.loading(null))
            val response = mainRepositoryClass.getCountryListing(body)
            if (response.isSuccessful) {
                _countries.postValue(Resource.success(response.body()))
            } else {
                _countries.postValue(Resource.errorRetrofit(response.errorBody(), null))
            }
        }

    private val exceptionHandlerExpList = CoroutineExceptionHandler { _, _ ->
        _experienceList.postValue(Resource.error("Something went wrong", null))
    }

    /**
     * Same loading, success and error flow as fetchWorkDetails, reported on _experienceList.
     */
    fun getExperienceList(token: String, body: Map<String, String>): Job =
        viewModelScope.launch(exceptionHandlerExpList) {
            _experienceList.postValue(Resource.loading(null))
            val response = mainRepositoryClass.experienceListing(token, body)
            if (response.isSuccessful) {
                _experienceList.postValue(Resource.success(response.body()))
            } else {
                _experienceList.postValue(Resource.errorRetrofit(response.errorBody(), null))
            }
        }
}
