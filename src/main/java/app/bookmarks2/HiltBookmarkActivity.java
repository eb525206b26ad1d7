/*
 * Activity base that supplies Hilt's activity component. The constructor registers an
 * ActivityContextListener that performs the one-time injection, generatedComponent lazily creates
 * the ActivityComponentManager, and the view-model factory is routed through Hilt's activity
 * defaults.
 */
package app.bookmarks2;

import androidx.lifecycle.ViewModelProvider;

import app.crypto.BaseActivity2;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltBookmarkActivity extends BaseActivity2 implements GeneratedComponentManager<Object> {

    public final Object lock = new Object();

    public volatile ActivityComponentManager componentManager;

    public boolean injected = false;

    public HiltBookmarkActivity() {
        // Injection is deferred to the context-available callback instead of running here in the
        // constructor.
        addOnContextAvailableListener(new ActivityContextListener(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Returns the activity component, creating its manager on first use.
     */
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // Checked twice around a lock on a volatile field, so concurrent first calls create
            // only one manager.
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

}
