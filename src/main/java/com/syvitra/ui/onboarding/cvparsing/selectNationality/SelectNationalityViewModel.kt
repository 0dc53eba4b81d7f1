/*
 * Backs the nationality screen with two independent requests, loading the country list and saving
 * basic details, each with its own observable stream and its own exception handler. Both follow
 * the same sequence: post loading, await the repository, then post the success body or a Retrofit
 * error body. Because each handler writes only to its own stream, a failure in one request does
 * not reach observers of the other.
 */
package com.syvitra.ui.onboarding.cvparsing.selectNationality

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.viewModelScope
import com.syvitra.data.model.basicdetail.GetBasicDetail
import com.syvitra.data.model.country.Countries
import com.syvitra.dataNew.REPOSITORY.MainRepositoryClass
import com.syvitra.extensions.SingleLiveData
import com.syvitra.utils.Resource
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

@HiltViewModel
class SelectNationalityViewModel @Inject constructor(
    private val mainRepositoryClass: MainRepositoryClass) : ViewModel() {

    /**
     * Both streams are public because the exception handler classes post error Resources to them
     * directly.
     */
    val _countries: SingleLiveData<Resource<Countries>> = SingleLiveData()
    val _updateDetails: SingleLiveData<Resource<GetBasicDetail>> = SingleLiveData()

    private val exceptionHandlerContList: CoroutineExceptionHandler =
        SelectNationalityCountriesExceptionHandler(CoroutineExceptionHandler.Key, this)
    private val exceptionHandlerUpdateBasicDetails: CoroutineExceptionHandler =
        SelectNationalityUpdateExceptionHandler(CoroutineExceptionHandler.Key, this)


    /**
     * body is passed unchanged to getCountryListing; on success response.body() is nullable in
     * Retrofit and is wrapped as it is.
     */
    fun getCountryList(body: Map<String, String>) = viewModelScope.launch(exceptionHandlerContList) {
        _countries.postValue(Resource.loading(null))
        val response = mainRepositoryClass.getCountryListing(body)
        if (response.isSuccessful)
            _countries.postValue(Resource.success(response.body()))
        else
            _countries.postValue(Resource.errorRetrofit(response.errorBody(), null))

    }

    /**
     * Same flow as getCountryList but on _updateDetails, with the token passed through to the
     * repository; a second call while one is running starts a parallel coroutine, and their
     * results post in the order they finish.
     */
    fun updateBasicDetails(token: String, body: Map<String, String>) = viewModelScope.launch(exceptionHandlerUpdateBasicDetails) {
        _updateDetails.postValue(Resource.loading(null))
        val response = mainRepositoryClass.updateBasicDetails(token, body)
        if (response.isSuccessful)
            _updateDetails.postValue(Resource.success(response.body()))
        else
            _updateDetails.postValue(Resource.errorRetrofit(response.errorBody(), null))

    }


}
