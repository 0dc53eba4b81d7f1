/*
 * Runs the basic-details update for the gender selection screen and reports its progress through
 * one observable stream. Each call posts a loading Resource, then the success body or a Retrofit
 * error body. A thrown exception skips both and reaches SelectGenderExceptionHandler, which posts
 * a generic error to the same stream.
 */
package com.syvitra.ui.onboarding.cvparsing.selectGender

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.viewModelScope
import com.syvitra.data.model.basicdetail.GetBasicDetail
import com.syvitra.dataNew.REPOSITORY.MainRepositoryClass
import com.syvitra.extensions.SingleLiveData
import com.syvitra.utils.Resource
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

@HiltViewModel
class SelectGenderViewModel @Inject constructor(
    private val mainRepositoryClass: MainRepositoryClass) : ViewModel() {

    /**
     * Public because SelectGenderExceptionHandler posts its error Resource here from outside the
     * class.
     */
    val _updateDetails: SingleLiveData<Resource<GetBasicDetail>> = SingleLiveData()

    private val exceptionHandlerUpdateBasicDetails: CoroutineExceptionHandler =
        SelectGenderExceptionHandler(CoroutineExceptionHandler.Key, this)


    fun updateBasicDetails(token: String, body: Map<String, String>) = viewModelScope.launch(exceptionHandlerUpdateBasicDetails) {
        _updateDetails.postValue(Resource.loading(null))
        val response = mainRepositoryClass.updateBasicDetails(token, body)
        if (response.isSuccessful)
            _updateDetails.postValue(Resource.success(response.body()))
        else
            _updateDetails.postValue(Resource.errorRetrofit(response.errorBody(), null))

    }




}
