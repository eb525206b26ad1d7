/*
 * Gets its view component from Hilt's ViewComponentManager and injects itself as a
 * BlogCategoriesView during construction. Each constructor injects at most once by way of the
 * injected flag, and the component manager is created on first use.
 */
package blog;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dorravex.android.ui.blog.BlogCategoriesView;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectableFrameLayout extends FrameLayout implements GeneratedComponentManager {

    public ViewComponentManager componentManager;
    /**
     * Set before injecting, so a constructor path injects only once.
     */
    public boolean injected;

    public InjectableFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // The cast to BlogCategoriesView means any other subclass fails here with
        // ClassCastException.
        if (!this.injected) {
            this.injected = true;
            ((BlogCategoriesInjector) generatedComponent()).injectBlogCategoriesView((BlogCategoriesView) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Created on the first call, which happens inside the constructor, and reused afterwards.
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this);
        }
        return this.componentManager.generatedComponent();
    }

    @TargetApi(21)
    public InjectableFrameLayout(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        // Same single-injection guard as the two-argument constructor, for callers that pass a
        // style attribute and resource.
        if (!this.injected) {
            this.injected = true;
            ((BlogCategoriesInjector) generatedComponent()).injectBlogCategoriesView((BlogCategoriesView) this);
        }
    }
}
