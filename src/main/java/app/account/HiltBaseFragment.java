/*
 * Base fragment that gives its subclass Hilt injection and a fragment-aware context. On attach it
 * builds a FragmentContextWrapper around the host context. It then injects once by casting the
 * lazily created component to FragmentInjector and itself to DismissibleFragment. getContext and
 * the layout inflater hand out wrappers that lead back to this fragment, and view models come from
 * Hilt's fragment factory.
 */
package app.account;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.crypto.BaseFragment;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltBaseFragment extends BaseFragment implements GeneratedComponentManager<Object> {
   public boolean contextInitialized;
   public final Object componentLock = new Object();
   public volatile FragmentComponentManager componentManager;
   public boolean injected = false;
   public ViewComponentManager.FragmentContextWrapper contextWrapper;

   @Override
   public final Context getContext() {
      // Returns null before the first attach, and after detach unless contextInitialized was set;
      // otherwise it returns the cached wrapper, even when super.getContext() is by then null.
      if(super.getContext() == null && !this.contextInitialized) {
         return null;
      } else {
         this.initContextWrapper();
         return this.contextWrapper;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   /**
    * The wrapper is built only once and keeps the base context seen on that first call; later
    * calls and attaches reuse it.
    */
   public final void initContextWrapper() {
      if(this.contextWrapper == null) {
         Context context = super.getContext();
         this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(context, this);
         // When the getContext fix is reported disabled, contextInitialized becomes true and
         // getContext keeps returning the wrapper after the base context is gone.
         this.contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking with the volatile field: at most one FragmentComponentManager is
      // created even if threads race here.
      if(this.componentManager == null) {
         synchronized(this.componentLock) {
            if(this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }
      return this.componentManager.generatedComponent();
   }

   @Override
   public final void onAttach(Context context) {
      // super.onAttach(Context) normally calls onAttach(Activity) as well, so the injected flag
      // keeps injection to one run. The flag is never reset, so a later re-attach does not inject
      // again.
      super.onAttach(context);
      this.initContextWrapper();
      if(!this.injected) {
         this.injected = true;
         ((FragmentInjector)this.generatedComponent()).injectHiltBaseFragment((DismissibleFragment)this);
      }

   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // A new wrapper around the inflater is made on each call, so every view inflated through it
      // gets a context from which this fragment can be found.
      return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
      // If a wrapper already exists, it must belong to the activity now attaching; a second attach
      // to a different activity fails this check with the given message.
      Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContextWrapper();
      if(!this.injected) {
         this.injected = true;
         ((FragmentInjector)this.generatedComponent()).injectHiltBaseFragment((DismissibleFragment)this);
      }

   }
}
