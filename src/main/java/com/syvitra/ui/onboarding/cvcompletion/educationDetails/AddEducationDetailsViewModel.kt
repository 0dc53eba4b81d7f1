/*
 * Drives an education-details screen by running repository calls in viewModelScope and publishing
 * each outcome to its own observable holder. Every request follows one path: post a loading
 * Resource, await the repository's Retrofit Response, then post success with the body or
 * errorRetrofit with the error body. Each holder has a paired CoroutineExceptionHandler that turns
 * an exception thrown during the call into a generic error on that same holder. The holders share
 * no state, so different requests may run at the same time.
 */
package com.syvitra.ui.onboarding.cvcompletion.educationDetails

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.viewModelScope

import com.syvitra.data.model.SuccessResponse
import com.syvitra.data.model.basicdetail.GetEducationDetail
import com.syvitra.data.model.country.Countries
import com.syvitra.data.model.education.CourseList
import com.syvitra.data.model.education.EducationDetail
import com.syvitra.data.model.major_course.MajorCourseData
import com.syvitra.data.model.updateWorkExperience.UpdateWorkExperienceResponse
import com.syvitra.dataNew.REPOSITORY.MainRepositoryClass
import com.syvitra.extensions.SingleLiveData
import com.syvitra.utils.Resource
import com.google.gson.JsonObject

import javax.inject.Inject

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Hilt supplies the repository, the only dependency; all network work goes through it.
 */
@HiltViewModel
class AddEducationDetailsViewModel @Inject constructor(
    private val mainRepositoryClass: MainRepositoryClass
) : ViewModel() {

    /**
     * Observed for the fetch result; it is public and mutable, so callers can also post to it.
     */
    val _fetchEduDetails = SingleLiveData<Resource<GetEducationDetail>>()
    /**
     * A call that throws, such as on an IOException, skips the branches below and reaches
     * exceptionHandlerGetDetl instead; the returned Job lets the caller cancel, and viewModelScope
     * cancels it when the ViewModel is cleared.
     */
    fun fetchEducationDetails(token: String, body: Map<String, String>): Job = viewModelScope.launch(exceptionHandlerGetDetl) {
        _fetchEduDetails.postValue(Resource.loading(null))
        val response = mainRepositoryClass.getEducationDetails(token,body )
        // isSuccessful holds for HTTP codes 200 to 299; an empty body still gives success, with
        // null data, so observers must handle null.
        if (response.isSuccessful){
            _fetchEduDetails.postValue(Resource.success(response.body()))
        }else{
            // A 404, for example, lands here and hands the raw error body on for parsing rather
            // than throwing.
            _fetchEduDetails.postValue(Resource.errorRetrofit(response.errorBody(), null))
        }
    }
    /**
     * Declared after the function, but as a property it is initialised during construction, before
     * any call can use it; cancellation exceptions never reach it, so a cancelled call leaves only
     * the loading state posted.
     */
    private val exceptionHandlerGetDetl = CoroutineExceptionHandler { coroutineContext, throwable ->
        _fetchEduDetails.postValue(Resource.error("Something went wrong", null))
    }

    // 2 : update Details
    val _addEduDetails = SingleLiveData<Resource<UpdateWorkExperienceResponse>>()
    /**
     * Each call launches its own coroutine, so two quick calls send two updates and both outcomes
     * are posted to _addEduDetails in whatever order they finish.
     */
    fun addEducationDetails(token: String, body: EducationDetail): Job = viewModelScope.launch(exceptionHandlerAddDetl) {
        _addEduDetails.postValue(Resource.loading(null))
        val response = mainRepositoryClass.updateEducationDetails(token,body )
        if (response.isSuccessful){
            _addEduDetails.postValue(Resource.success(response.body()))
        }else{
            _addEduDetails.postValue(Resource.errorRetrofit(response.errorBody(), null))
        }
    }
    private val exceptionHandlerAddDetl = CoroutineExceptionHandler { coroutineContext, throwable ->
        _addEduDetails.postValue(Resource.error("Something went wrong", null))
    }

    // 3 : Major Course Listing
    val _courseMajorList = SingleLiveData<Resource<MajorCourseData>>()
    /**
     * Same loading, success and error sequence as the fetch, feeding the major-course holder.
     */
    fun getMajorCourseList(token: String, body: Map<String, String>): Job = viewModelScope.launch(exceptionHandlerCrsMjr) {
        _courseMajorList.postValue(Resource.loading(null))
        val response = mainRepositoryClass.courseMajorListing(token,body )
        if (response.isSuccessful){
            _courseMajorList.postValue(Resource.success(response.body()))
        }else{
            _courseMajorList.postValue(Resource.errorRetrofit(response.errorBody(), null))
        }
    }
    private val exceptionHandlerCrsMjr = CoroutineExceptionHandler { coroutineContext, throwable ->
        _courseMajorList.postValue(Resource.error("Something went wrong", null))
    }

    /**
     * Filled by getSchoolCourseList, with exceptionHandlerSchCrs posting the generic error on a
     * thrown failure.
     */
    val _schoolCourseList = SingleLiveData<Resource<CourseList>>()
    fun getSchoolCourseList(token: String, body: Map<String, String>): Job = viewModelScope.launch(exceptionHandlerSchCrs) {
        _schoolCourseList.postValue(Resource.loading(null))
        val response = mainRepositoryClass.schoolCollegeCourseListing(token,body )
        if (response.isSuccessful){
            _schoolCourseList.postValue(Resource.success(response.body()))
        }else{
            _schoolCourseList.postValue(Resource.errorRetrofit(response.errorBody(), null))
        }
    }
    private val exceptionHandlerSchCrs = CoroutineExceptionHandler { coroutineContext, throwable ->
        _schoolCourseList.postValue(Resource.error("Something went wrong", null))
    }


    val _countries = SingleLiveData<Resource<Countries>>()
    /**
     * Unlike the other calls, no token is passed, so the country list is requested with the body
     * alone.
     */
    fun getCountryList( body: Map<String, String>): Job = viewModelScope.launch(exceptionHandlerContList) {
        _countries.postValue(Resource.loading(null))
        val response = mainRepositoryClass.getCountryListing(body)
        if (response.isSuccessful){
            _countries.postValue(Resource.success(response.body()))
        }else{
            _countries.postValue(Resource.errorRetrofit(response.errorBody(), null))
        }
    }
    private val exceptionHandlerContList = CoroutineExceptionHandler { coroutineContext, throwable ->
        _countries.postValue(Resource.error("Something went wrong", null))
    }

    val _confirmCV = SingleLiveData<Resource<SuccessResponse>>()
    /**
     * Submits the CV data as a raw JsonObject, so its fields are not checked here before sending.
     */
    fun confirmCV(token: String, body: JsonObject): Job = viewModelScope.launch(exceptionHandlerUpdateconfirmCV) {
        _confirmCV.postValue(Resource.loading(null))
        val response = mainRepositoryClass.confirmCVUploadData(token,body )
        if (response.isSuccessful){
            _confirmCV.postValue(Resource.success(response.body()))
        }else{
            _confirmCV.postValue(Resource.errorRetrofit(response.errorBody(), null))
        }
    }

    private val exceptionHandlerUpdateconfirmCV = CoroutineExceptionHandler { coroutineContext, throwable ->
        _confirmCV.postValue(Resource.error("Something went wrong", null))
    }

}
