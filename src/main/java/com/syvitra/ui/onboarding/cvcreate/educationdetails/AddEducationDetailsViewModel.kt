/*
 * Runs the network requests for the education step of CV creation, each feeding one SingleLiveData
 * of Resource from a coroutine in viewModelScope. A caller observes a stream, calls the matching
 * method, and gets loading followed by either success with the body or an error built from the
 * error body. A request that throws instead of returning a response goes to that stream's own
 * exception handler, which posts a generic error only to that stream.
 */
package com.syvitra.ui.onboarding.cvcreate.educationdetails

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
import kotlinx.coroutines.launch

@HiltViewModel
class AddEducationDetailsViewModel @Inject constructor(private val mainRepositoryClass: MainRepositoryClass):ViewModel()  {
    /**
     * These are internal so the exception handlers in this package can post to them. The get_
     * methods return these same objects.
     */
    internal val fetchEduDetails = SingleLiveData<Resource<GetEducationDetail>>()
    internal val addEduDetails = SingleLiveData<Resource<UpdateWorkExperienceResponse>>()
    internal val courseMajorList = SingleLiveData<Resource<MajorCourseData>>()
    internal val schoolCourseList = SingleLiveData<Resource<CourseList>>()
    internal val countries = SingleLiveData<Resource<Countries>>()
    internal val confirmCV = SingleLiveData<Resource<SuccessResponse>>()


    /**
     * Returns the stored instance, so observers and the posting coroutines share one stream.
     */
    fun get_fetchEduDetails(): SingleLiveData<Resource<GetEducationDetail>> {
        return fetchEduDetails
    }

    fun get_addEduDetails(): SingleLiveData<Resource<UpdateWorkExperienceResponse>> {
        return addEduDetails
    }

    fun get_courseMajorList(): SingleLiveData<Resource<MajorCourseData>> {
        return courseMajorList
    }

    fun get_schoolCourseList(): SingleLiveData<Resource<CourseList>> {
        return schoolCourseList
    }
    fun get_countries(): SingleLiveData<Resource<Countries>> {
        return countries
    }

    fun get_confirmCV(): SingleLiveData<Resource<SuccessResponse>> {
        return confirmCV
    }


    /*Fetch Edu Details*/
    private val exceptionHandlerGetDetl = FetchEduDetailsExceptionHandler(CoroutineExceptionHandler, this)

    /**
     * The handler field is created during construction with this view model, so it is ready before
     * any call. The returned Job can be cancelled, and clearing the view model cancels it through
     * viewModelScope.
     */
    fun fetchEducationDetails(token: String, body: Map<String, String>) = viewModelScope.launch(exceptionHandlerGetDetl) {
        // Loading is posted before the suspending call so the screen can show progress. Data stays
        // null until a result arrives.
        fetchEduDetails.postValue(Resource.loading(null))
        val response = mainRepositoryClass.getEducationDetails(token, body)
        // isSuccessful holds for HTTP 2xx codes. body() may still be null and is passed on as it
        // is.
        if (response.isSuccessful) {
            fetchEduDetails.postValue(Resource.success(response.body()))
        } else {
            // Non-2xx responses do not throw, so they end here rather than in the handler, and the
            // raw error body goes to errorRetrofit.
            fetchEduDetails.postValue(Resource.errorRetrofit(response.errorBody(), null))
        }
    }

    /* Add Education Details */
    private val exceptionHandlerAddDetl = AddEduDetailsExceptionHandler(CoroutineExceptionHandler, this)

    /**
     * Follows the same loading, success and error sequence, sending the EducationDetail to
     * updateEducationDetails. Thrown failures reach AddEduDetailsExceptionHandler, which writes to
     * addEduDetails.
     */
    fun addEducationDetails(token: String, body: EducationDetail) =
        viewModelScope.launch(exceptionHandlerAddDetl) {
            addEduDetails.postValue(Resource.loading(null))
            val response = mainRepositoryClass.updateEducationDetails(token, body)
            if (response.isSuccessful) {
                addEduDetails.postValue(Resource.success(response.body()))
            } else {
                addEduDetails.postValue(Resource.errorRetrofit(response.errorBody(), null))
            }
        }



    /*Course Major Listing*/
    private val exceptionHandlerCrsMjr = CourseMajorExceptionHandler(CoroutineExceptionHandler, this)

    /**
     * Passes the body map to courseMajorListing unchanged. A throw ends in
     * CourseMajorExceptionHandler.
     */
    fun getMajorCourseList(token: String, body: Map<String, String>) =
        viewModelScope.launch(exceptionHandlerCrsMjr) {

            courseMajorList.postValue(Resource.loading(null))
            val response = mainRepositoryClass.courseMajorListing(token, body)
            if (response.isSuccessful) {
                courseMajorList.postValue(Resource.success(response.body()))
            } else {
                courseMajorList.postValue(Resource.errorRetrofit(response.errorBody(), null))
            }

        }

    /*Course School College Listing*/
    private val exceptionHandlerSchCrs = SchoolCourseExceptionHandler(CoroutineExceptionHandler, this)

    /**
     * Mirrors getMajorCourseList for schoolCollegeCourseListing, and both its results and thrown
     * failures land on schoolCourseList.
     */
    fun getSchoolCourseList(token: String, body: Map<String, String>) =
        viewModelScope.launch(exceptionHandlerSchCrs) {

            schoolCourseList.postValue(Resource.loading(null))
            val response = mainRepositoryClass.schoolCollegeCourseListing(token, body)
            if (response.isSuccessful) {
                schoolCourseList.postValue(Resource.success(response.body()))
            } else {
                schoolCourseList.postValue(Resource.errorRetrofit(response.errorBody(), null))
            }

        }

    /*Country List*/

    private val exceptionHandlerContList = CountryExceptionHandler(CoroutineExceptionHandler, this)
    /**
     * Unlike the other requests, this one takes no token, and only the body map goes to
     * getCountryListing.
     */
    fun getCountryList(body: Map<String, String>) =
        viewModelScope.launch(exceptionHandlerContList) {
            countries.postValue(Resource.loading(null))
            val response = mainRepositoryClass.getCountryListing(body)
            if (response.isSuccessful) {
                countries.postValue(Resource.success(response.body()))
            } else {
                countries.postValue(Resource.errorRetrofit(response.errorBody(), null))
            }

        }


    /* confirm Details */
    private val exceptionHandlerUpdateconfirmCV = ConfirmCVExceptionHandler(CoroutineExceptionHandler, this)

    /**
     * The method shares its name with the stream field, and inside the block confirmCV resolves to
     * that SingleLiveData.
     */
    fun confirmCV(token: String, body: JsonObject) =
        viewModelScope.launch(exceptionHandlerUpdateconfirmCV) {
            confirmCV.postValue(Resource.loading(null))
            val response = mainRepositoryClass.confirmCVUploadData(token, body)
            if (response.isSuccessful) {
                confirmCV.postValue(Resource.success(response.body()))
            } else {
                confirmCV.postValue(Resource.errorRetrofit(response.errorBody(), null))
            }
        }

}
