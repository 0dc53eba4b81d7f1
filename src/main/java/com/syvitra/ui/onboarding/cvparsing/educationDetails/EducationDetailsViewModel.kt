/*
 * Runs each education-profile request on viewModelScope and reports its progress through a
 * matching SingleLiveData as a Resource: first loading, then success with the response body or an
 * error built from the error body. Fetching and saving education details choose between two
 * repository calls by apCount, while the course, major, country and CV-confirmation requests call
 * the repository directly. Each LiveData has its own CoroutineExceptionHandler, so an exception
 * thrown inside a request is caught there and posted as a generic error on that same LiveData.
 * Callers observe the public fields and start requests in any order.
 */
package com.syvitra.ui.onboarding.cvparsing.educationDetails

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

@HiltViewModel
class EducationDetailsViewModel @Inject constructor
    (
    private val mainRepositoryClass: MainRepositoryClass,
) : ViewModel() {
    // Each field carries the Resource states of one kind of request, and the UI observes these
    // fields directly. Every method here posts to exactly one field.
    val _fetchEduDetails = SingleLiveData<Resource<GetEducationDetail>>()
    val _addEduDetails = SingleLiveData<Resource<UpdateWorkExperienceResponse>>()
    val _courseMajorList = SingleLiveData<Resource<MajorCourseData>>()
    val _schoolCourseList = SingleLiveData<Resource<CourseList>>()
    val _countries = SingleLiveData<Resource<Countries>>()
    val _confirmCV = SingleLiveData<Resource<SuccessResponse>>()

    // Each handler is attached to the launch that owns the same LiveData. If that request throws
    // after loading was posted, the loading state is replaced with a fixed error message and a
    // null body.
    private val exceptionHandlerGetDetl = CoroutineExceptionHandler { _, _ ->
        _fetchEduDetails.postValue(Resource.error("Something went wrong", null))
    }

    private val exceptionHandlerAddDetl = CoroutineExceptionHandler { _, _ ->
        _addEduDetails.postValue(Resource.error("Something went wrong", null))
    }

    private val exceptionHandlerCrsMjr = CoroutineExceptionHandler { _, _ ->
        _courseMajorList.postValue(Resource.error("Something went wrong", null))
    }

    private val exceptionHandlerSchCrs = CoroutineExceptionHandler { _, _ ->
        _schoolCourseList.postValue(Resource.error("Something went wrong", null))
    }
    private val exceptionHandlerContList = CoroutineExceptionHandler { _, _ ->
        _countries.postValue(Resource.error("Something went wrong", null))
    }
    private val exceptionHandlerUpdateconfirmCV = CoroutineExceptionHandler { _, _ ->
        _confirmCV.postValue(Resource.error("Something went wrong", null))
    }


    // An apCount of zero or below reads through getEducationDetails, and any positive value, such
    // as 1, uses getEducationDetailsTmp. The returned Job lets the caller cancel the request.
    fun fetchEducationDetails(token: String, body: Map<String, String>,apCount:Int): Job =
        viewModelScope.launch(exceptionHandlerGetDetl) {
            _fetchEduDetails.postValue(Resource.loading(null))
            val response = if (apCount<=0){
                mainRepositoryClass.getEducationDetails(token, body)
            } else{
                mainRepositoryClass.getEducationDetailsTmp(token, body)
            }

            // isSuccessful covers only 2xx codes. Any other status posts an error that
            // Resource.errorRetrofit builds from the error body, and a success posts the body as
            // Retrofit returns it, which may be null.
            if (response.isSuccessful) {
                _fetchEduDetails.postValue(Resource.success(response.body()))
            } else {
                _fetchEduDetails.postValue(Resource.errorRetrofit(response.errorBody(), null))
            }

        }

    // This follows the same apCount rule as fetchEducationDetails. A value of 0 or less saves
    // through updateEducationDetails, and a value above 0 saves through updateEducationDetailsTmp.
    fun addEducationDetails(token: String, body: EducationDetail, apCount: Int): Job =
        viewModelScope.launch(exceptionHandlerAddDetl) {
            _addEduDetails.postValue(Resource.loading(null))
            val response = if (apCount<=0){
                mainRepositoryClass.updateEducationDetails(token, body)
            } else{
                mainRepositoryClass.updateEducationDetailsTmp(token, body)
            }
            if (response.isSuccessful) {
                _addEduDetails.postValue(Resource.success(response.body()))
            } else {
                _addEduDetails.postValue(Resource.errorRetrofit(response.errorBody(), null))
            }

        }

    // The body map is passed unchanged to courseMajorListing together with the token. The result
    // is reported only on _courseMajorList.
    fun getMajorCourseList(token: String, body: Map<String, String>): Job =
        viewModelScope.launch(exceptionHandlerCrsMjr) {
            _courseMajorList.postValue(Resource.loading(null))
            val response = mainRepositoryClass.courseMajorListing(token, body)
            if (response.isSuccessful) {
                _courseMajorList.postValue(Resource.success(response.body()))
            } else {
                _courseMajorList.postValue(Resource.errorRetrofit(response.errorBody(), null))
            }

        }

    // The school and college course list has its own LiveData and handler, so it can run at the
    // same time as the major list without either overwriting the other's state.
    fun getSchoolCourseList(token: String, body: Map<String, String>): Job =
        viewModelScope.launch(exceptionHandlerSchCrs) {
            _schoolCourseList.postValue(Resource.loading(null))
            val response = mainRepositoryClass.schoolCollegeCourseListing(token, body)
            if (response.isSuccessful) {
                _schoolCourseList.postValue(Resource.success(response.body()))
            } else {
                _schoolCourseList.postValue(Resource.errorRetrofit(response.errorBody(), null))
            }

        }

    // Unlike every other request here, this one sends no token, only the body map.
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

    // The JsonObject is forwarded unchanged to confirmCVUploadData. A successful call posts its
    // SuccessResponse body on _confirmCV.
    fun confirmCV(
        token:String,
        body: JsonObject
    ): Job =
        viewModelScope.launch(exceptionHandlerUpdateconfirmCV) {
            _confirmCV.postValue(Resource.loading(null))
            val response = mainRepositoryClass.confirmCVUploadData(token,body)
            if (response.isSuccessful) {
                _confirmCV.postValue(Resource.success(response.body()))
            } else {
                _confirmCV.postValue(Resource.errorRetrofit(response.errorBody(), null))
            }
        }

}
