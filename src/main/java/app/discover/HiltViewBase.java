/*
 * Hilt base for SubCategoryGridView. Its single constructor injects the view through ViewInjector
 * right after the FrameLayout part is built.
 */
package app.discover;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltViewBase extends FrameLayout implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public ViewComponentManager componentManager;
    public boolean injected;

    /**
     * Subclasses must call this four-argument constructor, which targets API 21, because it is the
     * only one here.
     */
    @TargetApi(21)
    public HiltViewBase(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        // The cast to SubCategoryGridView means any other subclass fails here with a
        // ClassCastException.
        if (!this.injected) {
            this.injected = true;
            ((ViewInjector) generatedComponent()).injectView((SubCategoryGridView) this);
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
