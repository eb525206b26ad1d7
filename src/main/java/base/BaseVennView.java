package base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dorravex.ui.views.VennButton;
import com.dorravex.ui.views.VennButton_GeneratedInjector;

import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Hilt view base of VennButton: injects it from the constructor, through the activity's view component.
 * The cast on injection means only VennButton may extend this base.
 */
public abstract class BaseVennView extends FrameLayout implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public ViewComponentManager componentManager;
    public boolean injected;

    public BaseVennView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inject();
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this, false);
        }
        return this.componentManager.generatedComponent();
    }

    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            ((VennButton_GeneratedInjector) generatedComponent()).injectVennButton((VennButton) this);
        }
    }
}
