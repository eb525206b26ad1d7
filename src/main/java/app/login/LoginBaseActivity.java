package app.login;

import androidx.lifecycle.ViewModelProvider;

import app.crypto.BaseActivity2;

/**
 * The listener casts this to LoginActivity, so every concrete subclass must be one.
 */
public abstract class LoginBaseActivity extends BaseActivity2 implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    /**
     * Holds a reference to the component manager, created on first use.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    /**
     * Lock used to protect the creation of the component manager.
     */
    public final Object componentLock = new Object();
    /**
     * Flag used to guarantee single injection.
     */
    public boolean injected = false;

    public LoginBaseActivity() {
    super();
    // Registered in the constructor so the listener exists before the context becomes available.
    addOnContextAvailableListener(new LoginContextListener(this));
  }

    /**
     * Returns the generated component used to inject dependencies into this activity,
     * creating the component manager on first use.
     */
    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the volatile field lets later calls skip the lock once the
        // manager exists.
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
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
  }
}
