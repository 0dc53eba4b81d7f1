/*
 * Runs four kinds of job network calls: list page, job detail, apply and accept/reject offer. Each
 * call runs on the io scheduler, delivers on the main thread and publishes to its own LiveData:
 * first loading, then exactly one success or error. Error bodies come from ANError, and anything
 * else becomes a generic message. A shared counter drives the single progress flag. Only the list
 * call tracks its own subscription, so a new page request cancels an old one still running, and
 * its share of the counter is released because its callbacks will never fire.
 */
package com.syvitra.ui.main.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.androidnetworking.error.ANError
import com.syvitra.data.model.SuccessResponse
import com.syvitra.data.model.applyJobResponse.ApplyJobResponse
import com.syvitra.data.model.jobs.JobDetail
import com.syvitra.data.model.jobs.JobListData
import com.syvitra.data.repository.MainRepository
import com.syvitra.ui.base.BaseViewModel
import com.syvitra.utils.Resource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicInteger

class JobListViewModel(private val mainRepository: MainRepository) : BaseViewModel(mainRepository) {

    /**
     * Each of these four holders is written only inside this class and exposed read-only by the
     * no-argument getters near the end.
     */
    private val _jobData = MutableLiveData<Resource<JobListData>>()
    private val _jobDetail = MutableLiveData<Resource<JobDetail>>()
    private val _applyJob = MutableLiveData<Resource<ApplyJobResponse>>()
    private val _acceptRejectJobOfferObserver = MutableLiveData<Resource<SuccessResponse>>()
    /**
     * Holds every subscription made here. A new list page cancels only the previous list call;
     * detail, apply or accept/reject calls still running are kept.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Subscription of the latest list request, kept so the next getJobData can remove it. It still
     * points at the old subscription after that request has completed.
     */
    private var jobListDisposable: Disposable? = null
    /**
     * True from the start of a list request until its callback runs. A disposed request never
     * reaches its callback, so this flag tells getJobData whether the counter still holds a slot
     * for it.
     */
    private var isJobListRunning = false
    /**
     * Counts requests started but not yet finished. For example, detail and apply running gives 2,
     * one finishing gives 1 and progress stays true, and the second finishing gives 0 and progress
     * turns false.
     */
    private val runningRequests = AtomicInteger(0)
    /**
     * Cleared here after either outcome of a list request. No code in this class sets it to true.
     */
    var isPagingInProgress = false
    /**
     * Shared by all four calls. It stays true until every call still running has finished.
     */
    val progress = MutableLiveData<Boolean>()

    /**
     * incrementAndGet returns at least 1 after any start, so this always posts true.
     */
    private fun startRequest() {
        progress.postValue(runningRequests.incrementAndGet() > 0)
    }

    /**
     * Every successful or failed callback calls this exactly once, which keeps the counter
     * balanced with startRequest.
     */
    private fun finishRequest() {
        progress.postValue(runningRequests.decrementAndGet() > 0)
    }


    fun getJobData(data: JSONObject, token: String){
        // Drop any pending list request before loading a new page
        if (compositeDisposable.size() > 0){
            // remove() disposes only the previous list subscription and keeps the container
            // usable for the add() below. Calling dispose() here would make every later add()
            // dispose its subscription at once.
            jobListDisposable?.let { compositeDisposable.remove(it) }
            // The cancelled request's callbacks will not run, so its counter slot is released
            // here. Without this, progress would stay true forever after a cancelled page.
            if (isJobListRunning) finishRequest()
        }
        // The flag and counter are set before subscribing so a fast callback cannot run
        // finishRequest ahead of startRequest.
        isJobListRunning = true
        startRequest()
        _jobData.postValue(Resource.loading(null))
        compositeDisposable.add(
            mainRepository.fetchJobs(data, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                {
                    isJobListRunning = false
                    finishRequest()
                    isPagingInProgress = false
                    _jobData.postValue(Resource.success(it))
                },

                {
                    isJobListRunning = false
                    finishRequest()
                    isPagingInProgress = false
                    try {
                        // A throwable that is not an ANError makes this cast throw, and the catch
                        // then posts the generic message.
                        _jobData.postValue(Resource.error((it as ANError).errorBody, null))
                    }catch (ex: Exception){
                        _jobData.postValue(Resource.error("Something went wrong", null))
                    }

                }
            ).also { jobListDisposable = it }
        )
    }

    /**
     * Detail requests are not cancelled by later ones. Overlapping calls each post their result in
     * arrival order, so the last response to arrive wins.
     */
    fun getJobDetail(data: JSONObject, token: String, context: Context){
        startRequest()
        _jobDetail.postValue(Resource.loading(null))
        compositeDisposable.add(
            mainRepository.jobDetail(data, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    finishRequest()
                    _jobDetail.postValue(Resource.success(it))
                },{
                    finishRequest()
                    try {
                        _jobDetail.postValue(Resource.error((it as ANError).errorBody, null))
                    }catch (ex: Exception){
                        _jobDetail.postValue(Resource.error("Something went wrong", null))
                    }
                })
        )
    }

    fun applyJob(data: JSONObject, token: String){
        startRequest()
        _applyJob.postValue(Resource.loading(null))
        compositeDisposable.add(
            mainRepository.applyJob(data, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        finishRequest()
                        _applyJob.postValue(Resource.success(it))
                    },

                    {
                        finishRequest()
                        try {
                            _applyJob.postValue(Resource.error((it as ANError).errorBody, null))
                        }catch (ex: Exception){
                            _applyJob.postValue(Resource.error("Something went wrong", null))
                        }

                    }
                )
        )
    }



    fun callAcceptRejectJobOfferApi(data: JSONObject, token: String) {
        startRequest()
        _acceptRejectJobOfferObserver.postValue(Resource.loading(null))
        compositeDisposable.add(
            mainRepository.callAcceptRejectJobOfferApi(data, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        finishRequest()
                        _acceptRejectJobOfferObserver.postValue(Resource.success(it))
                    },
                    {
                        finishRequest()
                        try {
                            _acceptRejectJobOfferObserver.postValue(
                                Resource.error(
                                    (it as ANError).errorBody, null
                                )
                            )
                        } catch (ex: Exception) {
                            _acceptRejectJobOfferObserver.postValue(
                                Resource.error(
                                    "Something went wrong", null
                                )
                            )
                        }

                    }
                )
        )
    }





    /**
     * This overload has no parameters and only exposes the list results. The two-argument
     * getJobData starts the request.
     */
    fun getJobData(): LiveData<Resource<JobListData>> = _jobData

    fun getJobDetail(): LiveData<Resource<JobDetail>> = _jobDetail

    fun getApplyJob(): LiveData<Resource<ApplyJobResponse>> = _applyJob

    fun getAcceptRejectJobOfferObserver(): LiveData<Resource<SuccessResponse>> = _acceptRejectJobOfferObserver

    override fun onCleared() {
        super.onCleared()
        // Disposing cancels every running call, so none of their callbacks will post. The
        // container also disposes anything added after this point immediately.
        compositeDisposable.dispose()
    }


}
