/*
 * Fragment base that routes context, layout inflation and view-model creation through Hilt helpers
 * and injects members into BasketContainerFragment. Both attach callbacks call initContext before
 * injecting, so the wrapper exists before the component is requested. getContext and
 * onGetLayoutInflater then hand out Hilt-aware contexts. The component manager is shared state
 * created once under a lock.
 */
package app.basket;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import app.crypto.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.util.IntRanges;

/**
 * Base for BasketContainerFragment. It supplies a wrapped context and a lazily built component manager,
 * and it injects once on the first attach.
 */
public abstract class HiltBasketContainerFragment extends BaseFragment implements GeneratedComponentManager<Object> {

    /**
     * Built once by initContext from the first base context and reused afterwards, including on
     * later attaches.
     */
    public ContextWrapper contextWrapper;
    /**
     * Copied from the FragmentGetContextFix flag; when true, getContext keeps returning the
     * wrapper even after the base context is gone.
     */
    public boolean allowMissingContext;

    /**
     * volatile so the unlocked null check in generatedComponent sees a fully published manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // With no base context and the flag off, callers get null instead of a stale wrapper.
        if (super.getContext() == null && !this.allowMissingContext) {
            return null;
        }
        initContext();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.allowMissingContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        // Guards against double injection when both onAttach overloads run. The instance must be a
        // BasketContainerFragment, or the cast throws.
        if (!this.injected) {
            this.injected = true;
            ((FragmentComponent) generatedComponent()).inject((BasketContainerFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a wrapper so views inflated for this fragment can resolve
        // injection through it.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.contextWrapper;
        boolean sameActivity = true;
        // A wrapper left from an earlier attach must belong to this same activity; otherwise false
        // goes to IntRanges.checkState along with the retention message.
        if (fragmentContextWrapper != null && FragmentComponentManager.findActivity(fragmentContextWrapper) != activity) {
            sameActivity = false;
        }
        IntRanges.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (!this.injected) {
            this.injected = true;
            ((FragmentComponent) generatedComponent()).inject((BasketContainerFragment) this);
        }
    }
}
