/*
 * Holds interview-screen state: a Resource-wrapped list of accepted candidates loaded through the
 * repository, plus two socket events turned into LiveData. initSocketManager must run before
 * emitDisconnectInterviewCall and before the ViewModel is cleared, because socketManager is
 * lateinit and both of those use it. The listeners use postValue, which is valid from any thread.
 * onCleared removes the same listener instances that initSocketManager registered.
 */
package com.syvitra.dataNew.viewModel

import androidx.lifecycle.LiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syvitra.data.SocketManager
import com.syvitra.data.model.interviewAcceptedCandidatesList.AcceptedCandidateList
import com.syvitra.dataNew.REPOSITORY.MainRepositoryClass
import com.syvitra.utils.Resource
import com.syvitra.utils.SocketUtils
import io.socket.emitter.Emitter
import javax.inject.Inject
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

@HiltViewModel
class GroupInterviewViewModel @Inject constructor(
    private val mainRepositoryClass: MainRepositoryClass
) : ViewModel() {
    /**
     * Assigned only in initSocketManager; reading it before then throws
     * UninitializedPropertyAccessException, including from onCleared.
     */
    private lateinit var socketManager: SocketManager
    private val interviewCallEndedObserver = MutableLiveData<Boolean>()
    private val muteCandidateObserver = MutableLiveData<String>()
    //socket
    private val interviewCallEndedListener: Emitter.Listener by lazy {
        // Any JSONObject payload counts as the call having ended: its content is ignored and true
        // is posted. Empty or non-JSONObject payloads are only logged.
        Emitter.Listener { os ->
            Timber.d("interviewCallEndedListener : " + os.firstOrNull())
            if ((os.firstOrNull()) is JSONObject) {
                try {
                    interviewCallEndedObserver.postValue(true)
                } catch (e: Exception) {
                    Timber.w(e)
                }
            }
        }
    }
    /**
     * lazy keeps a single listener instance, so offEvent in onCleared receives the same object
     * that was passed to onEvent.
     */
    private val muteCandidateListener: Emitter.Listener by lazy {
        Emitter.Listener { os ->
            Timber.d("muteCandidateListener : " + os.firstOrNull())
            if ((os.firstOrNull()) is JSONObject) {
                try {
                    val data = os.firstOrNull() as JSONObject
                    // getString throws JSONException if "sid" is absent; the catch logs it and
                    // nothing is posted.
                    muteCandidateObserver.postValue(data.getString("sid"))
                } catch (e: Exception) {
                    Timber.w(e)
                }
            }
        }
    }
    //live data observer
    fun get_interviewCallEndedObserver(): LiveData<Boolean> {
        return interviewCallEndedObserver
    }
    fun get_muteCandidateObserver(): LiveData<String> {
        return muteCandidateObserver
    }
    //live data
    internal val acceptedCandidateList: MutableLiveData<Resource<AcceptedCandidateList?>?> = MutableLiveData()

    //live data observer
    fun get_acceptedCandidateList(): LiveData<Resource<AcceptedCandidateList?>?> {
        return acceptedCandidateList
    }

    /**
     * Turns any exception thrown in getAcceptedCandidateList's coroutine, such as a failed network
     * call, into a generic error Resource.
     */
    private val exceptionHandlerAccCand = object :
        CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            acceptedCandidateList.postValue(Resource.error("Something went wrong", null))
        }
    }
    /**
     * token and body go unchanged to the repository. Each call launches an independent job, so
     * overlapping calls can post their results in either order.
     */
    fun getAcceptedCandidateList(
        token: String,body:MutableMap<String, String>
    ) = viewModelScope.launch(exceptionHandlerAccCand) {
        acceptedCandidateList.postValue(Resource.loading(null))
        val response = mainRepositoryClass.getAcceptedCandidateList(token,body)
        if (response.isSuccessful) {
            acceptedCandidateList.postValue(Resource.success(response.body()))
        } else {
            acceptedCandidateList.postValue(Resource.errorRetrofit(response.errorBody(), null))
        }
    }

    fun initSocketManager(token: String, userId: String) {
        // If SocketUtils returns null, socketManager keeps any earlier value. On a first call it
        // stays uninitialised, and connect() then throws.
        SocketUtils.getInstance(token, userId)?.let { socketManager = it }
        socketManager.connect()
        // These event names must match the ones passed to offEvent in onCleared, or the listeners
        // stay registered.
        socketManager.onEvent("interview_call_ended_by_employer", interviewCallEndedListener)
        socketManager.onEvent("muteByEmployer", muteCandidateListener)
    }
    @Throws(JSONException::class)
    fun emitDisconnectInterviewCall(userId:String, applicationId:String){
        val emitJSONObject = JSONObject()
        emitJSONObject.put("application_id",applicationId)
        emitJSONObject.put("user_id",userId)
        socketManager.emit("disconnect_interview_call", emitJSONObject)
    }

    /**
     * Only the two listeners are removed here; the socket connection itself is not closed.
     */
    override fun onCleared() {
        super.onCleared()
        socketManager.offEvent("interview_call_ended_by_employer", interviewCallEndedListener)
        socketManager.offEvent("muteByEmployer", muteCandidateListener)
    }
}
