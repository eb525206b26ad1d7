/*
 * Combines Closeable with LifecycleObserver so one object can be closed by hand or by its
 * lifecycle, and the close override drops the checked IOException.
 */
package app.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.io.Closeable;

public interface ClosableLifecycleObserver extends Closeable, LifecycleObserver {

    /**
     * {@inheritDoc}
     *
     * On destroy, close this resource.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    void close();
}
