// Stand-in for Uniflow's UIState, UIEvent and Event (io.uniflow:uniflow-core, not served here).
package io.uniflow.core.flow.data

/** A state a screen renders; the view model keeps the current one. */
open class UIState {
    object Empty : UIState()
}

/** A one-time effect sent to the screen. */
open class UIEvent

/** Wraps an event so that it is handled once: take() gives it the first time, then null. */
class Event<out T>(private val content: T) {
    private var taken = false

    fun take(): T? = if (taken) null else content.also { taken = true }
}
