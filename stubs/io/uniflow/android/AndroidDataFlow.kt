// Stand-in for Uniflow's AndroidDataFlow (io.uniflow:uniflow-android, not served here): a ViewModel
// holding the current UIState and publishing states and events through LiveData on the main thread.
package io.uniflow.android

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.uniflow.core.flow.data.Event
import io.uniflow.core.flow.data.UIEvent
import io.uniflow.core.flow.data.UIState

abstract class AndroidDataFlow(defaultState: UIState = UIState.Empty) : ViewModel() {
    private val mainHandler = Handler(Looper.getMainLooper())
    private val states = MutableLiveData(defaultState)
    private val events = MutableLiveData<Event<UIEvent>>()

    val dataStates: LiveData<UIState> get() = states
    val dataEvents: LiveData<Event<UIEvent>> get() = events

    /** The current state; it changes at once on setState, observers get it on the main thread. */
    var state: UIState = defaultState
        private set

    fun setState(state: UIState) {
        this.state = state
        onMain { states.value = state }
    }

    fun sendEvent(event: UIEvent) {
        onMain { events.value = Event(event) }
    }

    private fun onMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
    }
}
