/*
 * Each instance takes one of two forms. The public constructor takes the auction views already
 * found and sets every overlay field to null. bind builds the overlay form instead: it leaves the
 * auction fields null and looks up each overlay view through required, which throws when an ID is
 * absent. Code holding an instance must know which form it has, because the other form's fields
 * are null.
 */
package app.signup;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import co.tapcart.app.store.R;

import com.dorravex.ui.views.AccountToolbarButtonView;
import com.dorravex.ui.views.BasketToolbarButtonView;
import com.dorravex.ui.views.VennButton;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds the auction info layout, whose children VAuctionInfo looks up and hands in, or (bind) the
 * basket-and-wishlist overlay's fragment_basket_wishlist for DorsaTorFragment; the other form's
 * fields are null.
 */
public final class DorsaTorBinding implements ViewBinding {
    /**
     * The root is the one field filled in both forms.
     */
    private final ConstraintLayout rootView;
    /**
     * This field and the ten below it are filled only by the public constructor.
     */
    public final Group errorGroup;
    public final TextView errorMessage;
    public final Group readyGroup;
    public final VennButton tryAgainButton;
    public final ProgressBar loadingView;
    public final TextView currentBidLabel;
    public final TextView currentBidValue;
    public final TextView startingBidLabel;
    public final TextView startingBidValue;
    public final TextView userBidLabel;
    public final TextView userBidValue;
    /**
     * This field and the eight below it are filled only through bind.
     */
    public final AppBarLayout appBarLayout;
    public final View toolbarSizedView;
    public final ComposeView contentView;
    public final ImageView icClose;
    public final AccountToolbarButtonView accountToolbarButtonView;
    public final TextView titleTextView;
    public final BasketToolbarButtonView basketToolbarEndButtonView;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    /**
     * Every argument is stored as given, without checks.
     */
    public DorsaTorBinding(ConstraintLayout rootView, Group errorGroup, TextView errorMessage,
            Group readyGroup, VennButton tryAgainButton, ProgressBar loadingView,
            TextView currentBidLabel, TextView currentBidValue, TextView startingBidLabel,
            TextView startingBidValue, TextView userBidLabel, TextView userBidValue) {
        this.rootView = rootView;
        this.errorGroup = errorGroup;
        this.errorMessage = errorMessage;
        this.readyGroup = readyGroup;
        this.tryAgainButton = tryAgainButton;
        this.loadingView = loadingView;
        this.currentBidLabel = currentBidLabel;
        this.currentBidValue = currentBidValue;
        this.startingBidLabel = startingBidLabel;
        this.startingBidValue = startingBidValue;
        this.userBidLabel = userBidLabel;
        this.userBidValue = userBidValue;
        // Overlay fields stay null in this form.
        this.appBarLayout = null;
        this.toolbarSizedView = null;
        this.contentView = null;
        this.icClose = null;
        this.accountToolbarButtonView = null;
        this.titleTextView = null;
        this.basketToolbarEndButtonView = null;
        this.tabLayout = null;
        this.viewPager = null;
    }

    /**
     * bind passes the same view in both arguments: one cast to ConstraintLayout for the root, one
     * kept as View for lookups.
     */
    private DorsaTorBinding(ConstraintLayout rootView, View root) {
        this.rootView = rootView;
        this.errorGroup = null;
        this.errorMessage = null;
        this.readyGroup = null;
        this.tryAgainButton = null;
        this.loadingView = null;
        this.currentBidLabel = null;
        this.currentBidValue = null;
        this.startingBidLabel = null;
        this.startingBidValue = null;
        this.userBidLabel = null;
        this.userBidValue = null;
        // Lookups run in field order, so when several views are absent the exception names
        // appBarLayout first, then the next absent one down the list.
        this.appBarLayout = required(root, R.id.appBarLayout);
        this.toolbarSizedView = required(root, R.id.toolbarSizedView);
        this.contentView = required(root, R.id.contentView);
        this.icClose = required(root, R.id.icClose);
        this.accountToolbarButtonView = required(root, R.id.accountToolbarButtonView);
        this.titleTextView = required(root, R.id.titleTextView);
        this.basketToolbarEndButtonView = required(root, R.id.basketToolbarEndButtonView);
        this.tabLayout = required(root, R.id.tabLayout);
        this.viewPager = required(root, R.id.viewPager);
    }

    /** The overlay's views; throws, naming the first view the layout lacks. */
    public static DorsaTorBinding bind(View rootView) {
        // The ConstraintLayout cast happens before any lookup, so a root of another type throws
        // ClassCastException first.
        return new DorsaTorBinding((ConstraintLayout) rootView, rootView);
    }

    /**
     * T is inferred from the receiving field, so a view found under the ID but of another class
     * throws ClassCastException at that assignment.
     */
    private static <T extends View> T required(View rootView, int id) {
        T view = rootView.findViewById(id);
        if (view == null) {
            // getResourceName turns the numeric ID into its resource name for the message, and
            // throws Resources.NotFoundException itself if the ID is unknown to the resources.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
