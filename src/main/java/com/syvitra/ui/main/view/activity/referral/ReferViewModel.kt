/*
 * Fetches the referrals list from MainRepository on an IO thread and publishes the result as a
 * Resource through LiveData, along with a separate progress flag. Each call to getReferralsList
 * first posts loading and sets progress to true. The subscription then posts either success or
 * error and clears progress. Observers read results through getReferralsListObserver. Every
 * request's subscription is added to a CompositeDisposable, which onCleared disposes.
 */
package com.syvitra.ui.main.view.activity.referral

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.androidnetworking.error.ANError
import com.syvitra.data.model.referrals.ReferralsResponse
import com.syvitra.data.repository.MainRepository
import com.syvitra.ui.base.BaseViewModel
import com.syvitra.utils.Resource

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import org.json.JSONObject

class ReferViewModel(private val mainRepository: MainRepository) : BaseViewModel(mainRepository) {
    /**
     * Holds every in-flight request, so that disposing it in onCleared stops callbacks from
     * posting into a ViewModel that is no longer in use.
     */
    private val compositeDisposable = CompositeDisposable()

    val progress = MutableLiveData<Boolean>()

    /**
     * Kept private so only this class can post to it; views get the read-only LiveData from
     * getReferralsListObserver.
     */
    private val mutableReferralsList = MutableLiveData<Resource<ReferralsResponse>>()


    fun getReferralsList(data: JSONObject, token: String) {
        progress.postValue(true)
        // Loading is posted before the request is subscribed, so an observer sees loading first
        // and then one success or error for that call.
        mutableReferralsList.postValue(Resource.loading(null))
        compositeDisposable.add(
                mainRepository.getReferralsList(data, token)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                {
                                    progress.postValue(false)
                                    mutableReferralsList.postValue(Resource.success(it))
                                },
                                {
                                    progress.postValue(false)
                                    try {
                                        // If the error is not an ANError, this cast throws and
                                        // control falls through to the generic message below.
                                        val error = (it as ANError).errorBody
                                        mutableReferralsList.postValue(Resource.error(error, null))
                                    } catch (ex: Exception) {
                                        mutableReferralsList.postValue(
                                                Resource.error(
                                                        "Something went wrong",
                                                        null
                                                )
                                        )
                                    }

                                }
                        )
        )
    }

    fun getReferralsListObserver(): LiveData<Resource<ReferralsResponse>> {
        return mutableReferralsList
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }
}
