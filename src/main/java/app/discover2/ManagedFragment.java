/*
 * Connects a fragment to Hilt injection. generatedComponent lazily creates one
 * FragmentComponentManager. initContext wraps the fragment's context once, and getContext and both
 * onAttach overloads go through it, so every later call shares that wrapper. On the first attach,
 * the fragment is injected by casting the generated component to ViewInjector and the fragment to
 * ShopFragment. Any subclass other than ShopFragment would fail that cast in onAttach.
 */
package app.discover2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.crypto.BaseFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class ManagedFragment extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
   public ViewComponentManager.FragmentContextWrapper contextWrapper;
   /**
    * Holds the result of isFragmentGetContextFixDisabled; getContext checks it to decide whether
    * to return null once the base context is gone.
    */
   public boolean contextFixEnabled;
   /**
    * Volatile so the double-checked creation in generatedComponent publishes a fully built manager
    * to other threads.
    */
   public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   /**
    * Set before injecting, so whichever onAttach overload runs first injects and the other skips.
    */
   public boolean injected = false;

   @Override
   public final Context getContext() {
      // Returns null only when there is no base context and the flag is false; otherwise the
      // cached wrapper is returned, even after the base context goes away.
      if (super.getContext() == null && !this.contextFixEnabled) {
         return null;
      } else {
         this.initContext();
         return this.contextWrapper;
      }
   }

   @Override
   public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final void initContext() {
      if (this.contextWrapper == null) {
         Context context = super.getContext();
         this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
         this.contextFixEnabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final Object generatedComponent() {
      // Double-checked lazy creation of the component manager.
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initContext();
      if (!this.injected) {
         this.injected = true;
         ViewInjector injector = (ViewInjector)this.generatedComponent();
         injector.inject((ShopFragment)this);
      }

   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
      dagger.hilt.internal.Preconditions.checkState(wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContext();
      if (!this.injected) {
         this.injected = true;
         ViewInjector injector = (ViewInjector)this.generatedComponent();
         injector.inject((ShopFragment)this);
      }

   }
}
