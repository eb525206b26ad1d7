/*
 * Holds the views of several search and tab screens in one class, with `variant` naming the
 * constructor that filled the shared fields. Variant 0 has a CoordinatorLayout root. Variant 1 is
 * a LinearLayout with a search bar, tab layout and ViewPager, and variant 2 is a LinearLayout row
 * with an image and texts. The general constructor takes any variant from the caller. `getRoot`
 * returns `contentView` as a CoordinatorLayout for 0, `linearContainer` as a LinearLayout for 1
 * and 2, and `contentView` as a ConstraintLayout for 3 and above.
 */
package app.signup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import binding.CategoryBinding;

import com.google.android.material.tabs.TabLayout;
import com.dorravex.ui.views.searchbar.SearchBarView;

public final class SearchTabsBinding implements CategoryBinding {
    public final android.view.ViewGroup linearContainer;
    public final int variant;
    public final android.view.View contentView;
    public final android.view.View viewPager;
    public final android.view.View tabLayout;
    public final android.view.View searchBar;

    /**
     * `contentView` here is a ConstraintLayout, so only `variant` of 3 or more lets `getRoot` succeed.
     * With 0 the CoordinatorLayout cast fails, and with 1 or 2 `linearContainer` is not a
     * LinearLayout.
     */
    public SearchTabsBinding(androidx.constraintlayout.widget.ConstraintLayout constraintLayout, android.view.View emptySearchView, androidx.constraintlayout.widget.ConstraintLayout constraintLayout2, android.widget.TextView textView, android.widget.TextView textView2, int variant) {
        this.variant = variant;
        this.contentView = constraintLayout;
        this.searchBar = emptySearchView;
        this.linearContainer = constraintLayout2;
        this.viewPager = textView;
        this.tabLayout = textView2;
    }

    /**
     * Both branches cast to LinearLayout, so the result is the same for every variant, and the
     * call fails when the container is of another type.
     */
    public final LinearLayout getListLayout() {
        switch (variant) {
            case 1:
                return (LinearLayout) this.linearContainer;
            default:
                return (LinearLayout) this.linearContainer;
        }
    }

    @Override
    public final View getRoot() {
        // In case 3 and the default, the inner switch casts `contentView` the same way in both
        // branches. Every variant from 3 up, and any negative value, therefore returns the same
        // ConstraintLayout.
        int variant = this.variant;
        switch (variant) {
            case 0:
                return (CoordinatorLayout) this.contentView;
            case 1:
                return getListLayout();
            case 2:
                return getListLayout();
            case 3: {
                ConstraintLayout constraintLayout;
                switch (variant) {
                    case 3:
                        constraintLayout = (ConstraintLayout) this.contentView;
                        break;
                    default:
                        constraintLayout = (ConstraintLayout) this.contentView;
                        break;
                }
                return constraintLayout;
            }
            default: {
                ConstraintLayout constraintLayout;
                switch (variant) {
                    case 3:
                        constraintLayout = (ConstraintLayout) this.contentView;
                        break;
                    default:
                        constraintLayout = (ConstraintLayout) this.contentView;
                        break;
                }
                return constraintLayout;
            }
        }
    }

    /**
     * Variant 2: an ImageView is stored as `contentView`, a TextView as `viewPager` and a
     * LinearLayout as `tabLayout`. Only `linearContainer` is used as the root.
     */
    public SearchTabsBinding(LinearLayout linearLayout, ImageView imageView, TextView textView, LinearLayout linearLayout2, TextView textView2) {
        this.variant = 2;
        this.linearContainer = linearLayout;
        this.contentView = imageView;
        this.viewPager = textView;
        this.tabLayout = linearLayout2;
        this.searchBar = textView2;
    }

    /**
     * Variant 0: the root CoordinatorLayout is `contentView`, and a second CoordinatorLayout fills
     * `searchBar`.
     */
    public SearchTabsBinding(CoordinatorLayout coordinatorLayout, LinearLayout linearLayout, LinearLayout linearLayout2, TextView textView, CoordinatorLayout coordinatorLayout2) {
        this.variant = 0;
        this.contentView = coordinatorLayout;
        this.linearContainer = linearLayout;
        this.tabLayout = linearLayout2;
        this.viewPager = textView;
        this.searchBar = coordinatorLayout2;
    }

    /**
     * Variant 1: the ConstraintLayout is kept as `contentView`, but the root returned by `getRoot`
     * is the LinearLayout.
     */
    public SearchTabsBinding(LinearLayout linearLayout, ConstraintLayout constraintLayout, SearchBarView searchBarView, TabLayout tabLayout, ViewPager viewPager) {
        this.variant = 1;
        this.linearContainer = linearLayout;
        this.contentView = constraintLayout;
        this.searchBar = searchBarView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
