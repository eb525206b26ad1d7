package app.login;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class NotificationPermissionBaseActivity extends AppCompatActivity implements ts.b {

    /**
     * Holds a reference to the component manager, created on first use.
     */
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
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
    public final Object l() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                   componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        return componentManager.l();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return rs.a_2.a(
                this, super.getDefaultViewModelProviderFactory());
  }

}
