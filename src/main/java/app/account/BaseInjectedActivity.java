/*
 * Base activity that builds its Hilt component lazily and gets injected when its context becomes
 * available, through the listener registered at construction. It also routes default view-model
 * creation through Hilt's activity factory.
 */
package app.account;

import androidx.lifecycle.ViewModelProvider;

import app.crypto.BaseActivity2;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseInjectedActivity extends BaseActivity2 implements GeneratedComponentManager<Object> {
   public final Object componentLock = new Object();
   public volatile ActivityComponentManager componentManager;
   public boolean injected = false;

   public BaseInjectedActivity() {
      // Registering in the constructor makes the listener present before the activity's context is
      // ready, which is when injection fires.
      this.addOnContextAvailableListener(new ActivityInjectionListener(this));
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking: the volatile field lets the unlocked read see a fully built
      // manager, and the lock stops two threads from each creating one.
      if(this.componentManager == null) {
         synchronized(this.componentLock) {
            if(this.componentManager == null) {
               this.componentManager = new ActivityComponentManager(this);
            }
         }
      }
      return this.componentManager.generatedComponent();
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hilt's factory receives the superclass factory to fall back on.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
