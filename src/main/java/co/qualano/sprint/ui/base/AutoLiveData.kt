/*
 * LiveData that delivers each set or post at most once. Both writes raise a pending flag, and the
 * wrapped observer clears it before forwarding, so re-observing after the value was consumed does
 * not replay it.
 */
package co.qualano.sprint.ui.base

import android.os.Looper
import android.util.Log
import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class AutoLiveData<T> : MutableLiveData<T>() {

    private val mPending = AtomicBoolean(false)

    fun autoValue(value: T?) {
        // Writes synchronously when already on the main looper, and otherwise queues the value
        // through postValue.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            setValue(value)
        } else {
            postValue(value)
        }
    }


    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasActiveObservers()) {
            Log.d(
                "AutoLiveData",
                "Multiple observers registered but only one will be notified of changes."
            )
        }

        // Only deliver a value once per set/post
        super.observe(owner) { value ->
            if (mPending.compareAndSet(true, false)) {
                // With several observers, only the first one to clear the flag is notified,
                // because the rest then find it already false.
                observer.onChanged(value)
            }
        }
    }

    override fun postValue(value: T?) {
        mPending.set(true)
        super.postValue(value)
    }

    @MainThread
    override fun setValue(value: T?) {
        mPending.set(true)
        super.setValue(value)
    }

    @MainThread
    fun cancel() {
        setValue(null)
    }
}
