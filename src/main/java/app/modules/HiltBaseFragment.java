/*
 * Hilt base for LoyaltyFragment. It lazily builds a FragmentComponentManager, wraps the fragment's
 * context in a FragmentContextWrapper tied to that component, and injects the fragment through
 * FragmentInjector on first attach. Both onAttach overloads call initContext before injecting, so
 * getContext and the layout inflater see the wrapper from then on.
 */
package app.modules;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.crypto.BaseFragment;

public abstract class HiltBaseFragment extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Built at most once under componentLock. It is volatile so the unlocked null check in
     * generatedComponent sees a fully set reference.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean hasHiltContext;
    public ViewComponentManager.FragmentContextWrapper contextWrapper = null;
    public final Object componentLock = new Object();
    /**
     * Keeps injection to a single run even when attach happens again or both onAttach overloads
     * run.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only while no host context exists and hasHiltContext is false. Otherwise it
        // returns the cached wrapper, even after detach when hasHiltContext is true.
        if (super.getContext() == null && !this.hasHiltContext) {
            return null;
        }
        initContext();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContext() {
        // The wrapper is created once, from the first host context, and never replaced.
        // hasHiltContext takes the result of FragmentGetContextFix.isFragmentGetContextFixDisabled
        // for that context.
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        // The casts require the component to implement FragmentInjector and this object to be a
        // LoyaltyFragment, or attach throws ClassCastException.
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) generatedComponent()).injectFragment((LoyaltyFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater into a component-backed context lets views inflated for this
        // fragment reach the same Hilt component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Attaching to an activity other than the one the cached wrapper points at fails here,
        // before initContext could reuse the stale wrapper.
        dagger.hilt.internal.Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) generatedComponent()).injectFragment((LoyaltyFragment) this);
        }
    }
}
