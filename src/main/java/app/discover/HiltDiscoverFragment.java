package app.discover;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.crypto.BaseFragment;

/**
 * Hilt base for {@link DiscoverFragment}: wraps its context and injects it on first attach.
 */
public abstract class HiltDiscoverFragment extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
	/**
	 * Created once by ensureContextWrapper and kept for the fragment's lifetime; the attach check
	 * compares later activities against it.
	 */
	public ViewComponentManager.FragmentContextWrapper fragmentContextWrapper;

	public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

	public final Object componentLock = new Object();

	public boolean hasContext;

	public boolean injected = false;

	@Override
	public final Context getContext() {
		// Returns null only before any context was seen; once hasContext is true, the wrapper is
		// returned even when super.getContext() is null.
		if (super.getContext() == null && !hasContext) {
			return null;
		}
		ensureContextWrapper();
		return fragmentContextWrapper;
	}

	@Override
	public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

	public final void ensureContextWrapper() {
		if (fragmentContextWrapper == null) {
			Context context = super.getContext();
			fragmentContextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
			hasContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	/**
	 * Returns the generated component, creating its manager on first use.
	 */
	@Override
	public final Object generatedComponent() {
		// Double-checked locking: the field is volatile, so a caller that skips the lock still
		// sees a fully built manager.
		if (componentManager == null) {
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
				}
			}
		}
		return componentManager.generatedComponent();
	}

	/**
	 * Injects the fragment the first time it is attached.
	 */
	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		ensureContextWrapper();
		// Both onAttach overloads reach this point; the flag limits injection to once per
		// instance.
		if (!injected) {
			injected = true;
			((DiscoverFragmentInjector) generatedComponent()).injectDiscoverFragment((DiscoverFragment) this);
		}
	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		ViewComponentManager.FragmentContextWrapper wrapper = fragmentContextWrapper;
		// The wrapper should never be attached to a different activity, even in the case of
		// being a retained Fragment. onAttach should be called multiple times with the same
		// Context/Activity, not different ones.
		dagger.hilt.internal.Preconditions.checkState(wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments"
						+ " should not be retained.");
		// On the first attach the wrapper is still null here, so the check above passes.
		ensureContextWrapper();
		if (!injected) {
			injected = true;
			((DiscoverFragmentInjector) generatedComponent()).injectDiscoverFragment((DiscoverFragment) this);
		}
	}

	/**
	 * Adds Hilt support to the default layout inflater utilized by fragments.
	 */
	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		// A new wrapper around the inflater is built on every call; the cached
		// fragmentContextWrapper is not used here.
		return inflater
				.cloneInContext(
						dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
	}
}
