/*
 * Loads startup data for the splash screen: the app version check and the show or hide status of
 * dashboard modules, each published through its own LiveData. Both calls post loading, call the
 * repository, then post success with the body on an HTTP success status or errorRetrofit with the
 * error body otherwise. A thrown exception reaches that call's handler, which posts a generic
 * error instead. The two calls share no state and can be started in either order.
 */
package com.syvitra.dataNew.viewModel

import androidx.lifecycle.LiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.syvitra.data.model.modulesVisibilityStatus.ModulesVisibilityStatusResponse
import com.syvitra.data.model.versioncheck.VersionCheck
import com.syvitra.dataNew.REPOSITORY.MainRepositoryClass
import com.syvitra.utils.Resource
import com.google.gson.JsonObject

import javax.inject.Inject

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

@HiltViewModel
class SplashViewModel @Inject constructor(private val mainRepositoryClass: MainRepositoryClass) : ViewModel()  {

    private val version = MutableLiveData<Resource<VersionCheck>>()
    private val moduleVisibility = MutableLiveData<Resource<ModulesVisibilityStatusResponse>>()

    val _version: LiveData<Resource<VersionCheck>>
        get() = version

    /**
     * status for dashboard module like (hide/show)
     **/
    val _moduleVisibility: LiveData<Resource<ModulesVisibilityStatusResponse>>
        get() = moduleVisibility

    fun checkVersion(body: JsonObject) = viewModelScope.launch(exceptionHandlerVersion) {
        // postValue hands the value to the main thread. If success is posted before the main
        // thread has delivered loading, observers may only see the final value.
        version.postValue(Resource.loading(null))
        val response = mainRepositoryClass.checkVersion(body)
        if (response.isSuccessful) {
            version.postValue(Resource.success(response.body()))
        } else {
            version.postValue(Resource.errorRetrofit(response.errorBody(), null))
        }
    }

    /**
     * Sends no request body. Otherwise it follows the same flow as checkVersion, writing to
     * moduleVisibility.
     */
    fun getModuleVisibility() = viewModelScope.launch(exceptionHandlerModVis) {
        moduleVisibility.postValue(Resource.loading(null))
        val response = mainRepositoryClass.getModulesVisibilityStatus()
        if (response.isSuccessful) {
            moduleVisibility.postValue(Resource.success(response.body()))
        } else {
            moduleVisibility.postValue(Resource.errorRetrofit(response.errorBody(), null))
        }
    }

    private val exceptionHandlerVersion: CoroutineExceptionHandler =
        object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                version.postValue(Resource.error("Something went wrong" , null))
            }

        }

    /**
     * Because the exception is dropped, a network failure and a parsing failure look the same to
     * observers: a generic error with no data.
     */
    private val exceptionHandlerModVis: CoroutineExceptionHandler =
        object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                moduleVisibility.postValue(Resource.error("Something went wrong" , null))
            }

        }

}
