package app.dorsator;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import components.ComponentGenerator;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import viewmodels.ViewModelFactories;

/**
 * Base for the overlay activity. It supplies its component lazily and injects itself once a
 * context exists.
 */
public abstract class InjectableActivity extends AppCompatActivity implements ComponentGenerator {
   public volatile ActivityComponentManager componentManager;
   public final Object componentLock = new Object();

   public boolean injected = false;

   public InjectableActivity() {
      // The listener is registered in the constructor, so it is in place before the context
      // becomes available.
      addOnContextAvailableListener(new ActivityContextListener(this));
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return ViewModelFactories.activityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking on a volatile field builds the manager once, even across threads.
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
