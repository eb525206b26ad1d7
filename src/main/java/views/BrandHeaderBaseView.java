/*
 * Base view that runs Hilt field injection for its one subclass from inside the four-argument
 * constructor. generatedComponent creates a ViewComponentManager on first use and returns its
 * component, which the constructor casts to BrandItemViewInjector. That component then injects the
 * header item view.
 */
package views;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dorravex.android.ui.brands.BrandHeaderItemView;

import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Hilt base of BrandHeaderItemView: injects it once, before its own initialiser runs. The cast on
 * injection means only BrandHeaderItemView may extend this base.
 */
public abstract class BrandHeaderBaseView extends FrameLayout implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public ViewComponentManager componentManager;
    public boolean injected;

    @TargetApi(21)
    public BrandHeaderBaseView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // The flag is set before injecting, so this instance is injected at most once.
        if (!this.injected) {
            this.injected = true;
            ((BrandItemViewInjector) generatedComponent()).injectBrandHeaderItemView((BrandHeaderItemView) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // The manager is created on the first call, which comes from the constructor, and is
        // reused on every later call.
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this, false);
        }
        return this.componentManager.generatedComponent();
    }
}
