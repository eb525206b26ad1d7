/*
 * Base fragment that connects SubscriptionManagementFragment to Hilt. On attach it builds a
 * wrapped fragment context once, then fetches the fragment component, which is created lazily
 * under a lock. It injects the fragment a single time, guarded by the injected flag. getContext
 * and onGetLayoutInflater hand out wrapped contexts, so views inflated here can reach the fragment
 * component. Both onAttach overloads run the same steps, and the Activity overload also checks
 * that a reattach uses the same activity.
 */
package app.hilt.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.crypto.BaseFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltFragment extends BaseFragment implements GeneratedComponentManager<Object> {

  /**
   * Fragment-scoped wrapper around the host context, created once by initContextWrapper and
   * returned from getContext.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;
  /**
   * Holds Hilt's getContext-fix flag for the host context; when true, getContext keeps returning
   * the wrapper after the base context becomes null.
   */
  public boolean hiltContext;

  public volatile FragmentComponentManager fragmentComponentManager;

  public final Object lock = new Object();

  public boolean injected = false;

  @Override
  public final Context getContext() {
    // After detach the base context is null, and null is returned unless hiltContext was set when
    // the wrapper was built.
    if (super.getContext() == null && !hiltContext) {
      return null;
    }
    // Builds the wrapper on first use when a base context exists but no wrapper has been made yet.
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Create a new ContextWrapper if needed.
   */
  public final void initContextWrapper() {
    // Only the first call builds anything, and onAttach(Activity) relies on that kept wrapper to
    // detect a different activity.
    if (contextWrapper == null) {
      contextWrapper =
          (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read from the same base context the wrapper was built on.
      hiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Creates the component manager once (double-checked locking) and returns its component.
   */
  @Override
  public final Object generatedComponent() {
    if (fragmentComponentManager == null) {
      synchronized (lock) {
        if (fragmentComponentManager == null) {
          fragmentComponentManager = new FragmentComponentManager(this);
        }
      }
    }
    return fragmentComponentManager.generatedComponent();
  }

  @Override
  public final void onAttach(Context context) {
    // The wrapper is built only after super.onAttach has run.
    super.onAttach(context);
    initContextWrapper();
    // super.onAttach(Context) may call onAttach(Activity), which injects first; this flag then
    // prevents a second injection here.
    if (!injected) {
      injected = true;
      ((FragmentInjector) generatedComponent()).injectFragment((SubscriptionManagementFragment) this);
    }
  }

  /**
   * Returns the default inflater cloned with a fragment context wrapper.
   */
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning keeps the base inflater's settings while giving inflated views a new fragment-scoped
    // wrapper, separate from the contextWrapper field.
    return layoutInflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);

    // An existing context wrapper must belong to the same activity.
    ViewComponentManager.FragmentContextWrapper preM = contextWrapper;
    // Fails fast if the fragment is attached to a second activity, because the existing wrapper is
    // tied to the first one.
    Preconditions.checkState(
        preM == null || FragmentComponentManager.findActivity(preM) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // Does nothing when a wrapper already exists, so reattaching to the same activity keeps the
    // original wrapper.
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((FragmentInjector) generatedComponent()).injectFragment((SubscriptionManagementFragment) this);
    }
  }
}
