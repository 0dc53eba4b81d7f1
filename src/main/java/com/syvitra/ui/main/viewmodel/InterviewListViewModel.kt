/*
 * Drives an interview-list screen: it fetches several interview lists, accept/reject replies and
 * Twilio call tokens through MainRepository, and reacts to socket events that ask the screen to
 * refresh or enable a join button. Each fetch posts a loading Resource, runs the request on the IO
 * scheduler and then posts success or error into its own private LiveData, which the screen reads
 * through the matching getter. Socket listeners only post signals to public LiveData and never
 * fetch anything, so the screen has to respond by calling a fetch itself. onCleared unregisters
 * the listeners once initSocketManager has set a manager, and cancels every pending request.
 */
package com.syvitra.ui.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.androidnetworking.error.ANError
import com.syvitra.data.SocketManager
import com.syvitra.data.model.SuccessResponse
import com.syvitra.data.model.interview.InterviewListResponse
import com.syvitra.data.model.twilioToken.TwilioTokenResponse
import com.syvitra.data.repository.MainRepository
import com.syvitra.ui.base.BaseViewModel
import com.syvitra.utils.Resource
import com.syvitra.utils.SocketUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.socket.emitter.Emitter

import org.json.JSONObject

import timber.log.Timber

class InterviewListViewModel(
    private val mainRepository: MainRepository
) : BaseViewModel(mainRepository) {
    /**
     * Collects every request subscription so onCleared can cancel all in-flight calls with one
     * dispose; once disposed, anything added later is disposed immediately by RxJava.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * One flag shared by the five list and accept/reject calls but not the two token calls; when
     * requests overlap, the first to finish posts false while others may still be running.
     */
    val progress = MutableLiveData<Boolean>()

    /**
     * Each request kind has its own private holder, exposed read-only by a getter below, so
     * results of different calls never overwrite each other.
     */
    private val interviewList = MutableLiveData<Resource<InterviewListResponse>>()
    private val newInterviewList = MutableLiveData<Resource<InterviewListResponse>>()
    private val acceptedInterviewList = MutableLiveData<Resource<InterviewListResponse>>()
    private val historyInterviewList = MutableLiveData<Resource<InterviewListResponse>>()
    private val acceptRejectInterviewInvite = MutableLiveData<Resource<SuccessResponse>>()
    private val twilioTokenObserver = MutableLiveData<Resource<TwilioTokenResponse>>()
    /**
     * Set to true for every new-invite socket event; nothing here resets it to false.
     */
    val newInterviewInviteObserver = MutableLiveData<Boolean>()
    /**
     * Carries the JobID from a start-button event, read as an Int.
     */
    val enableJoinButtonObserver = MutableLiveData<Int>()
    val refreshAcceptedInterviewListObserver = MutableLiveData<Boolean>()
    private val twilioTokenEmailObserver = MutableLiveData<Resource<TwilioTokenResponse>>()

    private lateinit var socketManager: SocketManager
    /**
     * The status picks the subscriptions: 0 listens for new invites, 1 for accept/reject plus the
     * start button, 2 for accept/reject only; any other value connects but subscribes to nothing.
     */
    fun initSocketManager(token : String, status:Int, userId: String) {
        // Keep the previous manager when no new instance is available
        SocketUtils.getInstance(token, userId)?.let { socketManager = it }
        // Connection is opened before the handlers are attached, on whichever manager is current
        // after the lookup above.
        socketManager.connect()
        if (status == 0) {
            socketManager.onEvent("new_interview_invite", newInterviewInviteListener);
        } else if (status == 1) {
            socketManager.onEvent("interview_invite_accepted_rejected", interviewInviteAcceptRejectListener)
            socketManager.onEvent("interview_start_button_active", interviewJoinButtonActiveListener);
        }else if (status == 2){
            socketManager.onEvent("interview_invite_accepted_rejected", interviewInviteAcceptRejectListener);
        }
    }

    /**
     * Built lazily once, so the very same listener object goes to onEvent here and to offEvent in
     * onCleared, which lets the removal match it.
     */
    private val newInterviewInviteListener: Emitter.Listener by lazy {
        Emitter.Listener {
            Timber.e("newInterviewInviteListener : " + it.firstOrNull().toString())
            val data = it.firstOrNull()
            // A payload that is not a JSONObject is silently ignored; a missing JobID makes get
            // throw a JSONException, which is logged and no signal is posted.
            if(data is JSONObject){
                try {
                    Timber.d("JobID : " + data.get("JobID"))
                    val result = data.get("JobID").toString()
                    // postValue rather than setValue because socket callbacks do not run on the
                    // main thread.
                    newInterviewInviteObserver.postValue(true)
                }catch (e:Exception){
                    Timber.w(e)
                }
            }
        }
    }

    /**
     * Only signals that the accepted list is stale; the screen must refetch it.
     */
    private val interviewInviteAcceptRejectListener: Emitter.Listener by lazy {
        Emitter.Listener {
            Timber.e("interviewInviteAcceptRejectListener : " + it.firstOrNull().toString())
            val data = it.firstOrNull()
            if(data is JSONObject){
                try {
                    Timber.e("JobID : " + data.get("JobID"))
                    val result = data.get("JobID").toString()
                    // For example a payload of {"JobID": 12} posts true here, and the JobID value
                    // itself is not passed on.
                    refreshAcceptedInterviewListObserver.postValue(true)
                }catch (e:Exception){
                    Timber.w(e)
                }
            }
        }
    }

    /**
     * Unlike the other two listeners, this one forwards the job id so the screen can tell which
     * interview's join button to enable.
     */
    private val interviewJoinButtonActiveListener: Emitter.Listener by lazy {
        Emitter.Listener {
            Timber.e("interviewJoinButtonActiveListener : " + it.firstOrNull().toString())
            val data = it.firstOrNull()
            if(data is JSONObject){
                try {
                    Timber.e("JobID : " + data.get("JobID"))
                    // getInt accepts a number or a numeric string, so {"JobID": "7"} posts 7,
                    // while a non-numeric value throws and is logged without posting.
                    val result = data.getInt("JobID")
                    enableJoinButtonObserver.postValue(result)
                }catch (e:Exception){
                    Timber.w(e)
                }
            }
        }
    }


    /**
     * Fetches the general interview list and publishes it through getInterviewListObserver.
     */
    fun getInterviewList(
        data: JSONObject,
        token: String
    ) {
        progress.postValue(true)
        // Loading is posted before subscribing so observers can show a pending state at once.
        interviewList.postValue(Resource.loading(null))
        compositeDisposable.add(
            mainRepository.getInterviewList(data, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    progress.postValue(false)
                    interviewList.postValue(Resource.success(it))
                }, {
                    progress.postValue(false)
                    try {
                        // A failure that is not an ANError makes this cast throw
                        // ClassCastException, which lands in the catch below and yields the
                        // generic message.
                        val anError = (it as ANError)
                        // The server's error body becomes the Resource message, with no data
                        // attached.
                        interviewList.postValue(Resource.error(anError.errorBody, null))
                    } catch (e: Exception) {
                        interviewList.postValue(Resource.error("Something went wrong", null))
                    }
                }

                )
        )
    }

    /**
     * Calls the same repository method as getInterviewList; only the request JSON and the LiveData
     * that receives the result differ.
     */
    fun getNewInterviewList(
        data: JSONObject,
        token: String
    ) {
        progress.postValue(true)
        newInterviewList.postValue(Resource.loading(null))
        compositeDisposable.add(
            mainRepository.getInterviewList(data, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    progress.postValue(false)
                    newInterviewList.postValue(Resource.success(it))
                }, {
                    progress.postValue(false)
                    try {
                        val anError = (it as ANError)
                        newInterviewList.postValue(Resource.error(anError.errorBody, null))
                    } catch (e: Exception) {
                        newInterviewList.postValue(Resource.error("Something went wrong", null))
                    }
                }

                )
        )
    }

    /**
     * Same repository call again, kept in its own LiveData so this result stays apart from the
     * other two list fetches.
     */
    fun getAcceptedInterviewList(
        data: JSONObject,
        token: String
    ) {
        progress.postValue(true)
        acceptedInterviewList.postValue(Resource.loading(null))
        compositeDisposable.add(
            mainRepository.getInterviewList(data, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    progress.postValue(false)
                    acceptedInterviewList.postValue(Resource.success(it))
                }, {
                    progress.postValue(false)
                    try {
                        val anError = (it as ANError)
                        acceptedInterviewList.postValue(Resource.error(anError.errorBody, null))
                    } catch (e: Exception) {
                        acceptedInterviewList.postValue(Resource.error("Something went wrong", null))
                    }
                }

                )
        )
    }

    /**
     * Uses the separate history endpoint but follows the same loading, success and error pattern.
     */
    fun getInterviewHistoryList(
        data: JSONObject,
        token: String
    ) {
        progress.postValue(true)
        historyInterviewList.postValue(Resource.loading(null))
        compositeDisposable.add(
            mainRepository.getInterviewHistoryList(data, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    progress.postValue(false)
                    historyInterviewList.postValue(Resource.success(it))
                }, {
                    progress.postValue(false)
                    try {
                        val anError = (it as ANError)
                        historyInterviewList.postValue(Resource.error(anError.errorBody, null))
                    } catch (e: Exception) {
                        historyInterviewList.postValue(Resource.error("Something went wrong", null))
                    }
                }

                )
        )
    }

    /**
     * Sends the accept or reject choice held in data; the reply is a SuccessResponse rather than a
     * list.
     */
    fun callAcceptRejectInterviewInviteApi(
        data: JSONObject,
        token: String
    ) {
        progress.postValue(true)
        acceptRejectInterviewInvite.postValue(Resource.loading(null))
        compositeDisposable.add(
            mainRepository.callAcceptRejectInterviewInviteApi(data, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    progress.postValue(false)
                    acceptRejectInterviewInvite.postValue(Resource.success(it))
                }, {
                    progress.postValue(false)
                    try {
                        val anError = (it as ANError)
                        acceptRejectInterviewInvite.postValue(Resource.error(anError.errorBody, null))
                    } catch (e: Exception) {
                        acceptRejectInterviewInvite.postValue(Resource.error("Something went wrong", null))
                    }
                }

                )
        )
    }

    /**
     * Leaves the shared progress flag alone, so a token fetch shows no spinner through progress.
     */
    fun getTwilioToken(
        data: JSONObject,
        token: String
    ) {
        twilioTokenObserver.postValue(Resource.loading(null))
        compositeDisposable.add(
            mainRepository.getTwilioToken(data, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    twilioTokenObserver.postValue(Resource.success(it))
                }, {
                    try {
                        val anError = (it as ANError)
                        twilioTokenObserver.postValue(Resource.error(anError.errorBody, null))
                    } catch (e: Exception) {
                        twilioTokenObserver.postValue(Resource.error("Something went wrong", null))
                    }
                }

                )
        )
    }

    /**
     * Same flow as getTwilioToken but through the email-based repository call and its own
     * LiveData.
     */
    fun getTwilioTokenEmail(
        data: JSONObject,
        token: String
    ) {
        twilioTokenEmailObserver.postValue(Resource.loading(null))
        compositeDisposable.add(
            mainRepository.getTwilioTokenEmail(data, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    twilioTokenEmailObserver.postValue(Resource.success(it))
                }, {
                    try {
                        val anError = (it as ANError)
                        twilioTokenEmailObserver.postValue(Resource.error(anError.errorBody, null))
                    } catch (e: Exception) {
                        twilioTokenEmailObserver.postValue(Resource.error("Something went wrong", null))
                    }
                }

                )
        )
    }

    /**
     * Each getter upcasts its MutableLiveData to LiveData so observers cannot post values
     * themselves.
     */
    fun getInterviewListObserver(): LiveData<Resource<InterviewListResponse>> {
        return interviewList
    }

    fun getNewInterviewListObserver(): LiveData<Resource<InterviewListResponse>> {
        return newInterviewList
    }

    fun getAcceptedInterviewListObserver(): LiveData<Resource<InterviewListResponse>> {
        return acceptedInterviewList
    }

    fun getInterviewHistoryListObserver(): LiveData<Resource<InterviewListResponse>> {
        return historyInterviewList
    }

    fun getAcceptRejectInterviewInviteObserver(): LiveData<Resource<SuccessResponse>> {
        return acceptRejectInterviewInvite
    }

    fun getTwilioTokenObserver(): LiveData<Resource<TwilioTokenResponse>> {
        return twilioTokenObserver
    }

    fun getTwilioTokenEmailObserver(): LiveData<Resource<TwilioTokenResponse>> {
        return twilioTokenEmailObserver
    }

    override fun onCleared() {
        super.onCleared()
        // The check avoids an UninitializedPropertyAccessException when initSocketManager was
        // never called or never obtained a manager.
        if (::socketManager.isInitialized) {
            // All three events are removed whatever status was used at registration.
            socketManager.offEvent("new_interview_invite", newInterviewInviteListener);
            socketManager.offEvent("interview_invite_accepted_rejected", interviewInviteAcceptRejectListener)
            socketManager.offEvent("interview_start_button_active", interviewJoinButtonActiveListener)
        }
        // Cancels any request still running so no result is posted after the view model is gone.
        compositeDisposable.dispose()
    }
}
