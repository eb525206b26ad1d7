/*
 * Hilt base view that injects itself as an AvailableCreditBar from either constructor, through a
 * ViewComponentManager created on the first request and reused afterwards.
 */
package app.account;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dorravex.android.ui.account.AvailableCreditBar;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltCreditBarView extends FrameLayout implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public ViewComponentManager componentManager;
    /**
     * Checked in each constructor so that injection happens once per instance.
     */
    public boolean injected;

    public HiltCreditBarView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Injection runs during the superclass constructor, before the subclass constructor body
        // continues.
        if (!this.injected) {
            this.injected = true;
            ((AvailableCreditBar_GeneratedInjector) generatedComponent()).injectAvailableCreditBar((AvailableCreditBar) this);
        }
    }

    @TargetApi(21)
    public HiltCreditBarView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        if (!this.injected) {
            this.injected = true;
            ((AvailableCreditBar_GeneratedInjector) generatedComponent()).injectAvailableCreditBar((AvailableCreditBar) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Created on the first call, which here happens during construction, and reused after
        // that.
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this, false);
        }
        return this.componentManager.generatedComponent();
    }
}
