/*
 * Base for SearchToolbarButtonView that injects itself while constructed. After the FrameLayout
 * constructor, each constructor casts the Hilt component to SearchToolbarButtonViewInjector and
 * injects the view, with injected preventing a second injection. The ViewComponentManager behind
 * generatedComponent is created on first use and then reused.
 */
package app.ui.home;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dorravex.android.ui.common.widget.SearchToolbarButtonView;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class SearchToolbarButtonViewBase extends FrameLayout implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public ViewComponentManager componentManager;
    public boolean injected;

    public SearchToolbarButtonViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs during the base constructor, ahead of SearchToolbarButtonView's field initializers,
        // which would overwrite any injected field they assign; the instance must be a
        // SearchToolbarButtonView for the cast.
        if (!this.injected) {
            this.injected = true;
            ((SearchToolbarButtonViewInjector) generatedComponent()).inject((SearchToolbarButtonView) this);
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
     * Needs API 21, where FrameLayout added this four-argument constructor.
     */
    @TargetApi(21)
    public SearchToolbarButtonViewBase(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        if (!this.injected) {
            this.injected = true;
            ((SearchToolbarButtonViewInjector) generatedComponent()).inject((SearchToolbarButtonView) this);
        }
    }
}
