/*
 * A FrameLayout base class for the search bar that injects itself in each constructor. Each
 * constructor casts the component from generatedComponent() to SearchBarInjector and passes this
 * instance, cast to SearchBarView, to injectSearchBar. The injected flag makes a second injection
 * a no-op.
 */
package app.ui.search;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dorravex.ui.views.searchbar.SearchBarView;

import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Same pattern as VAuctionInfoBase, with two constructors that each inject.
 */
public abstract class SearchBarBase extends FrameLayout implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public boolean injected;
    public ViewComponentManager componentManager;

    /**
     * This is the two-argument constructor that Android calls when it inflates the view from XML.
     */
    public SearchBarBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!injected) {
            injected = true;
            ((SearchBarInjector) generatedComponent()).injectSearchBar((SearchBarView) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // componentManager is still null during the constructor, so the first call creates it and
        // later calls reuse it.
        if (componentManager == null) {
            componentManager = new ViewComponentManager(this, false);
        }
        return componentManager.generatedComponent();
    }

    /**
     * The four-argument FrameLayout constructor exists only from API 21, which this annotation
     * marks.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SearchBarBase(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        if (!injected) {
            injected = true;
            ((SearchBarInjector) generatedComponent()).injectSearchBar((SearchBarView) this);
        }
    }
}
