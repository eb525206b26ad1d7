/*
 * Base fragment that hands out a Hilt context wrapper instead of the host context. It lazily
 * builds one FragmentComponentManager and injects itself as a DorsaTorFragment through
 * ActivityInjector on first attach. Both onAttach overloads create the wrapper and inject, sharing
 * the injected flag so that injection runs at most once. The Activity overload also rejects
 * reattachment to a different activity.
 */
package app.dorsator;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import app.crypto.BaseFragment;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class InjectableFragment extends BaseFragment implements GeneratedComponentManager<Object> {
   public ContextWrapper contextWrapper;
   /**
    * Copied from FragmentGetContextFix when the wrapper is built; when true, getContext returns
    * the wrapper even after the host context is gone.
    */
   public boolean hasBaseContext;
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean injected = false;

   @Override
   public final Context getContext() {
      // Before attach no wrapper can be built, so null is returned; once hasBaseContext is true,
      // the wrapper is returned even if the host context is null.
      if (super.getContext() == null && !hasBaseContext) {
         return null;
      }
      ensureContextWrapper();
      return contextWrapper;
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final void ensureContextWrapper() {
      // Built once per fragment instance; later calls keep the first wrapper even if the host
      // context changes, which the check in the Activity onAttach guards against.
      if (contextWrapper == null) {
         Context context = super.getContext();
         contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
         hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final Object generatedComponent() {
      if (componentManager == null) {
         synchronized (componentLock) {
            if (componentManager == null) {
               componentManager = new FragmentComponentManager(this);
            }
         }
      }
      return componentManager.generatedComponent();
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      ensureContextWrapper();
      if (!injected) {
         injected = true;
         ((ActivityInjector) generatedComponent())
               .inject((DorsaTorFragment) this);
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Views inflated by the returned inflater see a context wrapped for this fragment rather
      // than the raw inflater context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      Preconditions.checkState(
            contextWrapper == null
                  || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! "
                  + "Hilt Fragments should not be retained."
      );
      ensureContextWrapper();
      if (!injected) {
         injected = true;
         ((ActivityInjector) generatedComponent())
               .inject((DorsaTorFragment) this);
      }
   }
}
