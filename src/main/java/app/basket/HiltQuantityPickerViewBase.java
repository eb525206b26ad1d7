/*
 * FrameLayout base that injects a QuantityPickerView during construction, using a
 * ViewComponentManager created the first time it is needed.
 */
package app.basket;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dorravex.ui.basket.QuantityPickerView;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltQuantityPickerViewBase extends FrameLayout implements GeneratedComponentManager<Object> {

    public ViewComponentManager componentManager;

    public boolean injected;

    public HiltQuantityPickerViewBase(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // The cast means only a QuantityPickerView subclass constructs successfully; the flag
        // limits injection to one run.
        if (!this.injected) {
            this.injected = true;
            ((QuantityPickerViewInjector) generatedComponent()).inject((QuantityPickerView) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Lazily created on the first request, without locking, then reused.
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this, false);
        }
        return this.componentManager.generatedComponent();
    }

    @TargetApi(21)
    public HiltQuantityPickerViewBase(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        // The styled constructor performs the same injection, so inflation with either signature
        // yields an injected view.
        if (!this.injected) {
            this.injected = true;
            ((QuantityPickerViewInjector) generatedComponent()).inject((QuantityPickerView) this);
        }
    }
}
