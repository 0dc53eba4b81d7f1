/*
 * Runs three subscription-related network requests and exposes each one's progress as LiveData.
 * Each public method launches a coroutine in viewModelScope that posts a loading state, awaits the
 * matching repository call, then posts either success with the response body or an error built
 * from the error body. Each request owns a private MutableLiveData, exposed read-only through an
 * underscore-prefixed getter, and a CoroutineExceptionHandler that posts a generic error to that
 * same LiveData when the call throws. The three flows share no state, so they can run in any order
 * or at the same time.
 */
package com.syvitra.ui.main.view.activity.setting.subscription.plansListing

import androidx.lifecycle.LiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.syvitra.data.model.getSubscription.GetSubscriptionResponse
import com.syvitra.data.model.getSubscriptionDetails.GetSubscriptionDetailsResponse
import com.syvitra.data.model.plans.SubscriptionPlansResponse
import com.syvitra.dataNew.REPOSITORY.MainRepositoryClass
import com.syvitra.utils.Resource
import com.google.gson.JsonObject

import javax.inject.Inject

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class SubscriptionViewModel @Inject constructor(private val mainRepositoryClass: MainRepositoryClass) : ViewModel() {

    /**
     * Only this class writes to the mutable holders, and the getters below return the same object
     * typed as read-only LiveData.
     */
    private val subscriptionPlansObserver = MutableLiveData<Resource<SubscriptionPlansResponse>>()
    val _subscriptionPlansObserver: LiveData<Resource<SubscriptionPlansResponse>>
        get() = subscriptionPlansObserver

    private val getSubscriptionObserver = MutableLiveData<Resource<GetSubscriptionResponse>>()
    val _getSubscriptionObserver: LiveData<Resource<GetSubscriptionResponse>>
        get() = getSubscriptionObserver

    private val getSubscriptionDetailsObserver = MutableLiveData<Resource<GetSubscriptionDetailsResponse>>()
    val _getSubscriptionDetailsObserver: LiveData<Resource<GetSubscriptionDetailsResponse>>
        get() = getSubscriptionDetailsObserver



    /**
     * Called for any uncaught exception from the launched coroutine, such as an IO failure thrown
     * by the repository call. The exception itself is dropped and replaced by a fixed message, and
     * cancellation never reaches this handler.
     */
    private val exceptionHandlerSubscriptionPlansObserver = CoroutineExceptionHandler { _, _ ->
        val values = "Something went wrong"
        subscriptionPlansObserver.postValue(Resource.error(values,null))
    }
    private val exceptionHandlerGetSubscriptionObserver = CoroutineExceptionHandler { _, _ ->
        val values = "Something went wrong"
        getSubscriptionObserver.postValue(Resource.error(values,null))
    }
    private val exceptionHandlerGetSubscriptionDetailsObserver = CoroutineExceptionHandler { _, _ ->
        val values = "Something went wrong"
        getSubscriptionDetailsObserver.postValue(Resource.error(values,null))
    }

    fun getSubscriptionPlans(
        body:JsonObject,token: String
    ): Job {
        // viewModelScope cancels this Job when the ViewModel is cleared, and the returned Job lets
        // a caller cancel earlier. Calling again while a request is running starts a second
        // request that posts to the same LiveData.
        return viewModelScope.launch(exceptionHandlerSubscriptionPlansObserver) {

            // If success is posted before the main thread dispatches this value, postValue
            // delivers only the later one, so observers may never see loading.
            subscriptionPlansObserver.postValue(
                Resource.loading(
                    null

                )
            )

            // The repository takes the token first, which is the reverse of this method's
            // parameter order.
            val response =
                mainRepositoryClass.getSubscriptionPlans(token, body)
            // A non-2xx HTTP status lands in the else branch rather than throwing, so the
            // exception handler never sees it. A successful response can still have a null body,
            // and that null is posted unchanged.
            if (response.isSuccessful) {
                subscriptionPlansObserver.postValue(
                    Resource.success(
                        response.body()
                    )
                )
            } else {
                subscriptionPlansObserver.postValue(
                    Resource.errorRetrofit(
                        response.errorBody(),null
                    )
                )
            }

        }
    }

    /**
     * Follows the same loading, then success-or-error sequence as getSubscriptionPlans, but writes
     * only to getSubscriptionObserver.
     */
    fun getSubscription(
        body:JsonObject,token: String
    ): Job {
        return viewModelScope.launch(exceptionHandlerGetSubscriptionObserver) {

            getSubscriptionObserver.postValue(
                Resource.loading(
                    null

                )
            )

            val response =
                mainRepositoryClass.getSubscription(token, body)
            if (response.isSuccessful) {
                getSubscriptionObserver.postValue(
                    Resource.success(
                        response.body()
                    )
                )
            } else {
                getSubscriptionObserver.postValue(
                    Resource.errorRetrofit(
                        response.errorBody(),null
                    )
                )
            }

        }
    }

    fun getSubscriptionDetails(
        body:JsonObject,token: String
    ): Job {
        // This request has its own handler, so a failure here posts only to the details LiveData
        // and leaves the other two untouched.
        return viewModelScope.launch(exceptionHandlerGetSubscriptionDetailsObserver) {

            getSubscriptionDetailsObserver.postValue(
                Resource.loading(
                    null

                )
            )

            val response =
                mainRepositoryClass.getSubscriptionDetails(token, body)
            if (response.isSuccessful) {
                getSubscriptionDetailsObserver.postValue(
                    Resource.success(
                        response.body()
                    )
                )
            } else {
                getSubscriptionDetailsObserver.postValue(
                    Resource.errorRetrofit(
                        response.errorBody(),null
                    )
                )
            }

        }
    }
}
