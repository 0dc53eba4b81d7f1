/*
 * Wraps a set of repository calls for the CV work-details onboarding screen and exposes each
 * call's outcome through its own observable field. Every public method launches a coroutine in
 * viewModelScope, first posts a loading state to its field, then awaits a Retrofit Response and
 * posts success with the body or an error built from the error body. Each method is paired with
 * one field and one exception handler, so a thrown exception ends up as a generic error on that
 * same field. Calls of different kinds share no state and may run in any order.
 */
package com.syvitra.ui.onboarding.cvparsing.workDetails

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.viewModelScope

import com.syvitra.data.model.SuccessResponse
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
import com.google.gson.JsonObject

import javax.inject.Inject

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import retrofit2.Response

/**
 * Holds no state besides the injected repository and the per-call result holders, so it depends on
 * Hilt only for that single constructor argument.
 */
@HiltViewModel
class WorkDetailsViewModel @Inject constructor(
        private val mainRepositoryClass: MainRepositoryClass):ViewModel(){

    /**
     * Each holder receives, in order, a loading value and then one success or error value per
     * call; observers must tell these apart by the Resource state rather than by arrival alone.
     */
    val _fetchWorkDetails = SingleLiveData<Resource<GetWorkDetail>>()
    val _addWorkDetails = SingleLiveData<Resource<UpdateWorkExperienceResponse>>()
    val _industryList = SingleLiveData<Resource<IndustryData>>()
    val _jobRoleList = SingleLiveData<Resource<JobRole>>()
    val _countries = SingleLiveData<Resource<Countries>>()
    val _confirmCV = SingleLiveData<Resource<SuccessResponse>>()
    val _experienceList = SingleLiveData<Resource<ExperienceList>>()

    /**
     * Installed as a CoroutineExceptionHandler on one launch only, it turns any uncaught
     * exception, such as a network IOException thrown by the suspend call, into an error on the
     * matching field; because viewModelScope uses a SupervisorJob, one failed call does not cancel
     * the others.
     */
    private val exceptionHandlerGetDetl = object :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            _fetchWorkDetails.postValue(Resource.error("Something went wrong",null))
        }
    }
    private val exceptionHandlerAddDetl = object :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            _addWorkDetails.postValue(Resource.error("Something went wrong",null))
        }
    }
    private val exceptionHandlerIndLst = object :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            _industryList.postValue(Resource.error("Something went wrong",null))
        }
    }
    private val exceptionHandlerJobRole = object :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            _jobRoleList.postValue(Resource.error("Something went wrong",null))
        }
    }
    private val exceptionHandlerContList = object :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            _countries.postValue(Resource.error("Something went wrong",null))
        }
    }
    private val exceptionHandlerUpdateconfirmCV = object :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            _confirmCV.postValue(Resource.error("Something went wrong",null))
        }
    }
    private val exceptionHandlerExpList = object :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            _experienceList.postValue(Resource.error("Something went wrong",null))
        }
    }

    /**
     * Returns the launched Job so a caller can cancel or join the request.
     */
    fun fetchWorkDetails(token: String, body: Map<String, String>, apCount:Int): Job = viewModelScope.launch(exceptionHandlerGetDetl) {
        _fetchWorkDetails.postValue(Resource.loading(null))
        // A non-positive apCount uses the regular endpoint and anything above zero uses the Tmp
        // one, so 0 or -1 calls getWorkDetails while 1 or 5 calls getWorkDetailsTmp.
        val response:Response<GetWorkDetail> = if (apCount <= 0)
            mainRepositoryClass.getWorkDetails(token, body)
        else
            mainRepositoryClass.getWorkDetailsTmp(token, body)
        // Retrofit reports 2xx codes as successful; the body can still be null on such a response,
        // for example with a 204, and that null is posted inside the success value.
        if (response.isSuccessful) {
            _fetchWorkDetails.postValue(Resource.success(response.body()))
        } else {
            // Non-2xx responses do not throw, so they reach this branch rather than the exception
            // handler and keep the server's error body.
            _fetchWorkDetails.postValue(Resource.errorRetrofit(response.errorBody(), null))
        }
    }

    /**
     * Follows the same apCount rule as fetchWorkDetails, for example 0 calls updateWorkExpirience
     * and 2 calls updateWorkExpirienceTmp, with results posted to _addWorkDetails.
     */
    fun addWorkDetails(token: String, body: WorkExperienceParam, apCount:Int): Job = viewModelScope.launch(exceptionHandlerAddDetl) {
        _addWorkDetails.postValue(Resource.loading(null))
        val response:Response<UpdateWorkExperienceResponse> = if (apCount <= 0)
            mainRepositoryClass.updateWorkExpirience(token, body)
        else
            mainRepositoryClass.updateWorkExpirienceTmp(token, body)
        if (response.isSuccessful) {
            _addWorkDetails.postValue(Resource.success(response.body()))
        } else {
            _addWorkDetails.postValue(Resource.errorRetrofit(response.errorBody(), null))
        }
    }

    /**
     * Loads the industry listing with no endpoint choice, posting loading, then success or error,
     * to _industryList.
     */
    fun getIndustryList(token: String,body: Map<String, String>): Job =viewModelScope.launch(exceptionHandlerIndLst) {
        _industryList.postValue(Resource.loading(null))
        val response:Response<IndustryData> =mainRepositoryClass.getIndustryListing(token,body)
        if (response.isSuccessful) {
            _industryList.postValue(Resource.success(response.body()))
        } else {
            _industryList.postValue(Resource.errorRetrofit(response.errorBody(), null))
        }
    }

    /**
     * Posts job-role results to _jobRoleList; repeated calls each post their own loading and
     * result pair to the same field.
     */
    fun getJobRoleList(token: String,body: Map<String, String>): Job =viewModelScope.launch(exceptionHandlerJobRole) {
        _jobRoleList.postValue(Resource.loading(null))
        val response:Response<JobRole> =mainRepositoryClass.getJobRolesListing(token,body)
        if (response.isSuccessful) {
            _jobRoleList.postValue(Resource.success(response.body()))
        } else {
            _jobRoleList.postValue(Resource.errorRetrofit(response.errorBody(), null))
        }
    }

    /**
     * Unlike the other requests it passes no token, so only the query map reaches
     * getCountryListing.
     */
    fun getCountryList(body: Map<String, String>): Job =viewModelScope.launch(exceptionHandlerContList) {
        _countries.postValue(Resource.loading(null))
        val response:Response<Countries> =mainRepositoryClass.getCountryListing(body)
        if (response.isSuccessful) {
            _countries.postValue(Resource.success(response.body()))
        } else {
            _countries.postValue(Resource.errorRetrofit(response.errorBody(), null))
        }
    }

    /**
     * Sends the whole JsonObject unchanged to confirmCVUploadData and reports the outcome on
     * _confirmCV.
     */
    fun confirmCV(token: String, body: JsonObject): Job = viewModelScope.launch(exceptionHandlerUpdateconfirmCV) {
        _confirmCV.postValue(Resource.loading(null))
        val response:Response<SuccessResponse> = mainRepositoryClass.confirmCVUploadData(token, body)
        if (response.isSuccessful) {
            _confirmCV.postValue(Resource.success(response.body()))
        } else {
            _confirmCV.postValue(Resource.errorRetrofit(response.errorBody(), null))
        }
    }

    /**
     * Last of the listing loaders, posting to _experienceList and sending exceptions through
     * exceptionHandlerExpList.
     */
    fun getExperienceList(token: String,body: Map<String, String>): Job =viewModelScope.launch(exceptionHandlerExpList) {
        _experienceList.postValue(Resource.loading(null))
        val response:Response<ExperienceList> =mainRepositoryClass.experienceListing(token,body)
        if (response.isSuccessful) {
            _experienceList.postValue(Resource.success(response.body()))
        } else {
            _experienceList.postValue(Resource.errorRetrofit(response.errorBody(), null))
        }
    }

}
