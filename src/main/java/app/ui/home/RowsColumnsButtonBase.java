/*
 * Base frame layout for RowsColumnsButtonView that gets a Hilt view component during construction
 * and uses it to inject the subclass instance. The manager behind the component is built on the
 * first generatedComponent call and kept in a field. Because of the cast to RowsColumnsButtonView,
 * any other subclass fails at construction.
 */
package app.ui.home;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dorravex.android.ui.common.widget.RowsColumnsButtonView;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class RowsColumnsButtonBase extends FrameLayout implements GeneratedComponentManager<Object> {
    public ViewComponentManager componentManager;
    /**
     * Set before injecting, so inject runs at most once per instance.
     */
    public boolean injected = false;

    public RowsColumnsButtonBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!injected) {
            injected = true;
            ((RowsColumnsButtonViewInjector) this.generatedComponent()).inject(((RowsColumnsButtonView) this));
        }

    }

    /**
     * Needs Lollipop because FrameLayout's constructor with a style resource first appeared there.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public RowsColumnsButtonBase(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        if (!this.injected) {
            this.injected = true;
            ((RowsColumnsButtonViewInjector) this.generatedComponent()).inject(((RowsColumnsButtonView) this));
        }

    }

    /**
     * The constructors call this before componentManager is set, so the null check creates the
     * manager on that first call.
     */
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this, false);
        }

        return this.componentManager.generatedComponent();
    }

}
