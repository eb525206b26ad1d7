/*
 * Hilt base view that injects itself as a PhoneNumberView from either constructor, using a
 * ViewComponentManager made on the first request and reused afterwards.
 */
package app.account;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dorravex.android.ui.account.PhoneNumberView;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltPhoneNumberView extends FrameLayout implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public ViewComponentManager componentManager;
    /**
     * Checked in both constructors so that injection runs once per instance.
     */
    public boolean injected;

    public HiltPhoneNumberView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Injection runs inside the superclass constructor, before the subclass constructor body
        // continues.
        if (!this.injected) {
            this.injected = true;
            ((PhoneNumberView_GeneratedInjector) generatedComponent()).injectPhoneNumberView((PhoneNumberView) this);
        }
    }

    @TargetApi(21)
    public HiltPhoneNumberView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        if (!this.injected) {
            this.injected = true;
            ((PhoneNumberView_GeneratedInjector) generatedComponent()).injectPhoneNumberView((PhoneNumberView) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Made on the first call, which here happens during construction, and reused afterwards.
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this, false);
        }
        return this.componentManager.generatedComponent();
    }
}
