/*
 * Connects a fragment to Hilt injection. generatedComponent creates one FragmentComponentManager
 * on its first call. initContext builds one context wrapper, which getContext returns and around
 * which the inflater is cloned. Each onAttach overload injects the fragment as a HomeFragment
 * through FragmentInjector, and the injected flag limits this to the first attach, whichever
 * overload the platform calls. Subclasses must be HomeFragment, or the cast in onAttach fails.
 */
package app.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.crypto.BaseFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltFragment extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
   public ViewComponentManager.FragmentContextWrapper contextWrapper;
   /**
    * Taken from isFragmentGetContextFixDisabled at the first initContext; when false, getContext
    * returns null as soon as the base context is null.
    */
   public boolean contextFixEnabled;
   /**
    * Volatile so the double-checked lock in generatedComponent hands other threads a fully
    * constructed manager.
    */
   public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean injected = false;

   @Override
   public final Context getContext() {
      // Once built, the wrapper is never replaced, so later calls return that same wrapper.
      if (super.getContext() == null && !this.contextFixEnabled) {
         return null;
      } else {
         this.initContext();
         return this.contextWrapper;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final void initContext() {
      // Runs once: later calls see the wrapper and leave both it and the flag unchanged.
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
         // Set before the injector call, so a second attach does not inject again even if this
         // injection throws.
         this.injected = true;
         FragmentInjector injector = (FragmentInjector)this.generatedComponent();
         injector.inject((HomeFragment)this);
      }

   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Views inflated through the clone get a context wrapper tied to this fragment instead of
      // the bare inflater's context.
      return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
      // Passes on the first attach, or when the existing wrapper's activity is this same activity.
      dagger.hilt.internal.Preconditions.checkState(wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContext();
      if (!this.injected) {
         this.injected = true;
         FragmentInjector injector = (FragmentInjector)this.generatedComponent();
         injector.inject((HomeFragment)this);
      }

   }
}
