/*
 * Binds one of two layouts that share a ConstraintLayout root, with one constructor per layout,
 * and each constructor fixes the variant. The constructor taking a Button and image views sets 1,
 * and the one taking toolbar buttons, an app bar, tabs and a pager sets 0. Each field is typed
 * broadly enough to hold either layout's view in the same slot, so callers must cast according to
 * variant. getRoot and getRootLayout return rootLayout for every variant.
 */
package app.signup;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.dorravex.ui.views.AccountToolbarButtonView;
import com.dorravex.ui.views.BasketToolbarButtonView;

public final class BasketLayoutBinding implements ViewBinding {
    /**
     * Set only by the two constructors, to 0 or 1. Read it to know which layout the slot fields
     * belong to.
     */
    public final int variant;
    public final ConstraintLayout rootLayout;
    public final View actionView;
    public final View appBarView;
    /**
     * Typed FrameLayout, so the variant 0 constructor can store the basket toolbar button view
     * here only because that view type is a FrameLayout subclass.
     */
    public final FrameLayout contentFrame;
    public final View progressView;
    public final View tabsView;
    public final View extraView;
    public final ConstraintLayout bottomLayout;
    public final TextView titleView;
    public final View pagerView;

    /**
     * The parameter order differs from the variant 0 constructor. Each argument goes to the field
     * of the same name.
     */
    public BasketLayoutBinding(ConstraintLayout rootLayout, Button actionView, ImageView appBarView, FrameLayout contentFrame, ImageView progressView, ImageView tabsView, LinearLayout extraView, ConstraintLayout bottomLayout, TextView titleView, ImageView pagerView) {
        this.variant = 1;
        this.rootLayout = rootLayout;
        this.actionView = actionView;
        this.appBarView = appBarView;
        this.contentFrame = contentFrame;
        this.progressView = progressView;
        this.tabsView = tabsView;
        this.extraView = extraView;
        this.bottomLayout = bottomLayout;
        this.titleView = titleView;
        this.pagerView = pagerView;
    }

    /**
     * Both branches return the same field, so the switch has no effect on the result.
     */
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
     * Variant 0: the account and basket toolbar buttons, the app bar, the tabs and the pager fill
     * the slots that variant 1 uses for a button and image views.
     */
    public BasketLayoutBinding(ConstraintLayout rootLayout, AccountToolbarButtonView actionView, AppBarLayout appBarView, BasketToolbarButtonView contentFrame, ConstraintLayout bottomLayout, ProgressBar progressView, TabLayout tabsView, TextView titleView, View extraView, ViewPager pagerView) {
        this.variant = 0;
        this.rootLayout = rootLayout;
        this.actionView = actionView;
        this.appBarView = appBarView;
        this.contentFrame = contentFrame;
        this.bottomLayout = bottomLayout;
        this.progressView = progressView;
        this.tabsView = tabsView;
        this.titleView = titleView;
        this.extraView = extraView;
        this.pagerView = pagerView;
    }
}
