/*
 * Prepares the main activity for dependency injection. The component manager is built lazily with
 * double-checked locking, and a MainActivityInjector, registered in the constructor, injects the
 * activity once its context is available.
 */
package app.calendar;

import androidx.lifecycle.ViewModelProvider;

import app.crypto.BaseActivity2;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class MainActivityBase extends BaseActivity2 implements GeneratedComponentManager<Object> {
  public volatile ActivityComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  public MainActivityBase() {
    addOnContextAvailableListener(new MainActivityInjector(this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory through DefaultViewModelFactories, so view models obtained with
    // the default factory pass through the injection setup.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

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
}
