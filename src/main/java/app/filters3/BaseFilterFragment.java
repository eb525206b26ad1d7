/*
 * Wires the filters fragment into Hilt and runs field injection once per instance. Each onAttach
 * overload calls super first, then builds the context wrapper and injects; the injected flag makes
 * whichever overload runs second do nothing. getContext returns the lazily built wrapper, and
 * generatedComponent creates the FragmentComponentManager once under componentLock. The cast in
 * inject requires the concrete class to be FiltersFragment and the component to implement
 * FiltersFragmentInjector.
 */
package app.filters3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.crypto.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base for {@link FiltersFragment}: wraps its context and injects it on first attach.
 */
public abstract class BaseFilterFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * True when FragmentGetContextFix is disabled for the base context; in that case getContext
     * still returns the wrapper after super.getContext() becomes null.
     */
    public boolean hasBaseContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Before attach, both the base context and the flag are unset, so null is returned without
        // building a wrapper.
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
        if (contextWrapper == null) {
            // Built once around the first attached context; a later attach reuses it, which the
            // Activity overload checks against the new activity.
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field skips the lock once set, and the recheck
        // under componentLock keeps it to a single manager.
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
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The first attach passes because the wrapper is still null; a later attach fails if the
        // wrapper's activity differs from the one now given.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned into a wrapper of its own context, separate from contextWrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    private void inject() {
        // The flag is set before the injector is called, so each instance is injected at most
        // once, whichever onAttach runs first.
        if (!injected) {
            injected = true;
            ((FiltersFragmentInjector) generatedComponent()).injectFiltersFragment((FiltersFragment) this);
        }
    }
}
