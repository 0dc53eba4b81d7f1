/*
 * Runs the signup screen's version check, user signup and country listing calls on viewModelScope,
 * and publishes each result on its own SingleLiveData stream. Each call posts a loading Resource,
 * then a success carrying the body or an errorRetrofit carrying the error body, chosen by the HTTP
 * success flag. A thrown exception goes to that call's own handler, which posts a generic error to
 * the same stream.
 */
package com.syvitra.dataNew.viewModel

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.viewModelScope

import com.syvitra.data.model.UserData
import com.syvitra.data.model.country.Countries
import com.syvitra.data.model.versioncheck.VersionCheck
import com.syvitra.dataNew.REPOSITORY.MainRepositoryClass
import com.syvitra.extensions.SingleLiveData
import com.syvitra.utils.Resource
import com.google.gson.JsonObject

import javax.inject.Inject

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

@HiltViewModel
class SignupViewModel @Inject constructor(private val mainRepositoryClass: MainRepositoryClass)  :ViewModel() {


    /**
     * viewModelScope cancels the request when the ViewModel is cleared, and
     * exceptionHandlerVersion receives anything thrown inside the block, including failures raised
     * by the repository call.
     */
    fun checkVersion(body: JsonObject) = viewModelScope.launch (exceptionHandlerVersion){
        version.postValue(Resource.loading(null))
        val response = mainRepositoryClass.checkVersion(body)
        // A non-2xx status is not an exception. It is reported here through errorRetrofit with the
        // raw error body, while thrown failures go to the handler instead.
        if (response.isSuccessful) {
            version.postValue(Resource.success(response.body()))
        } else {
            version.postValue(Resource.errorRetrofit(response.errorBody(), null))
        }
    }

    /**
     * Follows the same loading, success and error sequence as checkVersion, writing to the
     * userSignup stream. The map is passed to the repository as given.
     */
    fun userSignup(body: Map<String, String>) = viewModelScope.launch (exceptionHandlerSignup){
        userSignup.postValue(Resource.loading(null))
        val response = mainRepositoryClass.userSignup(body)
        if (response.isSuccessful) {
            userSignup.postValue(Resource.success(response.body()))
        } else {
            userSignup.postValue(Resource.errorRetrofit(response.errorBody(), null))
        }
    }

    fun getCountryList(body: Map<String, String>) = viewModelScope.launch (exceptionHandlerContList){
        countries.postValue(Resource.loading(null))
        val response = mainRepositoryClass.getCountryListing(body)
        if (response.isSuccessful) {
            countries.postValue(Resource.success(response.body()))
        } else {
            countries.postValue(Resource.errorRetrofit(response.errorBody(), null))
        }
    }

    /**
     * The backing streams stay private, so only this ViewModel posts to them. The UI reads them
     * through the underscore-named getters below.
     */
    private val userSignup = SingleLiveData<Resource<UserData>>()
    private val countries = SingleLiveData<Resource<Countries>>()
    private val version = SingleLiveData<Resource<VersionCheck>>()

    val _version: SingleLiveData<Resource<VersionCheck>>
        get() = version

    val _userSignup: SingleLiveData<Resource<UserData>>
        get() = userSignup

    val _countries: SingleLiveData<Resource<Countries>>
        get() = countries

    /**
     * The exception is discarded and observers only see a fixed message, so the cause of a failure
     * never reaches the UI.
     */
    private val exceptionHandlerVersion: CoroutineExceptionHandler =
        object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                version.postValue(Resource.error("Something went wrong" , null))
            }

        }

    private val exceptionHandlerSignup: CoroutineExceptionHandler =
        object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                userSignup.postValue(Resource.error("Something went wrong" , null))
            }

        }

    private val exceptionHandlerContList: CoroutineExceptionHandler =
        object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                countries.postValue(Resource.error("Something went wrong" , null))
            }

        }
}
