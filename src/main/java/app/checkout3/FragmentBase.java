/*
 * Base for the checkout fragment. It wraps the fragment's context with Hilt's fragment context,
 * lazily builds one fragment component, and injects the fragment once on attach. ensureContext
 * creates the wrapper the first time it is needed. getContext and both onAttach overloads go
 * through it. Both overloads share the injected flag, so whichever runs first does the injection.
 */
package app.checkout3;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.crypto.BaseFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import app.util.IntRanges;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class FragmentBase extends BaseFragment implements GeneratedComponentManager<Object> {

    public ContextWrapper contextWrapper;
    public boolean hasBaseContext;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    
    @Override
    public final Context getContext() {
        // Before attach, super.getContext() is null, and null is returned instead of building a
        // wrapper around a null parent, unless hasBaseContext was set earlier.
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
            contextWrapper = FragmentComponentManager.createContextWrapper(parentContext, this);
            // Records whether FragmentGetContextFix is disabled. When it is, getContext keeps
            // returning the existing wrapper even after the parent context becomes null.
            hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    
    @Override
    public final Object generatedComponent() {
        // One FragmentComponentManager per fragment, built under the same double-checked locking
        // as the activity bases.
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
        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            CheckoutWebViewFragment fragment = (CheckoutWebViewFragment) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater around a component-aware wrapper, so views inflated for this
        // fragment see its Hilt context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // The check passes only before any wrapper exists or when the existing wrapper still
        // resolves to the activity now attaching. A fragment reattached to a different activity
        // fails it.
        IntRanges.check(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContext();
        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            CheckoutWebViewFragment fragment = (CheckoutWebViewFragment) this;
            injector.inject();
        }
    }
}
