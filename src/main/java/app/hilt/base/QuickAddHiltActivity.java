/*
 * Base for QuickAddBottomSheetActivity that connects it to Hilt. The constructor registers a
 * QuickAddListener, which injects the activity once when a context becomes available.
 * generatedComponent creates the ActivityComponentManager lazily with a second null check inside a
 * lock and returns its component, and ViewModels use Hilt's activity factory around the superclass
 * default.
 */
package app.hilt.base;

import androidx.lifecycle.ViewModelProvider;

import app.crypto.BaseActivity2;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class QuickAddHiltActivity extends BaseActivity2 implements GeneratedComponentManager<Object> {

    public volatile ActivityComponentManager componentManager;

    /**
     * Dedicated monitor used only while building componentManager.
     */
    public final Object lock = new Object();

    /**
     * Set by QuickAddListener just before injection so later callbacks skip it.
     */
    public boolean injected = false;

    public QuickAddHiltActivity() {
        super();
        // Registered in the constructor so injection runs as soon as a context is available.
        addOnContextAvailableListener(new QuickAddListener(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Creates the component manager once (double-checked locking) and returns its component.
     */
    @Override
    public final Object generatedComponent() {
        // Because componentManager is volatile, this unsynchronized read sees either null or a
        // fully built manager.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
