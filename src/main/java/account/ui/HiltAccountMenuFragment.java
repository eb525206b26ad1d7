/*
 * Gives the account menu fragment its Hilt injection: a context wrapper bound to the fragment, a
 * lazily built fragment component, and a single injection on first attach. initContext makes the
 * wrapper once the host context exists. getContext and onGetLayoutInflater hand out that wrapper,
 * so lookups and inflated views reach the fragment component. Both onAttach overloads run the same
 * injected-guarded injection, so it happens once per instance whichever one the platform calls.
 */
package account.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.crypto.BaseFragment;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Injection base for the account menu, AccountMenuFragment. The casts in onAttach mean any other
 * subclass throws ClassCastException.
 */
public abstract class HiltAccountMenuFragment extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextReady;
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Before the first attach there is no host context and contextReady is still false, so
        // null is returned.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        initContext();
        return this.contextWrapper;
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContext() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            // contextReady follows the FragmentGetContextFix flag. When it is set, getContext
            // keeps returning the wrapper even after the host context becomes null.
            this.contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        if (!this.injected) {
            this.injected = true;
            ((AccountMenuFragmentInjector) generatedComponent()).injectAccountMenuFragment((AccountMenuFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater get the fragment's wrapper context, so they can
        // reach its component.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        boolean sameActivity = true;
        // A fragment that already has a wrapper must attach again to that same activity; otherwise
        // checkState throws with the message below.
        if (!(wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity)) {
            sameActivity = false;
        }
        dagger.hilt.internal.Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (!this.injected) {
            this.injected = true;
            ((AccountMenuFragmentInjector) generatedComponent()).injectAccountMenuFragment((AccountMenuFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            // Double-checked locking: the volatile field lets later calls skip the lock, and the
            // second check stops two threads from each building a component.
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }
}
