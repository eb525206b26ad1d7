/*
 * Hilt base view that injects itself as a BillingShippingAddressView from its constructors, using
 * a ViewComponentManager that is created on the first request and reused afterwards.
 */
package app.account;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dorravex.android.ui.account.BillingShippingAddressView;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltBillingAddressView extends FrameLayout implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public ViewComponentManager componentManager;
    /**
     * Checked in both constructors so that injection runs once per instance.
     */
    public boolean injected;

    public HiltBillingAddressView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Injection runs inside the superclass constructor, so the injected fields are set before
        // the subclass constructor body continues.
        if (!this.injected) {
            this.injected = true;
            ((BillingShippingAddressView_GeneratedInjector) generatedComponent()).injectBillingShippingAddressView((BillingShippingAddressView) this);
        }
    }

    @TargetApi(21)
    public HiltBillingAddressView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        if (!this.injected) {
            this.injected = true;
            ((BillingShippingAddressView_GeneratedInjector) generatedComponent()).injectBillingShippingAddressView((BillingShippingAddressView) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Created on the first call, which here happens during construction, and reused by every
        // later call.
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this, false);
        }
        return this.componentManager.generatedComponent();
    }
}
