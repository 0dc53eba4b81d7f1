/*
 * Sends a basic-detail update through the repository and reports it in _updateDetails: first a
 * loading Resource, then a success holding the response body or an error. Exceptions thrown inside
 * the coroutine go to a handler that posts a generic error to the same field, so one observer sees
 * every outcome.
 */
package com.syvitra.ui.onboarding.cvparsing.selectBirthDate

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.viewModelScope
import com.syvitra.data.model.basicdetail.GetBasicDetail
import com.syvitra.dataNew.REPOSITORY.MainRepositoryClass
import com.syvitra.extensions.SingleLiveData
import com.syvitra.utils.Resource
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class SelectBirthDateViewModel @Inject constructor(private val mainRepositoryClass: MainRepositoryClass) :
    ViewModel() {
    val _updateDetails =
        SingleLiveData<Resource<GetBasicDetail?>>()
    /**
     * Catches exceptions the launched coroutine leaves unhandled, such as a thrown network
     * failure, which the response check below never sees.
     */
    private val exceptionHandlerUpdateBasicDetails =
        CoroutineExceptionHandler { _, _ ->
            _updateDetails.postValue(
                Resource.error(
                    "Something went wrong",
                    null
                )
            )
        }
    fun updateBasicDetails(token: String, body: Map<String, String>): Job {
        return viewModelScope.launch(exceptionHandlerUpdateBasicDetails) {
            _updateDetails.postValue(Resource.loading(null))
            val response = mainRepositoryClass.updateBasicDetails(token, body)
            // Non-2xx replies arrive as a normal response rather than an exception, so their error
            // body is passed on.
            if (response.isSuccessful)
                _updateDetails.postValue(Resource.success(response.body()))
            else
                _updateDetails.postValue(Resource.errorRetrofit(response.errorBody(), null))
        }
    }
}
