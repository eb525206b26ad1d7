/*
 * Binds one of two screens that both have a ConstraintLayout root, with one constructor per
 * screen, and each constructor fixes the variant. It sets 1 for the screen with a toolbar, search
 * bar, tabs and pager, and 0 for the account screen built from an app bar, a scroll view and text
 * views. getRoot and getRootLayout both return rootLayout whatever the variant. The other fields
 * are slots whose view type depends on which constructor ran.
 */
package app.signup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.dorravex.ui.views.AccountToolbarButtonView;
import com.dorravex.ui.views.NonSwipingViewPager;
import com.dorravex.ui.views.searchbar.SearchBarView;

public final class MainLayoutBinding implements ViewBinding {
    public final int variant;
    public final ConstraintLayout rootLayout;
    public final View progressView;
    /**
     * Holds a search bar for variant 1 and an app bar for variant 0, so cast it according to
     * variant before use.
     */
    public final ViewGroup searchBarView;
    public final ViewGroup tabsView;
    public final ViewGroup toolbarView;
    public final TextView titleView;
    public final ViewGroup pagerView;

    public MainLayoutBinding(ConstraintLayout rootView, ProgressBar progressBar, SearchBarView searchBarView,
                             TabLayout tabLayout, MaterialToolbar materialToolbar, TextView textView, NonSwipingViewPager nonSwipingViewPager) {
        this.variant = 1;
        this.rootLayout = rootView;
        this.progressView = progressBar;
        this.searchBarView = searchBarView;
        this.tabsView = tabLayout;
        this.toolbarView = materialToolbar;
        this.titleView = textView;
        this.pagerView = nonSwipingViewPager;
    }

    public final ConstraintLayout getRootLayout() {
        switch (this.variant) {
            case 0:
                return this.rootLayout;
            default:
                return this.rootLayout;
        }
    }

    @Override
    public final View getRoot() {
        switch (this.variant) {
            case 0:
                return getRootLayout();
            default:
                return getRootLayout();
        }
    }

    /**
     * Variant 0 assigns by position rather than by parameter name. The account button goes into
     * progressView, the app bar into searchBarView and the scroll view into toolbarView. The
     * TextView parameter named progressView goes into titleView, and the Toolbar parameter named
     * textView goes into pagerView.
     */
    public MainLayoutBinding(ConstraintLayout rootView, AccountToolbarButtonView toolbarView, AppBarLayout appBarView, LinearLayout tabsView, ScrollView pagerView, TextView progressView, Toolbar textView) {
        this.variant = 0;
        this.rootLayout = rootView;
        this.progressView = toolbarView;
        this.searchBarView = appBarView;
        this.tabsView = tabsView;
        this.toolbarView = pagerView;
        this.titleView = progressView;
        this.pagerView = textView;
    }
}
