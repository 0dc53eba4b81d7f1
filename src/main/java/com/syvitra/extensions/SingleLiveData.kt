package com.syvitra.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A LiveData that delivers each value once. A screen that observes it again (after a rotation or
 * coming back from the back stack) does not get the last result replayed. With several observers
 * only the first one told gets the value.
 */
class SingleLiveData<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) { value ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value)
            }
        }
    }

    /**
     * postValue ends here too, on the main thread.
     */
    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }
}
