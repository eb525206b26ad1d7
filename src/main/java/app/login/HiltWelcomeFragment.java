package app.login;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.crypto.BaseFragment;

/**
 * Both onAttach overloads cast this to WelcomeFragment, so any other subclass fails at injection.
 */
public abstract class HiltWelcomeFragment extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /** Context available flag for create view. */
    public boolean contextAvailable;
    /**
     * Context wrapper handed out by {@link #getContext()}, created on first use.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    /**
     * Lock used to protect the creation of the component manager.
     */
    public final Object componentLock = new Object();
    /**
     * Flag used to guarantee single injection.
     */
    public boolean injected = false;

    public HiltWelcomeFragment() {
        super();
    }

  @Override
  public final Context getContext() {
    // Returns null only when there is no host context and contextAvailable is false. Otherwise it
    // always returns the wrapper, never the raw context.
    if (super.getContext() == null && !contextAvailable) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Builds the wrapper once from the current host context. contextAvailable is set only here, at
   * the same moment.
   */
  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper =
        (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextAvailable = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Returns the generated component used to inject dependencies into this fragment,
   * creating the component manager on first use.
   */
  @Override
  public final Object generatedComponent() {
    // Double-checked creation guarded by componentLock. The volatile field lets later calls skip
    // the lock.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {

              componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);

        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // Runs on every attach, but the wrapper is built only on the first.
    ensureContextWrapper();
    // Both onAttach overloads share this flag, so injection happens once even if both are called.
    if (!injected) {
      injected = true;
      ((WelcomeFragmentInjector) generatedComponent()).injectWelcomeFragment((WelcomeFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each inflater gets a new wrapper around itself, unlike getContext, which reuses one wrapper.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fail if the fragment is attached again to a different activity.
    ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
    // A wrapper left from an earlier attach must belong to this same activity. A fragment kept
    // across a new activity stops here.
    dagger.hilt.internal.Preconditions.checkState(wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity,

        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((WelcomeFragmentInjector) generatedComponent()).injectWelcomeFragment((WelcomeFragment) this);
    }
  }

}
