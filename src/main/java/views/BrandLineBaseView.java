/*
 * Base view that injects its one subclass through Hilt while the four-argument constructor runs.
 * On first use, generatedComponent builds a ViewComponentManager and returns its component. The
 * constructor casts that component to BrandItemViewInjector and injects the line item view.
 */
package views;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dorravex.android.ui.brands.BrandLineItemView;

import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Hilt base of BrandLineItemView: injects it once, before its own initialiser runs. The cast on
 * injection means only BrandLineItemView may extend this base.
 */
public abstract class BrandLineBaseView extends FrameLayout implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public ViewComponentManager componentManager;
    public boolean injected;

    @TargetApi(21)
    public BrandLineBaseView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Setting the flag first means injection runs only once for this instance.
        if (!this.injected) {
            this.injected = true;
            ((BrandItemViewInjector) generatedComponent()).injectBrandLineItemView((BrandLineItemView) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // The manager is built lazily, since the constructor is the first caller, and every later
        // call reuses it.
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this, false);
        }
        return this.componentManager.generatedComponent();
    }
}
