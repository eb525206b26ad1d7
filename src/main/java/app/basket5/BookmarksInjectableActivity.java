/*
 * Abstract activity that builds its Hilt ActivityComponentManager on first use and injects itself
 * once. The constructor registers a BookmarksActivityInjector, which on the context callback calls
 * generatedComponent and injects through the result. The view model factory wraps the inherited
 * default with Hilt's activity factory.
 */
package app.basket5;

import androidx.lifecycle.ViewModelProvider;

import app.crypto.BaseActivity2;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class BookmarksInjectableActivity extends BaseActivity2 implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Volatile, so a thread passing the unlocked null check in generatedComponent sees a fully
     * built manager; the second check under the lock keeps a single manager.
     */
    public volatile ActivityComponentManager componentManager = null;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BookmarksInjectableActivity() {
        addOnContextAvailableListener(new BookmarksActivityInjector(this));
    }

    // Creates the component manager on first use.
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
