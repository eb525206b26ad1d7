package app.login;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class NotificationPermissionBaseActivity extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {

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

    public NotificationPermissionBaseActivity() {
    super();
    addOnContextAvailableListener(new NotificationPermissionContextListener(this));
  }

    /**
     * Returns the generated component used to inject dependencies into this activity,
     * creating the component manager on first use.
     */
    @Override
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
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
  }

}
