/*
 * Runs three independent repository requests, one each for the country list, a basic-detail update
 * and the timezone list, each in its own coroutine on viewModelScope. Each request posts loading
 * first and then success or error into its own field. Each field has a matching exception handler,
 * so a failure in one request never writes to another request's field. The calls share no state
 * and need no set order, and callers can cancel each one through the returned Job.
 */
package com.syvitra.ui.onboarding.cvparsing.selectCountryLivingin

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.viewModelScope
import com.syvitra.data.model.TimezonResponseList
import com.syvitra.data.model.basicdetail.GetBasicDetail
import com.syvitra.data.model.country.Countries
import com.syvitra.dataNew.REPOSITORY.MainRepositoryClass
import com.syvitra.extensions.SingleLiveData
import com.syvitra.utils.Resource
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class SelectCountryLivingInViewModel @Inject constructor(private val mainRepositoryClass: MainRepositoryClass) :
    ViewModel() {
    val _countries =
        SingleLiveData<Resource<Countries?>>()

    val _updateDetails =
        SingleLiveData<Resource<GetBasicDetail?>>()

    val _timezones =
        SingleLiveData<Resource<TimezonResponseList?>>()

    /**
     * Used only by getCountryList, so a thrown failure there surfaces as a generic error in
     * _countries.
     */
    private val exceptionHandlerContList =
        CoroutineExceptionHandler { _, _ ->
            _countries.postValue(
                Resource.error(
                    "Something went wrong",
                    null
                )
            )
        }

    private val exceptionHandlerUpdateBasicDetails =
        CoroutineExceptionHandler { _, _ ->
            _updateDetails.postValue(
                Resource.error(
                    "Something went wrong",
                    null
                )
            )
        }

    private val exceptionHandlerTimezones =
        CoroutineExceptionHandler { _, _ ->
            _timezones.postValue(
                Resource.error(
                    "Something went wrong",
                    null
                )
            )
        }

    /**
     * A successful reply with a null body is still posted as success, with null data.
     */
    fun getCountryList(body: Map<String, String>): Job {
        return viewModelScope.launch(exceptionHandlerContList) {
            _countries.postValue(Resource.loading(null))
            val response = mainRepositoryClass.getCountryListing(body)
            if (response.isSuccessful)
                _countries.postValue(Resource.success(response.body()))
            else {
                _countries.postValue(Resource.errorRetrofit(response.errorBody(), null))
            }
        }
    }

    fun updateBasicDetails(token: String, body: Map<String, String>): Job {
        return viewModelScope.launch(exceptionHandlerUpdateBasicDetails) {
            _updateDetails.postValue(Resource.loading(null))
            val response = mainRepositoryClass.updateBasicDetails(token, body)
            // A failed status yields errorRetrofit with the error body, while a thrown exception
            // is routed to exceptionHandlerUpdateBasicDetails instead.
            if (response.isSuccessful)
                _updateDetails.postValue(Resource.success(response.body()))
            else
                _updateDetails.postValue(Resource.errorRetrofit(response.errorBody(), null))
        }
    }

    /**
     * Takes no input and repeats the same sequence into _timezones: loading first, then success or
     * error.
     */
    fun getTimezones(): Job {
        return viewModelScope.launch(exceptionHandlerTimezones) {
            _timezones.postValue(Resource.loading(null))
            val response = mainRepositoryClass.getTimezones()
            if (response.isSuccessful) _timezones.postValue(Resource.success(response.body()))
            else
                _timezones.postValue(Resource.errorRetrofit(response.errorBody(), null))
        }
    }
}
