/*
 * Base for a BottomSheetDialogFragment that Hilt injects as a VariationSelectorBottomSheet. The
 * fragment's context is replaced by a FragmentContextWrapper, built once in initContextWrapper()
 * from the base context, and getContext() and onGetLayoutInflater() hand out wrapped contexts.
 * Both onAttach overloads build that wrapper and then inject once through the injector taken from
 * generatedComponent(). generatedComponent() creates the FragmentComponentManager lazily under
 * componentLock.
 */
package app.modular.product;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class BaseHiltBottomSheet extends BottomSheetDialogFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * Null until the first initContextWrapper() call and not replaced after that.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Holds FragmentGetContextFix.isFragmentGetContextFixDisabled for the base context; when true,
   * getContext() keeps returning the wrapper after the base context is gone instead of null.
   */
  public boolean contextInitialized;

  /**
   * Volatile so that the double-checked creation in generatedComponent() publishes a fully built instance.
   */
  public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManagerInstance;

  /**
   * Guards only the creation of componentManagerInstance.
   */
  public final Object componentLock = new Object();

  public boolean injected = false;

  /**
   * Returns the wrapped context, or null while the fragment has no context yet.
   */
  @Override
  public final Context getContext() {
    if (super.getContext() == null && !contextInitialized) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  /**
   * Creates the ContextWrapper once, from the base context.
   */
  public final void initContextWrapper() {
    if (contextWrapper == null) {
      Context context = super.getContext();
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
      contextInitialized = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // ViewModels are built through Hilt's fragment factory, which is given the default factory to
    // wrap.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
    // On a repeated attach the existing wrapper must belong to the same activity; otherwise
    // checkState throws IllegalStateException with the message below.
    dagger.hilt.internal.Preconditions.checkState(
        wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initContextWrapper();
    // Injection happens on attach, so injected fields are ready before onCreate runs.
    if (!injected) {
      injected = true;
      ((VariationSelectorBottomSheet_GeneratedInjector) generatedComponent()).injectVariationSelectorBottomSheet(
          (VariationSelectorBottomSheet) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((VariationSelectorBottomSheet_GeneratedInjector) generatedComponent()).injectVariationSelectorBottomSheet(
          (VariationSelectorBottomSheet) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater standardInflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned onto a context wrapper bound to this fragment.
    return standardInflater.cloneInContext(
        dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(standardInflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked: once the manager exists, the unlocked read skips the lock entirely.
    if (componentManagerInstance == null) {
      synchronized (componentLock) {
        if (componentManagerInstance == null) {
          componentManagerInstance = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
        }
      }
    }

    return componentManagerInstance.generatedComponent();
  }
}
