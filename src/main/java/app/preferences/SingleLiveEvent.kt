package app.preferences

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.MutableLiveData
import logging.Logger
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The SingleLiveEvent class extends MutableLiveData and ensures that an observed event is consumed only once.
 * It is designed to handle LiveData events that should only trigger an observer's task once, even
 * if there are multiple observers.
 *
 * @param T The type of data held by this LiveData.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {
  private val pending = AtomicBoolean(false)

  override fun observe(
    owner: LifecycleOwner,
    observer: Observer<in T>,
  ) {
    // Only one observer receives each value, so a second active observer is logged.
    if (hasActiveObservers()) {
      Logger.warn("SingleLiveEvent")
    }

    super.observe(
      owner,
      Observer<T> {
        // compareAndSet lets the first wrapper to run consume the value; the others skip it.
        if (pending.compareAndSet(true, false)) {
          observer.onChanged(it)
        }
      },
    )
  }

  override fun setValue(value: T?) {
    // This is set before dispatch so the wrapped observer sees it true.
    pending.set(true)
    super.setValue(value)
  }

  companion object {
    const val DEFAULT_VERSION = 0
  }
}
