/*
 * Base for the web view activity that lazily builds one Hilt activity component and injects the
 * activity through WebViewContextListener on first context. View models come from a Hilt-wrapped
 * default factory.
 */
package app.checkout3;

import androidx.lifecycle.ViewModelProvider;

import app.crypto.BaseActivity2;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class WebViewBaseActivity extends BaseActivity2 implements GeneratedComponentManager<Object> {

    public final Object componentLock = new Object();

    public volatile ActivityComponentManager componentManager;

    public boolean injected = false;

    public WebViewBaseActivity() {
        // Registering in the constructor ensures the listener exists before the first context is
        // available.
        addOnContextAvailableListener(new WebViewContextListener(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field: the lock is taken only while the manager
        // is unset, and the inner check keeps it to one instance.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
