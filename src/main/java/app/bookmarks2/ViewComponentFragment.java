/*
 * Fragment base that supplies Hilt's fragment component to a BookmarksFragment. On attach it wraps
 * the base context once, checks that the fragment is not re-attached to a different activity, and
 * injects once. getContext and onGetLayoutInflater then hand out the wrapped context instead of
 * the raw one. generatedComponent lazily creates the FragmentComponentManager under a lock.
 */
package app.bookmarks2;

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

public abstract class ViewComponentFragment extends BaseFragment implements GeneratedComponentManager<Object> {

    /**
     * Created by ensureContextWrapper and kept across later attaches; onAttach compares its
     * activity with the newly attaching one.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * True when isFragmentGetContextFixDisabled reported the fix disabled at wrapping time;
     * getContext reads it to decide whether to return null.
     */
    public boolean contextInjected;

    /**
     * Volatile so the unlocked null check in generatedComponent sees a fully published manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object lock;

    /**
     * Shared by both onAttach overloads, so only the first attach injects.
     */
    public boolean injected;

    public ViewComponentFragment() {
        this.lock = new Object();
        this.injected = false;
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /**
     * The base context is wrapped only once. The flag records whether Hilt's getContext fix is
     * disabled for this fragment.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // The wrapper is still returned after detach if Hilt's getContext fix is disabled.
        // Otherwise, the method returns null when there is no base context.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper2 = this.contextWrapper;
        // Fails only when a wrapper already exists and its activity differs from the one now
        // attaching; a first attach, or a re-attach to the same activity, passes.
        Preconditions.checkState(contextWrapper2 == null || FragmentComponentManager.findActivity(contextWrapper2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // The cast requires the fragment to be a BookmarksFragment and the component to implement
        // FragmentInjector.
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) generatedComponent()).injectBookmarksFragment((BookmarksFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the fragment's inflater get the Hilt context wrapper as their
        // context.
        return superLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Repeats the wrapper and injection steps, so attaching through either overload prepares
        // the fragment; the flags keep each step to one run.
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) generatedComponent()).injectBookmarksFragment((BookmarksFragment) this);
        }
    }

}
