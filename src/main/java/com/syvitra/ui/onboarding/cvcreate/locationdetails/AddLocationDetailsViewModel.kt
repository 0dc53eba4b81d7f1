/*
 * Runs three independent network requests (country list, basic-detail update, timezone list), each
 * in viewModelScope, and reports each through its own SingleLiveData as a Resource: loading first,
 * then success with the body or a Retrofit error from the error body. Each request has its own
 * exception handler, so a thrown exception posts a generic error only to that request's data. The
 * calls need no particular order.
 */
package com.syvitra.ui.onboarding.cvcreate.locationdetails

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
class AddLocationDetailsViewModel @Inject constructor(
    private val mainRepositoryClass: MainRepositoryClass
) : ViewModel() {

    /**
     * Observers read these public fields directly; each call posts loading and then one success or
     * error.
     */
    val _countries = SingleLiveData<Resource<Countries>>()
    val _updateDetails = SingleLiveData<Resource<GetBasicDetail>>()
    val _timezones = SingleLiveData<Resource<TimezonResponseList>>()


    /**
     * An exception thrown in getCountryList, such as a network failure, is caught here, and the
     * throwable is replaced by a fixed message.
     */
    private val exceptionHandlerContList = CoroutineExceptionHandler { _, t ->
        _countries.postValue(Resource.error("Something went wrong", null))
    }

    private val exceptionHandlerUpdateBasicDetails = CoroutineExceptionHandler { _, t ->
        _updateDetails.postValue(Resource.error("Something went wrong", null))
    }

    private val exceptionHandlerTimezones = CoroutineExceptionHandler { _, t ->
        _timezones.postValue(Resource.error("Something went wrong", null))
    }

    /**
     * Returns the launched Job, so a caller can cancel it.
     */
    fun getCountryList(body: Map<String, String>) = viewModelScope.launch(exceptionHandlerContList) {
        _countries.postValue(Resource.loading(null))
        val response = mainRepositoryClass.getCountryListing(body)
        if (response.isSuccessful) {
            _countries.postValue(Resource.success(response.body()))
        } else {
            // A non-success HTTP status is not an exception, so it is handled here rather than by
            // the handler.
            _countries.postValue(Resource.errorRetrofit(response.errorBody(), null))
        }
    }

    fun updateBasicDetails(token:String, body: Map<String, String>) = viewModelScope.launch (exceptionHandlerUpdateBasicDetails){
        _updateDetails.postValue(Resource.loading(null))
        val response = mainRepositoryClass.updateBasicDetails(token,body)
        if (response.isSuccessful) {
            _updateDetails.postValue(Resource.success(response.body()))
        } else {
            _updateDetails.postValue(Resource.errorRetrofit(response.errorBody(), null))
        }
    }
    fun getTimezones() = viewModelScope.launch (exceptionHandlerTimezones){
        _timezones.postValue(Resource.loading(null))
        val response = mainRepositoryClass.getTimezones()
        if (response.isSuccessful) {
            // response.body() can be null even on success and is posted as is.
            _timezones.postValue(Resource.success(response.body()))
        } else {
            _timezones.postValue(Resource.errorRetrofit(response.errorBody(), null))
        }
    }

}
