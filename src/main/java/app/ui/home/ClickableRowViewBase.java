/*
 * Base for ClickableRowView that injects its dependencies from within its constructors. Each
 * constructor runs the FrameLayout constructor, then casts the Hilt component to
 * ClickableRowViewInjector and injects the view once, tracked by injected. The
 * ViewComponentManager behind generatedComponent is created lazily and then cached.
 */
package app.ui.home;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dorravex.android.ui.common.widget.ClickableRowView;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class ClickableRowViewBase extends FrameLayout implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public ViewComponentManager componentManager;
    public boolean injected;

    public ClickableRowViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Because this runs during the base constructor, ClickableRowView's field initializers
        // execute afterwards and would overwrite any injected field they assign; the instance must
        // be a ClickableRowView for the cast.
        if (!this.injected) {
            this.injected = true;
            ((ClickableRowViewInjector) generatedComponent()).inject((ClickableRowView) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this, false);
        }
        return this.componentManager.generatedComponent();
    }

    /**
     * Four-argument FrameLayout constructor, available only from API 21.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ClickableRowViewBase(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        if (!this.injected) {
            this.injected = true;
            ((ClickableRowViewInjector) generatedComponent()).inject((ClickableRowView) this);
        }
    }
}
