/*
 * Fetches the language list through the injected repository and publishes each stage of the
 * request as a Resource on one LiveData. getLanguages starts a coroutine that posts loading, then
 * either success with the response body or a Retrofit error. Any exception thrown inside that
 * coroutine goes to exceptionHandlerLanguage, which posts a generic error instead. Observers read
 * the same object through get_languages.
 */
package com.syvitra.dataNew.viewModel

import androidx.lifecycle.LiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syvitra.data.model.LanguageListData
import com.syvitra.dataNew.REPOSITORY.MainRepositoryClass
import com.syvitra.utils.Resource
import javax.inject.Inject
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

@HiltViewModel
class ChooseLanguagesViewModel @Inject constructor(
    private val mainRepositoryClass: MainRepositoryClass
) : ViewModel() {

    //live data
    internal val languages: MutableLiveData<Resource<LanguageListData>> = MutableLiveData()

    //live data observer
    fun get_languages(): LiveData<Resource<LanguageListData>> {
        return languages
    }

    /**
     * Passed into the launch context, so an exception from the repository call ends the job with
     * an error state on the LiveData rather than going unhandled.
     */
    private val exceptionHandlerLanguage = object :
        CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            languages.postValue(Resource.error("Something went wrong", null))
        }
    }
    fun getLanguages(
    ) = viewModelScope.launch(exceptionHandlerLanguage) {
        languages.postValue(Resource.loading(null))
        val response = mainRepositoryClass.getLanguages()
        if (response.isSuccessful) {
            languages.postValue(Resource.success(response.body()))
        } else {
            // A non-2xx response is not an exception, so it comes here rather than to the handler,
            // and its error body is handed to Resource.errorRetrofit.
            languages.postValue(Resource.errorRetrofit(response.errorBody(), null))
        }
    }

}
