/*
 * Frame layout base that injects its BrandsFastScroller subclass through the ViewInjector
 * component during its three-argument constructor, and builds the component manager lazily.
 */
package brands.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class ContextInjectedFrameLayout extends FrameLayout implements GeneratedComponentManager<Object> {

    public ViewComponentManager componentManager;
    public boolean injected = false;

    public ContextInjectedFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The flag is set first so injection happens once; the cast to BrandsFastScroller fails
        // for any other subclass.
        if (!this.injected) {
            this.injected = true;
            ViewInjector viewInjector = (ViewInjector) this.generatedComponent();
            viewInjector.injectHelpModel(((BrandsFastScroller) this));
        }

    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this, false);
        }

        return componentManager.generatedComponent();
    }

}
