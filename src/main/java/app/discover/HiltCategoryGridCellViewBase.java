/*
 * Hilt base for CategoryGridCellView. Each constructor injects the view through its component as
 * soon as the FrameLayout part is built, so injected fields are set before the subclass's own
 * constructor code runs.
 */
package app.discover;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dorravex.android.ui.discover.CategoryGridCellView;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltCategoryGridCellViewBase extends FrameLayout implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public ViewComponentManager componentManager;
    public boolean injected;

    public HiltCategoryGridCellViewBase(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // The cast to CategoryGridCellView means only that subclass can be constructed, and the
        // component must implement CategoryGridCellInjector.
        if (!this.injected) {
            this.injected = true;
            ((CategoryGridCellInjector) generatedComponent()).injectCategoryGridCell((CategoryGridCellView) this);
        }
    }

    @TargetApi(21)
    public HiltCategoryGridCellViewBase(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        if (!this.injected) {
            this.injected = true;
            ((CategoryGridCellInjector) generatedComponent()).injectCategoryGridCell((CategoryGridCellView) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // The manager is created lazily on the first call, without a lock, and reused after that.
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this, false);
        }
        return this.componentManager.generatedComponent();
    }
}
