// Stand-in for Uniflow's LiveData observers (io.uniflow:uniflow-android, not served here): states and
// events of an AndroidDataFlow reach the handler on the main thread while the owner is started.
package io.uniflow.android.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import io.uniflow.android.AndroidDataFlow
import io.uniflow.core.flow.data.UIEvent
import io.uniflow.core.flow.data.UIState

fun LifecycleOwner.onStates(vm: AndroidDataFlow, handleStates: (UIState) -> Unit) {
    vm.dataStates.observe(this, Observer { handleStates(it) })
}

/** Each event is handled once, so an observer added later does not get old events again. */
fun LifecycleOwner.onEvents(vm: AndroidDataFlow, handleEvents: (UIEvent) -> Unit) {
    vm.dataEvents.observe(this, Observer { event -> event.take()?.let(handleEvents) })
}
