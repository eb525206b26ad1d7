/*
 * Base for the auction bid activity that wires it into Hilt. The constructor registers an injector
 * listener, and generatedComponent lazily builds one ActivityComponentManager under a lock. The
 * view-model factory is wrapped with Hilt's activity factory.
 */
package app.basket5;

import androidx.lifecycle.ViewModelProvider;

import app.crypto.BaseActivity2;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class AuctionBidActivityBase extends BaseActivity2 implements GeneratedComponentManager<Object> {

    /**
     * Volatile so that the unlocked null check in generatedComponent sees a fully published
     * manager.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * AuctionBidInjector sets this before it injects, so injection runs at most once per instance.
     */
    public boolean injected = false;

    public AuctionBidActivityBase() {
        addOnContextAvailableListener(new AuctionBidInjector(this));
    }

    @Override // GeneratedComponentManager
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory creates Hilt view models and falls back to super's factory for other view
        // models.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
