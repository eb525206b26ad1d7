package app.discover;

import app.crypto.BaseActivity2;

/**
 * The constructor registers the listener, so injection runs as soon as the activity has a context.
 */
public abstract class HiltRecentlyViewedActivityBase extends BaseActivity2 implements ts.b {
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltRecentlyViewedActivityBase() {
        addOnContextAvailableListener(new RecentlyViewedContextListener(this));
    }

    @Override
    public final Object l() {
        // Double-checked locking on the volatile field builds only one manager, even with
        // concurrent callers.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        return this.componentManager.l();
    }

    @Override
    public final androidx.lifecycle.t0_2.b getDefaultViewModelProviderFactory() {
        return rs.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
