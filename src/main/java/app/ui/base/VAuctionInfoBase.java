package app.ui.base;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Base view that injects itself during construction through the component returned by generatedComponent().
 */
public abstract class VAuctionInfoBase extends FrameLayout implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public boolean injected;
    public ViewComponentManager componentManager;

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public VAuctionInfoBase(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        // The instance must be a VAuctionInfo and the component a VAuctionInfoInjector, or the casts
        // throw ClassCastException.
        if (!injected) {
            injected = true;
            ((VAuctionInfoInjector) generatedComponent()).inject((VAuctionInfo) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Created on the first call, so the constructor's call to generatedComponent() sets it up.
        if (componentManager ==null) {
            componentManager = new ViewComponentManager(this, false);
        }
        return componentManager.generatedComponent();
    }
}
