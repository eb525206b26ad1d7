/*
 * Injects a Firebase messaging service on its first onCreate, before
 * FirebaseMessagingService.onCreate runs. The component comes from a ServiceComponentManager
 * created lazily, once per service instance.
 */
package app.di;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.dorravex.android.application.MessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

public abstract class GeneratedMessagingService extends FirebaseMessagingService implements
    dagger.hilt.internal.GeneratedComponentManager<Object> {
  public final Object componentLock = new Object();

  /**
   * Volatile so that the double-checked locking in generatedComponent() never lets another thread see a partly
   * built manager.
   */
  public volatile ServiceComponentManager componentManager;

  @Override
  public final Object generatedComponent() {
    // Double-checked locking
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ServiceComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public boolean injected = false;

  @Override
  public final void onCreate() {
    if (!injected) {
      injected = true;
      ((MessagingServiceInjector) generatedComponent()).injectMessagingService(
              (MessagingService) this
      );
    }

    super.onCreate();
  }
}
