/*
 * Runs five network requests through the injected repository and reports each one's progress and
 * result on its own live data field. Every public method launches a coroutine in the view model
 * scope and posts a loading state. It then awaits the repository response and posts success with
 * the body, or an error built from the error body. Thrown exceptions go to a per-request handler,
 * which posts a generic error to that same field. The requests share no state except the
 * repository, so they can run in any order or at the same time.
 */
package com.syvitra.dataNew.viewModel

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.viewModelScope

import com.syvitra.data.model.SuccessResponse
import com.syvitra.data.model.UploadCVResponse
import com.syvitra.data.model.basicdetail.GetBasicDetail
import com.syvitra.data.model.myprofile.MyProfileResponse
import com.syvitra.dataNew.REPOSITORY.MainRepositoryClass
import com.syvitra.extensions.SingleLiveData
import com.syvitra.utils.Resource

import javax.inject.Inject

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

@HiltViewModel
class CVParsingViewModel @Inject constructor(private val mainRepositoryClass: MainRepositoryClass): ViewModel() {

    /**
     * Observers read these fields directly. Each one only receives values from the method and
     * handler of the same request.
     */
    val _basicDetails= SingleLiveData<Resource<GetBasicDetail>>()
    val _userDetails= SingleLiveData<Resource<MyProfileResponse>>()
    val _checkRequiredEdu= SingleLiveData<Resource<SuccessResponse>>()
    val _uploadCandidateResume= SingleLiveData<Resource<UploadCVResponse>>()
    val _activeJobs= SingleLiveData<Resource<SuccessResponse>>()


    /**
     * Attached to the coroutine launched by getBasicDetails. Because viewModelScope is supervised,
     * an exception thrown by the repository call, such as a network failure, ends here instead of
     * crashing the app. The exception itself is dropped, and a fixed message with null data is
     * posted. Cancellation is not passed to handlers, so clearing the view model posts nothing.
     */
    private val exceptionHandlerBscDet = object : CoroutineExceptionHandler, AbstractCoroutineContextElement(
        CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            _basicDetails.postValue(Resource.error("Something went wrong", null))
        }

    }

    /**
     * Same role as the handler above, for getUserDetails, posting to _userDetails.
     */
    private val exceptionHandlerUsrDet = object : CoroutineExceptionHandler, AbstractCoroutineContextElement(
        CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            _userDetails.postValue(Resource.error("Something went wrong", null))
        }

    }

    /**
     * Handles exceptions from checkRequiredEdu only.
     */
    private val exceptionHandlerCheReqEdu = object : CoroutineExceptionHandler, AbstractCoroutineContextElement(
        CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            _checkRequiredEdu.postValue(Resource.error("Something went wrong", null))
        }

    }

    /**
     * Handles exceptions from uploadCandidateResume only.
     */
    private val exceptionHandlerCandRes = object : CoroutineExceptionHandler, AbstractCoroutineContextElement(
        CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            _uploadCandidateResume.postValue(Resource.error("Something went wrong", null))
        }

    }

    /**
     * Handles exceptions from getActiveJobs only.
     */
    private val exceptionHandlerActJob = object : CoroutineExceptionHandler, AbstractCoroutineContextElement(
        CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            _activeJobs.postValue(Resource.error("Something went wrong", null))
        }

    }


    /**
     * Returns the launched Job. The token and body are passed to the repository unchanged.
     */
    fun getBasicDetails(token:String, body: Map<String,String>) = viewModelScope.launch(exceptionHandlerBscDet) {
        // Loading is posted before the suspend call, so observers can show progress while the
        // request is in flight.
        _basicDetails.postValue(Resource.loading(null))
        val response= mainRepositoryClass.getBasicDetails(token,body)
        // isSuccessful is true for HTTP 200–299. For example, a 204 with no content still takes
        // this branch and posts success with a null body.
        if(response.isSuccessful){
            _basicDetails.postValue(
                Resource.success(
                    response.body()
                )
            )
        }else{
            // Any status outside 200–299, for example 401, lands here. The raw error body is
            // handed to Resource.errorRetrofit, and the data is null.
            _basicDetails.postValue(Resource.errorRetrofit(response.errorBody(), null))
        }
    }

    /**
     * Follows the same loading, success and error sequence as getBasicDetails, but for the profile
     * response.
     */
    fun getUserDetails(token:String, body: Map<String,String>) = viewModelScope.launch(exceptionHandlerUsrDet) {
        _userDetails.postValue(Resource.loading(null))
        val response= mainRepositoryClass.getUserDetails(token,body)
        if(response.isSuccessful){
            _userDetails.postValue(
                Resource.success(
                    response.body()
                )
            )
        }else{
            _userDetails.postValue(Resource.errorRetrofit(response.errorBody(), null))
        }
    }

    /**
     * Calls the repository's checkRequiredEducation. Its outcome goes to _checkRequiredEdu.
     */
    fun checkRequiredEdu(token:String, body: Map<String,String>) = viewModelScope.launch(exceptionHandlerCheReqEdu) {
        _checkRequiredEdu.postValue(Resource.loading(null))
        val response= mainRepositoryClass.checkRequiredEducation(token,body)
        if(response.isSuccessful){
            _checkRequiredEdu.postValue(
                Resource.success(
                    response.body()
                )
            )
        }else{
            _checkRequiredEdu.postValue(Resource.errorRetrofit(response.errorBody(), null))
        }
    }

    /**
     * The resume upload sends only the string map in body. No file part is built here.
     */
    fun uploadCandidateResume(token:String, body: Map<String,String>) = viewModelScope.launch(exceptionHandlerCandRes) {
        _uploadCandidateResume.postValue(Resource.loading(null))
        val response= mainRepositoryClass.uploadCandidateResume(token,body)
        if(response.isSuccessful){
            _uploadCandidateResume.postValue(
                Resource.success(
                    response.body()
                )
            )
        }else{
            _uploadCandidateResume.postValue(Resource.errorRetrofit(response.errorBody(), null))
        }
    }

    /**
     * Posts each state of the active-jobs request to _activeJobs.
     */
    fun getActiveJobs(token:String, body: Map<String,String>) = viewModelScope.launch(exceptionHandlerActJob) {
        _activeJobs.postValue(Resource.loading(null))
        val response= mainRepositoryClass.getActiveJobs(token,body)
        if(response.isSuccessful){
            _activeJobs.postValue(
                Resource.success(
                    response.body()
                )
            )
        }else{
            _activeJobs.postValue(Resource.errorRetrofit(response.errorBody(), null))
        }
    }

}
