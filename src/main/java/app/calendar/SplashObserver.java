/*
 * Routes one emitted value by kind. Kind 0 ignores the value and calls onReady on the splash
 * activity. Any other kind casts the value to Product and opens the Product deep link with its id
 * through the navigator.
 */
package app.calendar;

import com.dorravex.android.ui.SplashActivity;

import app.crypto.ScreenLabel;

import product.Product;

public final class SplashObserver implements lt.d_2 {
    public final int kind;
    public final SplashActivity activity;

    public SplashObserver(SplashActivity splashActivity, int i) {
        this.kind = i;
        this.activity = splashActivity;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                this.activity.onReady();
                return;
            default:
                Product item = (Product) obj;
                this.activity.getNavigator().openDeepLink(ScreenLabel.Product, item.id);
                return;
        }
    }
}
