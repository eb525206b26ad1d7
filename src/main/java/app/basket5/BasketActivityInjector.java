/*
 * Runs injection once for an InjectableActivity. That activity's constructor registers this
 * listener; on the context callback it sets injected, fetches the component and calls
 * injectBasketActivity.
 */
package app.basket5;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

// Injects the activity once, when its context becomes available.
public final class BasketActivityInjector implements OnContextAvailableListener {
    public final InjectableActivity activity;

    public BasketActivityInjector(InjectableActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (!activity.injected) {
            // The flag is set before the component call, so any later callback does nothing, even
            // if that call throws.
            activity.injected = true;
            ((BasketComponent) activity.generatedComponent()).injectBasketActivity();
        }
    }
}
