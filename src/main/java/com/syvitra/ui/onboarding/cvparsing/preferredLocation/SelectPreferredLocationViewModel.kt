/*
 * Loads the preferred-locations listing and sends updated selections through MainRepositoryClass.
 * Progress for each call is published as Resource values on that call's own SingleLiveData. Each
 * call posts loading, then success with the response body or an error built from errorBody. An
 * exception thrown inside the coroutine becomes a generic error through that call's
 * CoroutineExceptionHandler. The two flows share no state, and each returns its Job to the caller.
 */
package com.syvitra.ui.onboarding.cvparsing.preferredLocation

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.viewModelScope
import com.syvitra.data.model.SuccessResponse
import com.syvitra.data.model.UpdatePreferredLocationRequest
import com.syvitra.data.model.preferredLocations.PreferredLocationsResponse
import com.syvitra.dataNew.REPOSITORY.MainRepositoryClass
import com.syvitra.extensions.SingleLiveData
import com.syvitra.utils.Resource
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class SelectPreferredLocationViewModel @Inject constructor (private val mainRepositoryClass: MainRepositoryClass): ViewModel() {
    /**
     * Observed by the UI. postValue is used throughout, so updates can come from any coroutine
     * thread.
     */
    val _preferredLocations = SingleLiveData<Resource<PreferredLocationsResponse>>()
    val _updateDetails  = SingleLiveData<Resource<SuccessResponse>>()

    /**
     * The caught exception is discarded and replaced by a fixed message. Coroutine cancellation
     * does not reach this handler.
     */
    private val exceptionHandlerPrefLocList = CoroutineExceptionHandler { _, _ ->
        _preferredLocations.postValue(Resource.error("Something went wrong", null))
    }

    fun getPreferredLocationsList(token: String, body: Map<String, String>): Job {
        return viewModelScope.launch(exceptionHandlerPrefLocList) {
            _preferredLocations.postValue(Resource.loading(null))
            // The map passes to the repository unchanged, as query parameters.
            val queryMap = body
            val response = mainRepositoryClass.preferredLocationsListing(token, queryMap)
            // isSuccessful means an HTTP 2xx status; the body posted with success can still be
            // null.
            if (response.isSuccessful) {
                _preferredLocations.postValue(Resource.success(response.body()))
            } else {
                _preferredLocations.postValue(
                    Resource.errorRetrofit(
                        response.errorBody(),
                        null
                    )
                )
            }
        }
    }


    /**
     * A separate handler, so a failed update reports only on _updateDetails and never disturbs the
     * listing stream.
     */
    private val exceptionHandlerUpdateBasicDetails = CoroutineExceptionHandler { _, _ ->
        _updateDetails.postValue(Resource.error("Something went wrong", null))
    }

    fun updatePreferredLocations(token: String, body: UpdatePreferredLocationRequest): Job {
        return viewModelScope.launch(exceptionHandlerUpdateBasicDetails) {
            _updateDetails.postValue(Resource.loading(null))
            val response = mainRepositoryClass.updatePreferredJobLocations(token, body)
            if (response.isSuccessful) {
                _updateDetails.postValue(Resource.success(response.body()))
            } else {
                _updateDetails.postValue(Resource.errorRetrofit(response.errorBody(), null))
            }
        }
    }

}
