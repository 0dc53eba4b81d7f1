/*
 * Runs three independent repository calls in viewModelScope: experience listing, basic-detail
 * update and CV confirmation. Each call posts its outcome as a Resource on its own SingleLiveData.
 * Every call first posts loading, then either success with the response body or an error built
 * from the error body. An exception thrown during a call is caught by that call's
 * CoroutineExceptionHandler, which posts a generic error instead. The calls share no state, so
 * they can run in any order or at the same time.
 */
package com.syvitra.ui.onboarding.cvparsing.totalExperience

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.viewModelScope
import com.syvitra.data.model.SuccessResponse
import com.syvitra.data.model.basicdetail.GetBasicDetail
import com.syvitra.data.model.experience.ExperienceList
import com.syvitra.dataNew.REPOSITORY.MainRepositoryClass
import com.syvitra.extensions.SingleLiveData
import com.syvitra.utils.Resource
import com.google.gson.JsonObject
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

@HiltViewModel
class TotalExperienceViewModel @Inject constructor(private val mainRepositoryClass: MainRepositoryClass) :
    ViewModel() {

    /**
     * This field is public so the view can observe it directly. Values are posted rather than set,
     * so the coroutine does not need to be on the main thread.
     */
    val _experienceList = SingleLiveData<Resource<ExperienceList>>()
    /**
     * This handler catches exceptions such as network failures from the repository. It posts a
     * fixed message and drops the throwable.
     */
    private val exceptionHandlerExpList =
        CoroutineExceptionHandler { coroutineContext, throwable ->
            _experienceList.postValue(Resource.error("Something went wrong", null))
        }

    /**
     * Returns the launched Job. The token and body go to the repository unchanged.
     */
    fun getExperienceList(token: String, body: Map<String, String>) =
        viewModelScope.launch(exceptionHandlerExpList) {
            _experienceList.postValue(Resource.loading(null))
            val response =
                mainRepositoryClass.experienceListing(token, body)

            // An unsuccessful HTTP status is not thrown, so it reaches this branch rather than the
            // exception handler.
            if (response.isSuccessful) {
                _experienceList.postValue(Resource.success(response.body()))
            } else {
                _experienceList.postValue(
                    Resource.errorRetrofit(
                        response.errorBody(), null
                    )
                )
            }
        }

    val _updateDetails = SingleLiveData<Resource<GetBasicDetail>>()
    private val exceptionHandlerUpdateBasicDetails =
        CoroutineExceptionHandler { coroutineContext, throwable ->
            _updateDetails.postValue(Resource.error("Something went wrong", null))
        }


    /**
     * Follows the same loading, success and error sequence as the experience list, but reports
     * only on _updateDetails.
     */
    fun updateBasicDetails(token: String, body: Map<String, String>) =
        viewModelScope.launch(exceptionHandlerUpdateBasicDetails) {
            _updateDetails.postValue(Resource.loading(null))
            val response =
                mainRepositoryClass.updateBasicDetails(token, body)

            if (response.isSuccessful) {
                _updateDetails.postValue(Resource.success(response.body()))
            } else {
                _updateDetails.postValue(
                    Resource.errorRetrofit(
                        response.errorBody(), null
                    )
                )
            }
        }

    val _confirmCV = SingleLiveData<Resource<SuccessResponse>>()
    private val exceptionHandlerUpdateconfirmCV =
        CoroutineExceptionHandler { coroutineContext, throwable ->
            _confirmCV.postValue(Resource.error("Something went wrong", null))
        }


    /**
     * Sends a JsonObject body instead of a string map, and its results appear only on _confirmCV.
     */
    fun confirmCV(token: String, body: JsonObject) =
        viewModelScope.launch(exceptionHandlerUpdateconfirmCV) {
            _confirmCV.postValue(Resource.loading(null))
            val response =
                mainRepositoryClass.confirmCVUploadData(token, body)

            if (response.isSuccessful) {
                _confirmCV.postValue(Resource.success(response.body()))
            } else {
                _confirmCV.postValue(
                    Resource.errorRetrofit(
                        response.errorBody(), null
                    )
                )
            }
        }
}
