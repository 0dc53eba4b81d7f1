/*
 * Runs logout and account deletion as coroutines in viewModelScope. Each call posts loading, then
 * success with the response body or errorRetrofit with the error body, to its own LiveData. An
 * exception thrown inside a launch, such as a network failure, goes to that call's
 * CoroutineExceptionHandler, which replaces the loading state with a generic error.
 */
package com.syvitra.ui.main.viewmodel

import androidx.lifecycle.LiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syvitra.data.model.SuccessResponse
import com.syvitra.dataNew.REPOSITORY.MainRepositoryClass
import com.syvitra.utils.Resource
import com.google.gson.JsonObject
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class SettingsModelView @Inject constructor(private val mainRepository: MainRepositoryClass) : ViewModel() {

    private val logOutObserver: MutableLiveData<Resource<SuccessResponse>> = MutableLiveData()
    private val deleteAccObserver: MutableLiveData<Resource<SuccessResponse>> = MutableLiveData()
    /**
     * Public read-only views of the private holders above, named as they stand with the
     * underscore.
     */
    val _logOutObserver: LiveData<Resource<SuccessResponse>>
        get() = logOutObserver

    val _deleteAccObserver: LiveData<Resource<SuccessResponse>>
        get() = deleteAccObserver

    /**
     * This only receives exceptions that escape the launched block. Cancellation through the
     * returned Job or viewModelScope does not reach it, so no error is posted in that case.
     */
    private val exceptionHandlerLogout = CoroutineExceptionHandler {context, throwable ->
        logOutObserver.postValue(Resource.error("Something went wrong", null) )
    }

    private val exceptionHandlerDeleteAccount = CoroutineExceptionHandler {context, throwable ->
        deleteAccObserver.postValue(Resource.error("Something went wrong", null) )
    }


    /**
     * The returned Job lets callers cancel or wait for the request. The coroutine is also
     * cancelled when the ViewModel is cleared.
     */
    fun logoutApi(body: JsonObject, token: String): Job {
        return viewModelScope.launch(exceptionHandlerLogout) {
            logOutObserver.postValue(Resource.loading(null) )
            val response = mainRepository.userLogout(token, body)
            // A non-2xx HTTP status is not an exception, so it is handled here and not by
            // exceptionHandlerLogout.
            if (response.isSuccessful) {
                logOutObserver.postValue(Resource.success(response.body()))
            } else {
                logOutObserver.postValue(Resource.errorRetrofit(response.errorBody(), null) )
            }
        }
    }


    fun deleteAccount(body: JsonObject, token: String): Job {
        // Follows the same steps as logoutApi but uses its own handler and holder, so a failure in
        // one call never changes the other's state.
        return viewModelScope.launch(exceptionHandlerDeleteAccount) {
            deleteAccObserver.postValue(Resource.loading(null) )
            val response = mainRepository.deleteUserAccount(token, body)
            if (response.isSuccessful) {
                deleteAccObserver.postValue(Resource.success(response.body()))
            } else {
                deleteAccObserver.postValue(Resource.errorRetrofit(response.errorBody(), null) )
            }
        }
    }
}
