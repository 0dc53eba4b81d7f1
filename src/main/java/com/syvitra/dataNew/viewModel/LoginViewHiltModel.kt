/*
 * Runs three repository requests in viewModelScope and reports each one's progress through its own
 * observable field. Each request posts a loading value, awaits the repository response, then posts
 * either success with the body or errorRetrofit built from the error body. Exceptions thrown
 * inside a request skip both branches and are caught by that request's handler, which posts a
 * generic error to the same field. The returned Job lets a caller cancel the request.
 */
package com.syvitra.dataNew.viewModel

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.viewModelScope
import com.syvitra.data.model.SuccessResponse
import com.syvitra.data.model.UserData
import com.syvitra.data.model.versioncheck.VersionCheck
import com.syvitra.dataNew.REPOSITORY.MainRepositoryClass
import com.syvitra.extensions.SingleLiveData
import com.syvitra.utils.Resource
import com.google.gson.JsonObject
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class LoginViewHiltModel @Inject constructor(private val mainRepositoryClass: MainRepositoryClass) :
    ViewModel() {
    /*
    * .. Contains data of User Login......
    * . */

    

    val _userLogin = SingleLiveData<Resource<UserData>>()
    val _version = SingleLiveData<Resource<VersionCheck>>()
    val _updatePtpopup = SingleLiveData<Resource<SuccessResponse>>()

    /**
     * A non-2xx response is not an exception, so it reaches the else branch rather than
     * exceptionHandlerVersion.
     */
    fun checkVersion(body: JsonObject): Job = viewModelScope.launch(exceptionHandlerVersion) {
        _version.postValue(Resource.loading(null))
        val response = mainRepositoryClass.checkVersion(body)
        if (response.isSuccessful)
            _version.postValue(Resource.success(response.body()))
        else
            _version.postValue(Resource.errorRetrofit(response.errorBody(), null))
    }

    /**
     * This is declared below the functions but set during construction, so it exists before any
     * request can launch.
     */
    private val exceptionHandlerVersion = CoroutineExceptionHandler { _, _ ->
        _version.postValue(Resource.error("Something went wrong", null))
    }

    fun userLogin(body: Map<String, String>): Job = viewModelScope.launch(exceptionHandlerSignup) {
        _userLogin.postValue(Resource.loading(null))
        val response = mainRepositoryClass.userLogin(body)
        if (response.isSuccessful)
            _userLogin.postValue(Resource.success(response.body()))
        else
            _userLogin.postValue(Resource.errorRetrofit(response.errorBody(), null))
    }
    /**
     * Despite its name, this handler reports to _userLogin and is used only by userLogin.
     */
    private val exceptionHandlerSignup = CoroutineExceptionHandler { _, _ ->
        _userLogin.postValue(Resource.error("Something went wrong", null))
    }
    /**
     * The token is passed to updatePTPopup separately from the body map.
     */
    fun updatePtPopup(token: String, body: Map<String, String>): Job = viewModelScope.launch(exceptionHandlerPtPopup) {
        _updatePtpopup.postValue(Resource.loading(null))
        val response = mainRepositoryClass.updatePTPopup(token, body)
        if (response.isSuccessful)
            _updatePtpopup.postValue(Resource.success(response.body()))
        else
            _updatePtpopup.postValue(Resource.errorRetrofit(response.errorBody(), null))
    }
    private val exceptionHandlerPtPopup = CoroutineExceptionHandler { _, _ ->
        _updatePtpopup.postValue(Resource.error("Something went wrong", null))
    }
}
