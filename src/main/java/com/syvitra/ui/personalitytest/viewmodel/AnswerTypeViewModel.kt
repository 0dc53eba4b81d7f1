/*
 * Holds the network state for the personality test screens: answer types, questions and answer
 * submission. Each request method posts loading to its own private LiveData and runs the
 * MainRepository call on an IO thread. When the call ends, it posts either the success value or an
 * error message, while the shared progress LiveData stays true for the duration. Screens observe
 * the results through the parameterless overloads and getAnswertypes. All subscriptions go into
 * one CompositeDisposable that is disposed in onCleared, which drops pending requests once the
 * ViewModel is cleared.
 */
package com.syvitra.ui.personalitytest.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.androidnetworking.error.ANError
import com.syvitra.data.model.instruction.AnswerType
import com.syvitra.data.model.personalityTest.PersonalityTestResponse
import com.syvitra.data.model.questions.QuestionResponse
import com.syvitra.data.model.questions.submit.SubmitAnswer
import com.syvitra.data.repository.MainRepository
import com.syvitra.utils.Prefs
import com.syvitra.utils.Resource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

class AnswerTypeViewModel(private val mainRepository: MainRepository) : ViewModel() {
    private val answersLiveData = MutableLiveData<Resource<AnswerType>>()
    private val questionsLiveData = MutableLiveData<Resource<QuestionResponse>>()
    private val submitAnswerLiveData = MutableLiveData<Resource<PersonalityTestResponse>>()
    /**
     * Shared by all three requests, so one request ending sets it false even if another is still
     * running.
     */
    val progress = MutableLiveData<Boolean>()
    var submitAnswerInProcess = false  //true while a submission request is running

    private val compositeDisposable = CompositeDisposable()

    /**
     * Reads the token from Prefs, although the request methods below still take the token as a
     * parameter.
     */
    fun getToken(context: Context): String {
        return Prefs.getToken(context)
    }

    fun getAnswerTypes(data: JSONObject, token: String) {
        progress.postValue(true)
        // postValue lets these methods be called from any thread. The null data marks loading with
        // nothing to show yet.
        answersLiveData.postValue(Resource.loading(null))

        // subscribeOn runs the request on the IO pool, and observeOn delivers both callbacks on
        // the main thread.
        val allAnswers = mainRepository.getAnswerTypes(data, token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        compositeDisposable.add(
            allAnswers.subscribe({
                progress.postValue(false)
                answersLiveData.postValue(Resource.success(it))
            }, {
                progress.postValue(false)
                // A body such as {"message":"Invalid token"} posts "Invalid token". An error that
                // is not an ANError, a null or non-JSON body, or a missing message key all throw
                // here and fall through to the generic message.
                try {/* Here we are accessing the JSON Error body. */
                    val jObjError = JSONObject((it as ANError).errorBody)
                    val message = jObjError.get("message")

                    /* Here we are posting the retrieved error message. */
                    answersLiveData.postValue(Resource.error(message.toString(), null))
                } catch (e: Exception) {
                    answersLiveData.postValue(Resource.error("Something went wrong", null))
                }
            })
        )
    }

    /**
     * Follows the same flow as getAnswerTypes, but writes to questionsLiveData.
     */
    fun getQuestions(data: JSONObject, token: String) {
        progress.postValue(true)
        questionsLiveData.postValue(Resource.loading(null))
        val allQuestions = mainRepository
            .getQuestionTypes(data, token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        compositeDisposable.add(
            allQuestions.subscribe({
                progress.postValue(false)
                questionsLiveData.postValue(Resource.success(it))
            }, {
                progress.postValue(false)
                try {/* Here we are accessing the JSON Error body. */
                    val jObjError = JSONObject((it as ANError).errorBody)
                    val message = jObjError.get("message")

                    /* Here we are posting the retrieved error message. */
                    questionsLiveData.postValue(Resource.error(message.toString(), null))
                } catch (e: Exception) {
                    questionsLiveData.postValue(Resource.error("Something went wrong", null))
                }
            })
        )
    }

    fun submitAnswer(data: SubmitAnswer, token: String) {
        progress.postValue(true)
        // Set before the request starts and reset in both the success and the error callback, so
        // it is true only while this submission is pending.
        submitAnswerInProcess = true
        submitAnswerLiveData.postValue(Resource.loading(null))
        val submitAnswer = mainRepository
            .submitAnswer(data, token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        compositeDisposable.add(
            submitAnswer.subscribe({
                progress.postValue(false)
                submitAnswerInProcess = false
                submitAnswerLiveData.postValue(Resource.success(it))
            }, {
                progress.postValue(false)
                submitAnswerInProcess = false
                try {/* Here we are accessing the JSON Error body. */
                    // Uses the same error-body parsing and generic fallback as the other two
                    // requests.
                    val jObjError = JSONObject((it as ANError).errorBody)
                    val message = jObjError.get("message")
                    submitAnswerLiveData.postValue(Resource.error(message.toString(), null))
                } catch (e: java.lang.Exception) {
                    submitAnswerLiveData.postValue(Resource.error("Something went wrong", null))
                }
            })
        )
    }

    /**
     * Exposed as read-only LiveData so observers cannot post into it.
     */
    fun getAnswertypes(): LiveData<Resource<AnswerType>> {
        return answersLiveData
    }

    fun getQuestions(): LiveData<Resource<QuestionResponse>> {
        return questionsLiveData
    }

    fun submitAnswer(): LiveData<Resource<PersonalityTestResponse>> {
        return submitAnswerLiveData
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing cancels any running requests, so their callbacks no longer post to the
        // LiveData after the ViewModel is cleared.
        compositeDisposable.dispose()
    }
}
