/*
 * Injects the view from its one-argument constructor, before the subclass constructor body runs,
 * using a component from a lazily created ViewComponentManager. The casts require the instance to
 * be an OutfitPickerView and the component to implement OutfitPickerViewInjector.
 */
package app.hilt.base;

import android.content.Context;
import android.widget.FrameLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Hilt base of OutfitPickerView: injects it once, through OutfitPickerViewInjector.
 */
public abstract class OutfitPickerViewBase extends FrameLayout implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public ViewComponentManager componentManager;
    public boolean injected;

    public OutfitPickerViewBase(Context context) {
        super(context);
        // injected is still false during construction, so injection runs exactly once per
        // instance.
        if (!this.injected) {
            this.injected = true;
            ((OutfitPickerViewInjector) generatedComponent()).injectOutfitPickerView((OutfitPickerView) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Created on the first call, during construction, and reused afterwards.
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this, false);
        }
        return this.componentManager.generatedComponent();
    }
}
