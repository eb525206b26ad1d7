/*
 * Attaches Hilt injection to a fragment. It builds a fragment component manager lazily and injects
 * through SheetFragmentInjector on the first attach. initContext wraps the base context once and
 * getContext returns that wrapper; onGetLayoutInflater clones the inflater into a wrapped context,
 * and the ViewModel factory comes from Hilt's fragment factory over the inherited one. Both
 * onAttach overloads share the injected flag and the contextWrapper field, so either order of
 * calls gives one wrapper and one injection.
 */
package account.details;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.crypto.BaseFragment;
import app.util.IntRanges;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * The casts in onAttach require every subclass to be an EulerAccountDetailsFragment.
 */
public abstract class InjectableSheetFragment extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    /** The component manager, created on first use. */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    /** A lock to be used when creating the {@link #componentManager}. */
    public final Object componentLock = new Object();

    /** A flag indicating whether injection has been performed. */
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // If the base context is null and hasHiltContext is false, null is returned; otherwise the
        // wrapper is built if needed and returned.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        initContext();
        return contextWrapper;
    }
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Initialize the contextWrapper.
        initContext();
        // Because injected is set first, neither this overload nor the Activity overload injects
        // again, even when the injection threw.
        if (!injected) {
            injected = true;
            SheetFragmentInjector injector = (SheetFragmentInjector) generatedComponent();
            injector.inject((EulerAccountDetailsFragment) this);
        }
    }

    /** Wraps the base context of the fragment. */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /** Whether getContext returns the wrapper even when the base context is gone. */
    public boolean hasHiltContext;
    /** Initializes the contextWrapper. */
    public final void initContext() {
        // The null check makes repeat calls do nothing; the wrapper and hasHiltContext are both
        // fixed by the first call.
        if (contextWrapper == null) {
            android.content.Context baseContext = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(baseContext, this);
            hasHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clone the inflater into a fragment context wrapper.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }
    @Override
    public final Object generatedComponent() {
        // The unsynchronised first check avoids taking the lock once the manager exists; the
        // second check, inside the lock, stops two threads from both creating one.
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
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The state check passes when no wrapper has been built yet or when the wrapper's activity
        // is the one passed in; reattaching to another activity does not pass.
        boolean sameActivity = contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity;
        IntRanges.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments"
                + " should not be retained.");
        initContext();
        if (!injected) {
            injected = true;
            SheetFragmentInjector injector = (SheetFragmentInjector) generatedComponent();
            injector.inject((EulerAccountDetailsFragment) this);
        }

    }


}
