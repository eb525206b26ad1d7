/*
 * Hilt base that injects BusinessDetailsFragment: the first onAttach builds a context wrapper and
 * a lazily created FragmentComponentManager, then casts the component and this fragment to perform
 * injection once. getContext, onGetLayoutInflater and getDefaultViewModelProviderFactory return
 * Hilt-aware versions backed by the same wrapper and component. Any subclass other than
 * BusinessDetailsFragment fails the cast in onAttach.
 */
package app.account;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.crypto.BaseFragment;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltBusinessFragment extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Filled from FragmentGetContextFix; when true, getContext skips its null return and keeps
     * handing out the wrapper.
     */
    public boolean contextReady;
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Shared by both onAttach overloads so that only the first one to run injects.
     */
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Returns null only when the superclass has no context and contextReady is still false.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        initContext();
        return this.contextWrapper;
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets view models requested through this fragment be created with Hilt's bindings.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContext() {
        // Builds the wrapper only once, so later attaches keep the wrapper made from the first
        // context.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            this.contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        if (!this.injected) {
            // The flag is set before the injection call, so a failed injection is not retried on a
            // later attach.
            this.injected = true;
            ((BusinessDetailsFragment_GeneratedInjector) generatedComponent()).injectBusinessDetailsFragment((BusinessDetailsFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        boolean sameActivity = true;
        // Worked case: a wrapper built while attached to activity A, checked against a new
        // activity B, makes sameActivity false and checkState rejects the attach.
        if (!(wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity)) {
            sameActivity = false;
        }
        dagger.hilt.internal.Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (!this.injected) {
            this.injected = true;
            ((BusinessDetailsFragment_GeneratedInjector) generatedComponent()).injectBusinessDetailsFragment((BusinessDetailsFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // The second null check under componentLock, together with the volatile field, keeps
        // racing threads from creating two managers.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }
}
