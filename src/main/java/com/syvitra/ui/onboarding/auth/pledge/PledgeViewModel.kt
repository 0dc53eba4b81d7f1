/*
 * Sends a pledge acceptance through the repository and reports its progress as Resource states on
 * one LiveData, which the UI reads through the read-only property. Each call first posts loading.
 * It then posts either success with the response body or an error built from the error body.
 */
package com.syvitra.ui.onboarding.auth.pledge

import androidx.lifecycle.LiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.syvitra.data.model.SuccessResponse
import com.syvitra.dataNew.REPOSITORY.MainRepositoryClass
import com.syvitra.utils.Resource

import javax.inject.Inject

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class PledgeViewModel @Inject constructor(private val mainRepositoryClass: MainRepositoryClass) :
    ViewModel() {
    internal val acceptPledge = MutableLiveData<Resource<SuccessResponse>>()
    val _acceptPledge: LiveData<Resource<SuccessResponse>>
        get() = acceptPledge

    /**
     * Catches any exception the launched coroutine does not handle, such as one thrown by the
     * repository call. The observer then gets a generic error state instead of the failure going
     * unhandled.
     */
    private val exceptionHandlerAcceptPledge = CoroutineExceptionHandler { coroutineContext, exception ->
        acceptPledge.postValue(Resource.error("Something went wrong", null))
    }

    fun acceptPledge(token: String, body: Map<String, String>) = viewModelScope.launch(
        exceptionHandlerAcceptPledge
    ) {
        acceptPledge.postValue(Resource.loading(null))
        val response = mainRepositoryClass.acceptPledge(token, body)
        // A non-success HTTP status is not an exception, so it is turned into an error state here.
        if (response.isSuccessful)
            acceptPledge.postValue(Resource.success(response.body()))
        else
            acceptPledge.postValue(Resource.errorRetrofit(response.errorBody(),null))
    }
}
