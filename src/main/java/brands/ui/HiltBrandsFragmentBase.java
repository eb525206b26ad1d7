/*
 * Fragment base that wires BrandsFragment into Hilt. It builds a fragment component manager
 * lazily, injects the fragment once on attach, and supplies a context wrapper both as the
 * fragment's context and as the inflater's context. In the usual case getContext returns null
 * until onAttach has run, because the wrapper is built from the attached context. The default
 * view-model factory goes through Hilt's fragment factory.
 */
package brands.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import co.tapcart.app.shop.R;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltBrandsFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManagerHolder;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Read once, when the wrapper is built; when true, getContext skips the null return for a
     * fragment that is not attached.
     */
    public boolean disableGetContextFix;

    public HiltBrandsFragmentBase() {
        super(R.layout.fragment_brands_v2);
    }

    /**
     * Builds the wrapper only once, from the base context; later calls keep the first wrapper,
     * which is why onAttach checks that the activity matches.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attachment there is no context unless the fix is disabled.
        if ((super.getContext() == null) && !disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that view models come from Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Checks twice, once without componentLock and once holding it, so concurrent callers
        // create only one manager.
        if (componentManagerHolder == null) {
            synchronized (componentLock) {
                if (componentManagerHolder == null) {
                    componentManagerHolder = new FragmentComponentManager(this);
                }
            }
        }

        return componentManagerHolder.generatedComponent();
    }

    /**
     * @param activity The Activity we're attaching to.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // A second attach to an activity other than the one behind the existing wrapper fails this
        // check, since the wrapper and component are tied to the first activity.
        Preconditions.checkState(((contextWrapper == null) || (FragmentComponentManager.findActivity(contextWrapper) == activity)), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // Both onAttach overloads share the injected flag, so whichever runs first injects and the
        // other skips.
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).injectFragment(((BrandsFragment) this));
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).injectFragment(((BrandsFragment) this));
        }

    }

    /**
     * Clones the inflater so that inflated views get a fragment context wrapper.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated by the fragment get a context built from the inflater and this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, ((Fragment) this)));
    }


}
