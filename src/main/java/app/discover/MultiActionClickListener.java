/*
 * Handles taps for two unrelated actions chosen by a kind code, with the target and two arguments
 * stored untyped and cast back in onClick. Kind 0 logs a recommended-for-you event on a
 * CategoriesFragment and opens that screen through its router. Any other kind makes the tapped
 * TagButtonView the only selected sort button on a FilterActivity and stores the new sort in its
 * filter settings.
 */
package app.discover;

import android.view.View;

import com.dorravex.android.ui.discover.FilterActivity;

import java.util.ArrayList;

import app.analytics.Analytics;

import app.calendar.AppNavigator;

import app.shared.util.ProductSort;

import app.ui.widget.TagButtonView;

import products.FilterSettings;

import ru.l_2;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object argument1;
    public final Object argument2;

    /**
     * Nothing is type-checked here. Passing kind 0 with a FilterActivity target, for example,
     * fails with a ClassCastException only when the view is tapped.
     */
    public MultiActionClickListener(int kind, Object target, Object argument1, Object argument2) {
        this.kind = kind;
        this.target = target;
        this.argument1 = argument1;
        this.argument2 = argument2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                CategoriesFragment fragment = (CategoriesFragment) this.target;
                String recommendedForYouTitle = (String) this.argument1;
                String argument = (String) this.argument2;
                int initialState = CategoriesFragment.INITIAL_STATE;
                l_2.g(fragment, "this$0");
                l_2.g(recommendedForYouTitle, "$recommendedForYouTitle");
                Analytics analytics = fragment.analytics;
                if (analytics == null) {
                    l_2.n("analytics");
                    throw null;
                }
                // The event is logged before the router check, so a missing router stops
                // navigation but not the event.
                Analytics.DefaultImpls.logEvent(analytics, "viewed_recommended_for_you");
                AppNavigator router = fragment.router;
                if (router == null) {
                    l_2.n("router");
                    throw null;
                }
                router.openRecommendedForYou(recommendedForYouTitle, argument);
                return;
            }
            default: {
                FilterActivity activity = (FilterActivity) this.target;
                TagButtonView tagButton = (TagButtonView) this.argument1;
                ProductSort sortBy = (ProductSort) this.argument2;
                int initialState = FilterActivity.INITIAL_STATE;
                l_2.g(activity, "this$0");
                l_2.g(tagButton, "$tagButton");
                l_2.g(sortBy, "$sortBy");
                // Only the tapped sort button stays selected.
                for (TagButtonView button : (ArrayList<TagButtonView>) activity.tagButtons) {
                    button.deselect();
                }
                tagButton.select();
                FilterSettings filterSettings = activity.filterSettings;
                if (filterSettings == null) {
                    l_2.n("filterSettings");
                    throw null;
                }
                // Stores the result of copyWithDefaults built from the current settings and the
                // tapped sort. If filterSettings is null, the click stops before this line, after
                // the buttons have already been reselected.
                activity.filterSettings = FilterSettings.copyWithDefaults(filterSettings, null, sortBy, 5);
                return;
            }
        }
    }
}
