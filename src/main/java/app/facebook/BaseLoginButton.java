package app.facebook;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dorravex.android.modules.facebook.VennFacebookLoginButton;

import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Hilt base of VennFacebookLoginButton: injects it in the constructor, before the subclass reads
 * its plugins. The cast on injection means only VennFacebookLoginButton may extend this base.
 */
public abstract class BaseLoginButton extends FrameLayout implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public ViewComponentManager componentManager;
    public boolean injected;

    public BaseLoginButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        if (!this.injected) {
            this.injected = true;
            ((VennFacebookLoginButtonInjector) generatedComponent()).injectVennFacebookLoginButton((VennFacebookLoginButton) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this, false);
        }
        return this.componentManager.generatedComponent();
    }
}
