/*
 * Base fragment with the same Hilt wiring as HiltBaseFragment: a fragment-aware context wrapper, a
 * lazily built component, and Hilt's view-model factory. Injection here casts the component to
 * ResultListener and calls accept with this fragment cast to EmailContactFragment. Only an
 * EmailContactFragment subclass can attach without a ClassCastException.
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

public abstract class HiltBaseFragmentAlt extends BaseFragment implements GeneratedComponentManager<Object> {
   public boolean contextInitialized;
   public final Object componentLock = new Object();
   public volatile FragmentComponentManager componentManager;
   public boolean injected = false;
   public ViewComponentManager.FragmentContextWrapper contextWrapper;

   @Override
   public final Context getContext() {
      // Null before the first attach, and after detach unless contextInitialized is set; in every
      // other case the single cached wrapper is returned.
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

   public final void initContextWrapper() {
      if(this.contextWrapper == null) {
         Context context = super.getContext();
         this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(context, this);
         // A true answer from the context-fix flag makes getContext keep handing out the wrapper
         // even after the fragment loses its base context.
         this.contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final Object generatedComponent() {
      // The volatile field plus lock guarantee a single FragmentComponentManager per fragment
      // under concurrent first calls.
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
      // The Context overload's super call usually runs onAttach(Activity) too; the never-reset
      // injected flag ensures accept runs once per fragment.
      super.onAttach(context);
      this.initContextWrapper();
      if(!this.injected) {
         this.injected = true;
         ((ResultListener)this.generatedComponent()).accept((EmailContactFragment)this);
      }

   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Each call makes its own wrapper around the inflater, so inflated views can locate this
      // fragment through their context.
      return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
      // An existing wrapper must point at the activity now attaching; re-attaching to another
      // activity fails here with the given message.
      Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContextWrapper();
      if(!this.injected) {
         this.injected = true;
         ((ResultListener)this.generatedComponent()).accept((EmailContactFragment)this);
      }

   }
}
