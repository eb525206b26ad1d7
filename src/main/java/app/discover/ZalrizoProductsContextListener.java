/*
 * Injects a ZalrizoProductsActivity the first time its context becomes available, using the
 * owner's generated component cast to ZalrizoProductsInjector.
 */
package app.discover;

import android.content.Context;

import com.dorravex.android.ui.discover.ZalrizoProductsActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ZalrizoProductsContextListener implements OnContextAvailableListener {
    public final HiltZalrizoProductsActivityBase owner;

    public ZalrizoProductsContextListener(HiltZalrizoProductsActivityBase hiltZalrizoProductsActivityBase) {
        this.owner = hiltZalrizoProductsActivityBase;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The shared injected flag is set before injecting, so later context callbacks do nothing.
        if (!owner.injected) {
            owner.injected = true;
            ((ZalrizoProductsInjector) owner.generatedComponent()).injectZalrizoProducts((ZalrizoProductsActivity) owner);
        }
    }
}
