/*
 * Inflates the product results layout, checks that every view it needs is present, and keeps typed
 * references to the ones the screen uses. inflate looks up sixteen ids in a fixed order, placing
 * each lookup inside the success branch of the one before. It constructs the binding only when all
 * of them succeed, and otherwise throws an exception naming the first missing view. Six lookups,
 * among them the back button layout, the title barrier and the toolbar, only confirm that a view
 * exists and are not stored. getRoot returns the inflated root.
 */
package app.signup;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import co.tapcart.app.id_QaPyGxehK5.R;

import com.google.android.material.appbar.AppBarLayout;
import com.dorravex.android.ui.common.widget.RowsColumnsButtonView;

import app.product.card.ViewUtils;

import androidx.viewbinding.ViewBinding;

public final class ProductResultsBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final AppBarLayout appBar;
    public final ImageView backButton;
    public final TextView hiddenTitleText;
    public final ImageView logoImage;
    public final TextView noResultsText;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final ImageView sortButton;
    public final TextView titleText;
    public final RowsColumnsButtonView toggleStyleButton;

    /**
     * Stores the root and the ten views that inflate found. Callers that build the binding this
     * way skip the presence checks, so each argument is assumed to be a view from the same
     * inflated tree.
     */
    public ProductResultsBinding(ConstraintLayout constraintLayout, AppBarLayout appBarLayout, ImageView imageView, TextView textView, ImageView imageView2, TextView textView2, ProgressBar progressBar, RecyclerView recyclerView, ImageView imageView3, TextView textView3, RowsColumnsButtonView rowsColumnsButtonView) {
        this.rootLayout = constraintLayout;
        this.appBar = appBarLayout;
        this.backButton = imageView;
        this.hiddenTitleText = textView;
        this.logoImage = imageView2;
        this.noResultsText = textView2;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.sortButton = imageView3;
        this.titleText = textView3;
        this.toggleStyleButton = rowsColumnsButtonView;
    }

    /**
     * The order of the checks below decides which id appears in the error. For example, if
     * logoImageView is absent, the first seven lookups succeed, id holds R.id.logoImageView when
     * the chain falls through, and no later lookup runs.
     */
    public static ProductResultsBinding inflate(LayoutInflater layoutInflater) {
        // A null parent with attachToRoot false returns the bare root. It gets no parent-based
        // LayoutParams, and the caller must attach it to a window or container itself.
        View inflate = layoutInflater.inflate(R.layout.activity_product_results, null, false);
        // `id` is updated before each lookup. After a failed check it therefore holds the id of the
        // missing view.
        int id = R.id.appBarLayout;
        // A null result from ViewUtils.findChildViewById is treated as missing and drops straight
        // to the throw at the end.
        AppBarLayout appBarLayout = (AppBarLayout) ViewUtils.findChildViewById(R.id.appBarLayout, inflate);
        if (appBarLayout != null) {
            id = R.id.backButton;
            ImageView imageView = (ImageView) ViewUtils.findChildViewById(R.id.backButton, inflate);
            if (imageView != null) {
                id = R.id.backButtonLayout;
                // The cast applies to a presence check only; nothing from this lookup is kept. A
                // null passes the cast, but a view of another class would throw ClassCastException
                // here instead of the missing-view error.
                if ((FrameLayout) ViewUtils.findChildViewById(R.id.backButtonLayout, inflate) != null) {
                    id = R.id.basketToolbarEndButtonView;
                    if ((FrameLayout) ViewUtils.findChildViewById(R.id.basketToolbarEndButtonView, inflate) != null) {
                        id = R.id.endOfHiddenTextView;
                        if ((Space) ViewUtils.findChildViewById(R.id.endOfHiddenTextView, inflate) != null) {
                            id = R.id.hiddenBackButtonLayout;
                            if ((FrameLayout) ViewUtils.findChildViewById(R.id.hiddenBackButtonLayout, inflate) != null) {
                                id = R.id.hiddenTitleTextView;
                                TextView textView = (TextView) ViewUtils.findChildViewById(R.id.hiddenTitleTextView, inflate);
                                if (textView != null) {
                                    id = R.id.logoImageView;
                                    ImageView imageView2 = (ImageView) ViewUtils.findChildViewById(R.id.logoImageView, inflate);
                                    if (imageView2 != null) {
                                        id = R.id.noResultsView;
                                        TextView textView2 = (TextView) ViewUtils.findChildViewById(R.id.noResultsView, inflate);
                                        if (textView2 != null) {
                                            id = R.id.productResultsProgressBar;
                                            ProgressBar progressBar = (ProgressBar) ViewUtils.findChildViewById(R.id.productResultsProgressBar, inflate);
                                            if (progressBar != null) {
                                                id = R.id.recyclerView;
                                                RecyclerView recyclerView = (RecyclerView) ViewUtils.findChildViewById(R.id.recyclerView, inflate);
                                                if (recyclerView != null) {
                                                    // The root is cast only after the recycler lookup
                                                    // succeeds. If the layout's root is not a
                                                    // ConstraintLayout, this throws ClassCastException
                                                    // rather than the missing-view exception.
                                                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                                    id = R.id.sortButton;
                                                    ImageView imageView3 = (ImageView) ViewUtils.findChildViewById(R.id.sortButton, inflate);
                                                    if (imageView3 != null) {
                                                        id = R.id.titleEndBarrier;
                                                        if ((Barrier) ViewUtils.findChildViewById(R.id.titleEndBarrier, inflate) != null) {
                                                            id = R.id.titleTextView;
                                                            TextView textView3 = (TextView) ViewUtils.findChildViewById(R.id.titleTextView, inflate);
                                                            if (textView3 != null) {
                                                                id = R.id.toggleStyleButton;
                                                                RowsColumnsButtonView rowsColumnsButtonView = (RowsColumnsButtonView) ViewUtils.findChildViewById(R.id.toggleStyleButton, inflate);
                                                                if (rowsColumnsButtonView != null) {
                                                                    // This id comes from a different package's R class
                                                                    // than the others, so the toolbar must be declared
                                                                    // in the layout under that resource id to be found.
                                                                    id = io.intercom.android.R.id.toolbar;
                                                                    if ((Toolbar) ViewUtils.findChildViewById(io.intercom.android.R.id.toolbar, inflate) != null) {
                                                                        // Reached only when all sixteen lookups returned
                                                                        // non-null. The argument order must match the
                                                                        // constructor's parameter list.
                                                                        return new ProductResultsBinding(constraintLayout, appBarLayout, imageView, textView, imageView2, textView2, progressBar, recyclerView, imageView3, textView3, rowsColumnsButtonView);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the id held in `id` into
        // its full resource name for the message.
        String string = inflate.getResources().getResourceName(id);
        // getResourceName returns a name of the form package:id/entry, so a missing sortButton,
        // for example, produces a message ending in id/sortButton.
        throw new NullPointerException("Missing required view with ID: ".concat(string));
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}
