/*
 * Wires an OccasionsFragment into dependency injection through ViewFragmentComponent. It wraps the
 * host context once in ensureContext, creates the FragmentComponentManager lazily under
 * componentLock, and injects on the first onAttach call of either overload. getContext, the layout
 * inflater and the attach check all read the same contextWrapper field.
 */
package app.calendar;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.crypto.BaseFragment;
import app.util.IntRanges;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltOccasionsFragment extends BaseFragment implements GeneratedComponentManager<Object> {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;
  /**
   * Records isFragmentGetContextFixDisabled at the moment the wrapper is built; it decides what
   * getContext returns after the base context disappears.
   */
  public boolean contextReady;
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  @Override
  public final Context getContext() {
    // Returns null only when there is no base context and the flag is false; otherwise it returns
    // the stored wrapper, creating it if needed.
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    ensureContext();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void ensureContext() {
    if (contextWrapper == null) {
      // Relies on super.onAttach having run, because it wraps super.getContext(). The null check
      // means later attaches keep the first wrapper.
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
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
    // The wrapper is ready before injection, and the injected flag stops the Activity overload
    // from injecting a second time.
    ensureContext();
    if (!injected) {
      injected = true;
      ViewFragmentComponent component = (ViewFragmentComponent) generatedComponent();
      OccasionsFragment fragment = (OccasionsFragment) this;
      component.injectViewFragment(fragment);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning with the wrapper means views this fragment inflates see a context tied to this
    // fragment.
    return layoutInflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);

    boolean sameActivity;
    ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
    // The wrapper is read before ensureContext. A first attach sees null and passes; a re-attach
    // passes only if the wrapper resolves to the same activity.
    if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
      sameActivity = false;
    } else {
      sameActivity = true;
    }
    IntRanges.checkState(
        sameActivity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");

    ensureContext();
    if (!injected) {
      injected = true;
      ViewFragmentComponent component = (ViewFragmentComponent) generatedComponent();
      OccasionsFragment fragment = (OccasionsFragment) this;
      component.injectViewFragment(fragment);
    }
  }
}
