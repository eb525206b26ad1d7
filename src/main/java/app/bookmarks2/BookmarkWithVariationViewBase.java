/*
 * FrameLayout base that injects a BookmarkWithVariationView from its own constructors. Each
 * constructor casts the generated component to BookmarkWithVariationInjector and passes itself,
 * which fails unless the object really is a BookmarkWithVariationView. generatedComponent builds a
 * ViewComponentManager on its first call and delegates to it afterwards.
 */
package app.bookmarks2;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dorravex.android.ui.bookmarks.BookmarkWithVariationView;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BookmarkWithVariationViewBase extends FrameLayout implements GeneratedComponentManager<Object> {

    public ViewComponentManager componentManager;

    public boolean injected;

    public BookmarkWithVariationViewBase(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // The injected flag keeps injection to one run per instance. It happens inside the base
        // constructor, before any subclass constructor body or field initialiser runs.
        if (!this.injected) {
            this.injected = true;
            ((BookmarkWithVariationInjector) generatedComponent()).injectBookmarkWithVariationView((BookmarkWithVariationView) this);
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Created lazily without any locking, unlike the activity and fragment managers.
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this, false);
        }
        return this.componentManager.generatedComponent();
    }

    @TargetApi(21)
    public BookmarkWithVariationViewBase(Context context, AttributeSet attributeSet, int defStyle, int defStyleRes) {
        super(context, attributeSet, defStyle, defStyleRes);
        if (!this.injected) {
            this.injected = true;
            ((BookmarkWithVariationInjector) generatedComponent()).injectBookmarkWithVariationView((BookmarkWithVariationView) this);
        }
    }

}
