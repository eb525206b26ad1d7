/*
 * Holds the views of several collection-related screens in one class, with `variant` recording how
 * the loosely typed fields were filled. Variants 1, 2 and 4 come from fixed constructors: a
 * toolbar with a fast scroller, a toolbar with account and basket buttons, and a pager with a page
 * indicator. Variant 3 comes from a card layout with a VennButton, and any value can come from the
 * general constructor. `getRoot` returns the CardView for variant 3 and, through
 * `getContentLayout`, the content ConstraintLayout for every other value.
 */
package app.signup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import androidx.viewbinding.ViewBinding;

import com.futuremind.recyclerviewfastscroll.FastScroller;
import com.google.android.material.appbar.AppBarLayout;
import com.rd.PageIndicatorView;
import com.dorravex.ui.views.AccountToolbarButtonView;
import com.dorravex.ui.views.BasketToolbarButtonView;
import com.dorravex.ui.views.VennButton;

public final class CollectionScreenBinding implements ViewBinding {
    public final android.view.ViewGroup cardContainer;
    public final android.view.ViewGroup scrollContainer;
    public final android.view.View buttonView;
    public final int variant;
    public final ConstraintLayout contentLayout;

    public final android.view.View titleText;
    public final android.view.View subtitleText;
    public final android.view.View pagerOrList;

    /**
     * With any `variant` except 3, `getRoot` returns `contentLayout`. With 3 it casts `cardContainer` to
     * CardView, which `viewGroup` must then be.
     */
    public CollectionScreenBinding(ConstraintLayout constraintLayout, ViewGroup viewGroup, FrameLayout frameLayout, View view, View view2, View view3, ViewGroup viewGroup2, int variant) {
        this.variant = variant;
        this.contentLayout = constraintLayout;
        this.cardContainer = viewGroup;
        this.scrollContainer = frameLayout;
        this.buttonView = view;
        this.titleText = view2;
        this.subtitleText = view3;
        this.pagerOrList = viewGroup2;
    }

    /**
     * Variant 1: the AppBarLayout is kept in `cardContainer`, the FastScroller in
     * `scrollContainer`, the ProgressBar in `buttonView` and the Toolbar in `subtitleText`. Field
     * names therefore don't describe the views they hold here.
     */
    public CollectionScreenBinding(androidx.constraintlayout.widget.ConstraintLayout constraintLayout, AppBarLayout appBarLayout, FastScroller fastScroller, ProgressBar progressBar, RecyclerView recyclerView, TextView textView, Toolbar toolbar) {
        this.variant = 1;
        this.contentLayout = constraintLayout;
        this.cardContainer = appBarLayout;
        this.scrollContainer = fastScroller;
        this.buttonView = progressBar;
        this.pagerOrList = recyclerView;
        this.titleText = textView;
        this.subtitleText = toolbar;
    }

    /**
     * Variant 4: the RecyclerView is stored as `subtitleText` and the ViewPager as `pagerOrList`,
     * with the page indicator in `titleText`.
     */
    public CollectionScreenBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, RelativeLayout relativeLayout, PageIndicatorView pageIndicatorView, FrameLayout frameLayout, RecyclerView recyclerView, ViewPager viewPager) {
        this.variant = 4;
        this.contentLayout = constraintLayout;
        this.cardContainer = constraintLayout2;
        this.buttonView = relativeLayout;
        this.titleText = pageIndicatorView;
        this.scrollContainer = frameLayout;
        this.subtitleText = recyclerView;
        this.pagerOrList = viewPager;
    }

    /**
     * Variant 2: the account button goes to `scrollContainer` and the basket button to
     * `buttonView`. The root is `constraintLayout`.
     */
    public CollectionScreenBinding(ConstraintLayout constraintLayout, AccountToolbarButtonView accountToolbarButtonView, AppBarLayout appBarLayout, BasketToolbarButtonView basketToolbarButtonView, RecyclerView recyclerView, TextView textView, Toolbar toolbar) {
        this.variant = 2;
        this.contentLayout = constraintLayout;
        this.scrollContainer = accountToolbarButtonView;
        this.cardContainer = appBarLayout;
        this.buttonView = basketToolbarButtonView;
        this.pagerOrList = recyclerView;
        this.titleText = textView;
        this.subtitleText = toolbar;
    }

    /**
     * Variant 3: the CardView is the root. `constraintLayout` is an inner view kept in
     * `contentLayout`, not the root.
     */
    public CollectionScreenBinding(CardView cardView, VennButton vennButton, TextView textView, TextView textView2, ConstraintLayout constraintLayout, ImageView imageView, FrameLayout frameLayout) {
        this.variant = 3;
        this.cardContainer = cardView;
        this.buttonView = vennButton;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.contentLayout = constraintLayout;
        this.pagerOrList = imageView;
        this.scrollContainer = frameLayout;
    }

    /**
     * Every branch returns `contentLayout` unchanged, so the result does not depend on `variant`.
     * For variant 3 this is the inner layout, not the root.
     */
    public final ConstraintLayout getContentLayout() {
        switch (variant) {
            case 0:
                return this.contentLayout;
            case 1:
                return this.contentLayout;
            case 2:
                return this.contentLayout;
            case 4:
                return this.contentLayout;
            default:
                return this.contentLayout;
        }
    }

    @Override
    public final View getRoot() {
        switch (variant) {
            case 1:
                return getContentLayout();
            case 2:
                return getContentLayout();
            case 3:
                return (CardView) this.cardContainer;
            case 4:
                return getContentLayout();
            default:
                return getContentLayout();
        }
    }
}
