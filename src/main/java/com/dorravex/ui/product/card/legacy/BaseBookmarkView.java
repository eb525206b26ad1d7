package com.dorravex.ui.product.card.legacy;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Hilt view base of BookmarkView: injects it from the constructor, through the activity's view component.
 * The cast on injection means only BookmarkView may extend this base.
 */
public abstract class BaseBookmarkView extends FrameLayout implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public ViewComponentManager componentManager;
    public boolean injected;

    public BaseBookmarkView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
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
            ((BookmarkViewInjector) generatedComponent()).injectBookmarkView((BookmarkView) this);
        }
    }
}
