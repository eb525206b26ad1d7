/*
 * Handles a tap on one of two kinds of card, chosen by the constructor that built the listener.
 * The first constructor sets kind 0 and stores a CategoriesFragment, a title and a string
 * argument. The second sets kind 1 and stores a ColourPickerView, a colour option and a title.
 * onClick switches on kind and casts the stored fields back to those types.
 */
package app.discover;

import android.view.View;

import app.analytics.Analytics;

import app.calendar.AppNavigator;

import app.modular.product.ColourPickerView;

import app.product3.ProductOption;

import ru.l_2;

public final class CardClickListener implements View.OnClickListener {
    /**
     * The categories constructor sets 0 and the colour constructor sets 1. onClick treats any
     * value other than 0 as the colour case.
     */
    public final int kind;
    public final ts.b target;
    public final String title;
    public final Object argument;

    public CardClickListener(CategoriesFragment categoriesFragment, String title, String argument) {
        this.kind = 0;
        this.target = categoriesFragment;
        this.title = title;
        this.argument = argument;
    }

    public CardClickListener(ColourPickerView colourPickerView, ProductOption.ColorOption colorOption, String title) {
        this.kind = 1;
        this.target = colourPickerView;
        this.argument = colorOption;
        this.title = title;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                CategoriesFragment fragment = (CategoriesFragment) this.target;
                String trendingNowTitle = this.title;
                String argument = (String) this.argument;
                int initialState = CategoriesFragment.INITIAL_STATE;
                l_2.g(fragment, "this$0");
                l_2.g(trendingNowTitle, "$trendingNowTitle");
                Analytics analytics = fragment.analytics;
                if (analytics == null) {
                    l_2.n("analytics");
                    throw null;
                }
                // The event is logged before the router is checked, so a click with no router
                // still records the event but never navigates.
                Analytics.DefaultImpls.logEvent(analytics, "viewed_trending_now");
                AppNavigator router = fragment.router;
                if (router == null) {
                    l_2.n("router");
                    throw null;
                }
                router.openTrendingNow(trendingNowTitle, argument);
                return;
            }
            default:
                ColourPickerView.onColourOptionClick((ColourPickerView) this.target, (ProductOption.ColorOption) this.argument, this.title);
                return;
        }
    }
}
