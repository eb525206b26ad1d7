/*
 * Injects the card from inside its constructor, before the subclass constructor body runs. The
 * component comes from a ViewComponentManager that is created on the first generatedComponent
 * call. viewType is assigned before injection, so it is already set when the injector receives the
 * view. The casts require the instance to be a ProductOutfitCardView and the component to
 * implement ProductOutfitCardViewInjector.
 */
package app.hilt.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Hilt base of the outfit picker's product card: injects it once, through
 * ProductOutfitCardViewInjector. The viewType tells which card this is; 0 is ProductOutfitCardView.
 */
public abstract class BaseCardView extends FrameLayout implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public ViewComponentManager componentManager;
    public boolean injected;
    public final int viewType;

    public BaseCardView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, int viewType) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.viewType = viewType;
        // injected has no initializer and is still false at this point, so this block runs once
        // for each construction.
        if (!this.injected) {
            this.injected = true;
            ((ProductOutfitCardViewInjector) generatedComponent()).injectProductOutfitCardView((ProductOutfitCardView) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Created on the first call, which is the constructor's injection, then reused.
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this, false);
        }
        return this.componentManager.generatedComponent();
    }
}
