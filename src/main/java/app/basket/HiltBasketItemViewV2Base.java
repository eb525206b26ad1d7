/*
 * FrameLayout base that injects a BasketItemViewV2 from within its constructors, obtaining the
 * component from a ViewComponentManager built on demand.
 */
package app.basket;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dorravex.ui.basket.BasketItemViewV2;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltBasketItemViewV2Base extends FrameLayout implements GeneratedComponentManager<Object> {

    public ViewComponentManager componentManager;

    public boolean injected;

    public HiltBasketItemViewV2Base(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // The cast requires the concrete view to be a BasketItemViewV2; any other subclass fails
        // with ClassCastException during construction.
        if (!this.injected) {
            this.injected = true;
            ((BasketItemViewV2Injector) generatedComponent()).inject((BasketItemViewV2) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Built on the first call with no locking and kept for all later calls.
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this, false);
        }
        return this.componentManager.generatedComponent();
    }

    @TargetApi(21)
    public HiltBasketItemViewV2Base(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        // Mirrors the two-argument constructor so a view built with style attributes is injected
        // too.
        if (!this.injected) {
            this.injected = true;
            ((BasketItemViewV2Injector) generatedComponent()).inject((BasketItemViewV2) this);
        }
    }
}
