/*
 * Lets the dotted image view inject itself. The constructor asks the view component for its
 * injector and passes this view to it once; the view component comes from generatedComponent(),
 * which creates it on first call. The injected flag keeps a second pass from injecting again.
 */
package app.instagram;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dorravex.android.ui.instagrampost.InstagramDottedImageView;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Injection base for InstagramDottedImageView. The cast means it only works as that subclass.
 */
public abstract class BaseInstagramView extends FrameLayout implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public ViewComponentManager componentManager;
    public boolean injected;

    public BaseInstagramView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Runs before the view's own field initializers.
        if (!this.injected) {
            this.injected = true;
            ((InstagramDottedImageView_GeneratedInjector) generatedComponent()).injectInstagramDottedImageView((InstagramDottedImageView) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Created on the first call and kept, so every later call returns the same component.
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this, false);
        }
        return this.componentManager.generatedComponent();
    }
}
