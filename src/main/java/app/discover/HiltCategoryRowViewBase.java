/*
 * Hilt base for CategoryRowView. Both constructors inject the view through its component right
 * after the FrameLayout part is built, before the subclass's own constructor code runs.
 */
package app.discover;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dorravex.android.ui.discover.CategoryRowView;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltCategoryRowViewBase extends FrameLayout implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public ViewComponentManager componentManager;
    public boolean injected;

    public HiltCategoryRowViewBase(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Because of the cast, only CategoryRowView can be constructed, and the component must
        // implement CategoryRowInjector.
        if (!this.injected) {
            this.injected = true;
            ((CategoryRowInjector) generatedComponent()).injectCategoryRow((CategoryRowView) this);
        }
    }

    @TargetApi(21)
    public HiltCategoryRowViewBase(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        if (!this.injected) {
            this.injected = true;
            ((CategoryRowInjector) generatedComponent()).injectCategoryRow((CategoryRowView) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // The manager is created lazily on the first call, without locking, and kept for later
        // calls.
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this, false);
        }
        return this.componentManager.generatedComponent();
    }
}
