package com.syverix.uiToolkit.arch

import android.os.Looper
import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A [MutableLiveData] for one-shot events (navigation, toasts): a value set is delivered once, to
 * one observer, and is not delivered again after a configuration change re-subscribes.
 */
open class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Every observer shares one pending flag, so only the first wrapped observer to see a
        // value receives it.
        super.observe(owner) { value ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value)
            }
        }
    }

    @MainThread
    override fun setValue(value: T?) {
        // The flag is set before super.setValue because that call dispatches to active observers
        // straight away.
        pending.set(true)
        super.setValue(value)
    }
}

/**
 * Fires a [Unit] event. View models fire from background coroutines too, so off the main thread
 * the value is posted.
 */
fun SingleLiveEvent<Unit>.call() {
    // setValue is main-thread only, and off the main thread the value is posted instead. Several
    // posts before dispatch collapse into one event.
    if (Looper.myLooper() == Looper.getMainLooper()) {
        value = Unit
    } else {
        postValue(Unit)
    }
}
