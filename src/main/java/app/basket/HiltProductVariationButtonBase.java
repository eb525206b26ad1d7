/*
 * FrameLayout base whose constructors inject a ProductVariationButton once, through a
 * ViewComponentManager that generatedComponent creates lazily.
 */
package app.basket;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dorravex.ui.basket.ProductVariationButton;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltProductVariationButtonBase extends FrameLayout implements GeneratedComponentManager<Object> {

    public ViewComponentManager componentManager;

    public boolean injected;

    public HiltProductVariationButtonBase(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // The flag keeps injection to one run per instance, and the cast makes a subclass that is
        // not a ProductVariationButton throw ClassCastException.
        if (!this.injected) {
            this.injected = true;
            ((ProductVariationButtonInjector) generatedComponent()).inject((ProductVariationButton) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // First call creates the manager, without synchronization, and every later call reuses it.
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this, false);
        }
        return this.componentManager.generatedComponent();
    }

    @TargetApi(21)
    public HiltProductVariationButtonBase(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        // Same one-time injection for the styled constructor, so both construction routes end up
        // injected.
        if (!this.injected) {
            this.injected = true;
            ((ProductVariationButtonInjector) generatedComponent()).inject((ProductVariationButton) this);
        }
    }
}
