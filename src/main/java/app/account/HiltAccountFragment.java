/*
 * Hilt base for a fragment that wraps the fragment's context in a Hilt context wrapper, builds one
 * FragmentComponentManager on demand, and injects the SettingsFragment subclass the first time
 * either onAttach overload runs. getContext, onGetLayoutInflater and the default view model
 * factory all return Hilt-aware versions, so code that uses them reaches this fragment's
 * component.
 */
package app.account;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.crypto.BaseFragment;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Injection base for SettingsFragment. Other subclasses fail the casts in onAttach.
 */
public abstract class HiltAccountFragment extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Set from the FragmentGetContextFix flag; when true, getContext keeps returning the wrapper
     * even while the superclass has no context.
     */
    public boolean contextReady;
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Lets only the first of the two onAttach paths inject, so injection happens once per
     * instance.
     */
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Before attachment the superclass gives null, so this returns null unless an earlier
        // initContext set contextReady.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        initContext();
        return this.contextWrapper;
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models requested from this fragment can be built with
        // Hilt's bindings.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContext() {
        // The wrapper is created once from the current context; later calls do nothing, so it
        // stays tied to the first attach.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            this.contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field and the second check under componentLock mean racing threads create
        // at most one manager.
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
        initContext();
        if (!this.injected) {
            // The flag is set before the injection call, so if injection throws, a later attach
            // does not try again.
            this.injected = true;
            ((SettingsFragment_GeneratedInjector) generatedComponent()).injectSettingsFragment((SettingsFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater onto a wrapper lets views inflated by this fragment resolve their
        // injection through it.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        boolean sameActivity = true;
        // Worked case: a first attach to activity A builds a wrapper for A; a later attach to
        // activity B finds A, sets sameActivity to false, and checkState rejects the attach.
        if (!(wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity)) {
            sameActivity = false;
        }
        dagger.hilt.internal.Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (!this.injected) {
            this.injected = true;
            ((SettingsFragment_GeneratedInjector) generatedComponent()).injectSettingsFragment((SettingsFragment) this);
        }
    }
}
