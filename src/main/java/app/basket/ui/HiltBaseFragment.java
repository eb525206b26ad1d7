/*
 * Supplies Hilt dependency injection to BasketFragment. On attach it wraps the host context,
 * lazily builds the fragment's component and injects the fragment once. getContext and
 * onGetLayoutInflater hand out the wrapped context, so later lookups and inflated views reach the
 * component. The view-model factory is wrapped so Hilt view models can be created. The wrapper is
 * created by initContext, which every reader here calls first.
 */
package app.basket.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.crypto.BaseFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltBaseFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Created once by initContext around the base context, and not cleared afterwards.
     */
    public android.content.ContextWrapper contextWrapper;
    /**
     * Holds the fix-disabled flag. When it is true, getContext keeps returning the wrapper even
     * after the base context is gone.
     */
    public boolean hasContext;
    /**
     * Volatile and paired with the lock below for double-checked creation, so at most one
     * component manager is built even across threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    /**
     * Guards against a second injection when both onAttach overloads run.
     */
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and the fix is not disabled; otherwise
        // the wrapper is created on demand.
        if (super.getContext() == null && !hasContext) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (lock) {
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
        initContext();
        if (!this.injected) {
            // The flag is set before injecting. The cast assumes the concrete fragment is a
            // BasketFragment and fails for any other subclass.
            this.injected = true;
            ((FragmentInjector) generatedComponent()).inject((BasketFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with the wrapped context so views inflated for this fragment can
        // reach its component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Throws IllegalStateException when the fragment is attached again to an activity other
        // than the one its wrapper was built from.
        dagger.hilt.internal.Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) generatedComponent()).inject((BasketFragment) this);
        }
    }
}
