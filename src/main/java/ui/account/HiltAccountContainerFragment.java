/*
 * Lets a Hilt component inject the account container fragment. Both attach callbacks call super,
 * create the fragment context wrapper via initContext, then cast generatedComponent's result to
 * AccountContainerFragmentInjector and inject only once. getContext and onGetLayoutInflater return
 * that wrapper, or an inflater built on one, in place of the host context. The component manager
 * is built lazily under componentLock, and ViewModel creation goes through Hilt's default factory.
 */
package ui.account;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.crypto.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base for the account tab container. It wraps the context and inflater and injects members once on
 * attach. The concrete subclass must be AccountContainerFragment.
 */
public abstract class HiltAccountContainerFragment extends BaseFragment implements GeneratedComponentManager<Object> {
  /**
   * Assigned only inside initContext, and only while it is still null. It remains null until
   * attach or a getContext call made with a host context present.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  // When set, getContext() keeps returning the wrapper even without a host context.
  public boolean contextAttached;

  /**
   * Volatile so that a manager created under the lock by one thread is fully visible to the
   * unlocked check on another.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Both attach overloads set this before injecting, so a second attach, or both overloads firing,
   * never injects twice.
   */
  public boolean injected = false;

  @Override
  @Nullable
  public final Context getContext() {
    // Without a host context and with the flag unset, this returns null like a plain Fragment.
    // Otherwise it lazily builds the wrapper and returns it instead of the host context.
    if (super.getContext() == null && !this.contextAttached)
      return null; 
    initContext();
    return this.contextWrapper;
  }

  @Override
  @NonNull
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands super's default factory to Hilt's fragment factory, which builds ViewModels with that
    // default still available to it.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initContext() {
    if (this.contextWrapper == null) {
      Context superContext = super.getContext();
      this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(superContext, this);
      // The flag comes from the host context at the moment the wrapper is created. Because the
      // null guard skips later calls, it is never re-read.
      this.contextAttached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    } 
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the first check skips the lock once a manager exists, and the second
    // keeps two racing threads from creating two managers.
    if (this.componentManager == null)
      synchronized (this.componentLock) {
        if (this.componentManager == null)
          this.componentManager = new FragmentComponentManager(this); 
      }  
    return this.componentManager.generatedComponent();
  }

  @Override
  @CallSuper
  public final void onAttach(@NonNull Context context) {
    super.onAttach(context);
    // Placed after super.onAttach so that super.getContext() returns the host context the wrapper
    // is built on. The cast to AccountContainerFragment throws ClassCastException for any other
    // subclass.
    initContext();
    if (!this.injected) {
      this.injected = true;
      ((AccountContainerFragmentInjector)generatedComponent()).injectAccountContainerFragment((AccountContainerFragment)this);
    } 
  }

  @Override
  @NonNull
  public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries a fragment-bound wrapper, so every view inflated for this
    // fragment gets that context instead of the activity's.
    return superLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
  }

  @Override
  @Deprecated
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
    // If an earlier attach already built a wrapper, the incoming activity must be the one that
    // wrapper wraps. Otherwise the precondition fails before injection is reached.
    dagger.hilt.internal.Preconditions.checkState(
        (fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    if (!this.injected) {
      this.injected = true;
      ((AccountContainerFragmentInjector)generatedComponent()).injectAccountContainerFragment((AccountContainerFragment)this);
    } 
  }
}
