/*
 * Gives ProductVariationView its Hilt injection. The constructor asks generatedComponent() for the
 * view component, which is built on first use, and casts it to
 * ProductVariationView_GeneratedInjector to inject the view.
 */
package app.variation.selector;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Hilt base of ProductVariationView: injects it once, through ProductVariationView_GeneratedInjector.
 */
public abstract class BaseVariationView extends FrameLayout implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public ViewComponentManager componentManager;
    public boolean injected;

    public BaseVariationView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // The flag limits injection to one run per instance. The cast to ProductVariationView
        // throws ClassCastException for any other subclass.
        if (!this.injected) {
            this.injected = true;
            ((ProductVariationView_GeneratedInjector) generatedComponent()).injectStoreModel((ProductVariationView) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            // Passing false asks for a component without fragment bindings, so the view's context
            // must lead to a Hilt activity.
            this.componentManager = new ViewComponentManager(this, false);
        }
        return this.componentManager.generatedComponent();
    }
}
