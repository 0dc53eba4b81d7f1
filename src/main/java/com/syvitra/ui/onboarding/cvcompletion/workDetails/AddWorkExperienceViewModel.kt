/*
 * Fetches and saves a user's work-experience details and loads the industry, job-role, country and
 * experience pick lists, with each request reporting its progress on its own SingleLiveData. Each
 * public method launches a coroutine in viewModelScope, posts a loading Resource, awaits one
 * repository call, then posts success with the response body or errorRetrofit with the error body.
 * Any exception the coroutine throws goes to a CoroutineExceptionHandler tied to that same
 * request, which posts a generic error to the matching LiveData. A UI observer can therefore
 * follow each request on its own stream without being told which call produced a state.
 */
package com.syvitra.ui.onboarding.cvcompletion.workDetails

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
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Hilt builds this ViewModel with the injected repository, which every request method uses.
 */
@HiltViewModel
class AddWorkExperienceViewModel @Inject constructor(private val mainRepositoryClass: MainRepositoryClass) :
    ViewModel() {


    /**
     * The body map is passed through unchanged as request parameters. The returned Job lets the
     * caller cancel or join the request. Cancellation is not routed to the exception handler, so a
     * cancelled request leaves its last posted state, such as loading, in place.
     */
    fun fetchWorkDetails(token: String, body: MutableMap<String, String>): Job =
        viewModelScope.launch(exceptionHandlerGetDetl) {
            // Loading is posted before the suspending call so observers can show progress while
            // the request runs.
            _fetchWorkDetails.postValue(Resource.loading(null))
            val response = mainRepositoryClass.getWorkDetails(token, body)
            // For Retrofit, isSuccessful means an HTTP 2xx status. The body can still be null, for
            // example on a 204 response, which is why the LiveData types accept a null payload.
            if (response.isSuccessful) {
                _fetchWorkDetails.postValue(
                    Resource.success(
                        response.body()
                    )
                )
            } else {
                // On a non-2xx response, the raw error body goes to errorRetrofit with no data. A
                // thrown exception takes the handler path instead of this branch.
                _fetchWorkDetails.postValue(
                    Resource.errorRetrofit(
                        response.errorBody(),
                        null
                    )
                )
            }
        }

    /**
     * Same flow as fetchWorkDetails, but it sends a typed WorkExperienceParam through
     * updateWorkExpirience and reports on _addWorkDetails.
     */
    fun addWorkDetails(token: String, body: WorkExperienceParam): Job =
        viewModelScope.launch(exceptionHandlerAddDetl) {
            _addWorkDetails.postValue(Resource.loading(null))
            val response = mainRepositoryClass.updateWorkExpirience(token, body)
            if (response.isSuccessful) {
                _addWorkDetails.postValue(
                    Resource.success(
                        response.body()
                    )
                )
            } else {
                _addWorkDetails.postValue(
                    Resource.errorRetrofit(
                        response.errorBody(),
                        null
                    )
                )
            }
        }


    /**
     * Loads the industry list into _industryList, using the same loading, success and error
     * sequence.
     */
    fun getIndustryList(token: String, body: MutableMap<String, String>): Job =
        viewModelScope.launch(exceptionHandlerIndLst) {
            _industryList.postValue(Resource.loading(null))
            val response = mainRepositoryClass.getIndustryListing(token,body)
            if (response.isSuccessful) {
                _industryList.postValue(
                    Resource.success(
                        response.body()
                    )
                )
            } else {
                _industryList.postValue(
                    Resource.errorRetrofit(
                        response.errorBody(),
                        null
                    )
                )
            }
        }
    /**
     * Loads job roles into _jobRoleList, with its own handler so its failures do not show up on
     * the other streams.
     */
    fun getJobRoleList(token: String, body: MutableMap<String, String>): Job =
        viewModelScope.launch(exceptionHandlerJobRole) {
            _jobRoleList.postValue(Resource.loading(null))
            val response = mainRepositoryClass.getJobRolesListing(token,body)
            if (response.isSuccessful) {
                _jobRoleList.postValue(
                    Resource.success(
                        response.body()
                    )
                )
            } else {
                _jobRoleList.postValue(
                    Resource.errorRetrofit(
                        response.errorBody(),
                        null
                    )
                )
            }
        }

    /**
     * Unlike the other requests, this one sends no token, only the parameter map, and reports on
     * _countries.
     */
    fun getCountryList(body: MutableMap<String, String>): Job =
        viewModelScope.launch(exceptionHandlerContList) {
            _countries.postValue(Resource.loading(null))
            val response = mainRepositoryClass.getCountryListing(body)
            if (response.isSuccessful) {
                _countries.postValue(
                    Resource.success(
                        response.body()
                    )
                )
            } else {
                _countries.postValue(
                    Resource.errorRetrofit(
                        response.errorBody(),
                        null
                    )
                )
            }
        }
    
    /**
     * Loads the experience options into _experienceList.
     */
    fun getExperienceList(token: String, body: MutableMap<String, String>): Job =
        viewModelScope.launch(exceptionHandlerExpList) {
            _experienceList.postValue(Resource.loading(null))
            val response = mainRepositoryClass.experienceListing(token,body)
            if (response.isSuccessful) {
                _experienceList.postValue(
                    Resource.success(
                        response.body()
                    )
                )
            } else {
                _experienceList.postValue(
                    Resource.errorRetrofit(
                        response.errorBody(),
                        null
                    )
                )
            }
        }


    /**
     * These mutable streams are public, so views observe them, and could post to them, directly.
     * These property initializers run during construction, so the streams exist before any request
     * method can post to them.
     */
    val _fetchWorkDetails = SingleLiveData<Resource<GetWorkDetail?>?>()
    val _addWorkDetails = SingleLiveData<Resource<UpdateWorkExperienceResponse?>?>()
    val _industryList = SingleLiveData<Resource<IndustryData?>?>()
    val _jobRoleList = SingleLiveData<Resource<JobRole?>?>()
    val _countries= SingleLiveData<Resource<Countries?>?>()
    val _experienceList= SingleLiveData<Resource<ExperienceList?>?>()

    /**
     * This handler is used only by fetchWorkDetails. It is invoked for an uncaught exception from
     * that coroutine, such as a network failure thrown by the suspending call. It discards the
     * exception and posts a fixed message. Because viewModelScope uses a supervisor job, one
     * failed request does not cancel the others.
     */
    private val exceptionHandlerGetDetl: CoroutineExceptionHandler =
        object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                _fetchWorkDetails.postValue(
                    Resource.error(
                        "Something went wrong",
                        null
                    )
                )
            }
        }
    /**
     * This handler turns a failure of addWorkDetails into a generic error on _addWorkDetails.
     */
    private val exceptionHandlerAddDetl: CoroutineExceptionHandler =
        object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                _addWorkDetails.postValue(
                    Resource.error(
                        "Something went wrong",
                        null
                    )
                )
            }
        }
    /**
     * This handler reports industry-list failures on _industryList only.
     */
    private val exceptionHandlerIndLst: CoroutineExceptionHandler =
        object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                _industryList.postValue(
                    Resource.error(
                        "Something went wrong",
                        null
                    )
                )
            }
        }
    /**
     * This handler reports job-role failures on _jobRoleList only.
     */
    private val exceptionHandlerJobRole: CoroutineExceptionHandler =
        object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                _jobRoleList.postValue(
                    Resource.error(
                        "Something went wrong",
                        null
                    )
                )
            }
        }
    /**
     * This handler reports country-list failures on _countries only.
     */
    private val exceptionHandlerContList: CoroutineExceptionHandler =
        object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                _countries.postValue(
                    Resource.error(
                        "Something went wrong",
                        null
                    )
                )
            }
        }
    /**
     * This handler reports experience-list failures on _experienceList only. Each request has one
     * handler, so a new request type also needs its own handler and stream.
     */
    private val exceptionHandlerExpList: CoroutineExceptionHandler =
        object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                _experienceList.postValue(
                    Resource.error(
                        "Something went wrong",
                        null
                    )
                )
            }
        }
}
