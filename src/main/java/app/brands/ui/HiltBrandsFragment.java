/*
 * Gives BrandsFragment its Hilt wiring. getContext and onGetLayoutInflater hand out wrappers tied
 * to this fragment, Hilt's default factory wraps the view-model factory, and both onAttach
 * overloads lead to one injection. The context wrapper is built lazily from the parent context and
 * then kept. The component manager is created once under componentLock and then reused for every
 * generatedComponent call.
 */
package app.brands.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.crypto.BaseFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import app.util.IntRanges;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Hilt base of BrandsFragment: wraps its context, owns its component manager and injects once on
 * attach.
 */
public abstract class HiltBrandsFragment extends BaseFragment implements GeneratedComponentManager<Object> {

    public FragmentContextWrapper contextWrapper;
    public boolean hasBaseContext;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Before attach the parent context is null. Unless hasBaseContext was recorded, null is
        // returned rather than wrapping a null context.
        if (super.getContext() == null && !hasBaseContext) {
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
            Context parentContext = super.getContext();
            contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(parentContext, this);
            // Records whether FragmentGetContextFix is disabled for this context. When it is
            // disabled, getContext keeps returning the wrapper even after the parent context turns
            // null.
            hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked test skips the lock once the manager exists, and
        // volatile makes a manager built on one thread visible to the others.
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
        ensureContext();
        // Both onAttach overloads can run for one attach; this flag keeps injection to one call,
        // which throws if this is not a BrandsFragment.
        if (!injected) {
            injected = true;
            ((BrandsFragmentInjector) generatedComponent()).injectBrandsFragment((BrandsFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater in the wrapped context gives views inflated by this fragment a
        // context that can reach its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrapper = contextWrapper;
        // The condition is false only when a wrapper already exists and belongs to another
        // activity, that is, the same fragment is being attached to a new activity.
        IntRanges.check(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContext();
        if (!injected) {
            injected = true;
            ((BrandsFragmentInjector) generatedComponent()).injectBrandsFragment((BrandsFragment) this);
        }
    }
}
