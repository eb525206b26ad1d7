/*
 * Inflates the blog fragment layout and keeps typed references to its toolbar, app bar, account
 * button, title, progress bar, list and empty-results text. The root ConstraintLayout serves as
 * the binding's root. `inflate` is the entry point: it inflates the layout without attaching it,
 * then looks up each required child in a fixed order. It either builds the binding through the
 * constructor or throws a NullPointerException naming the first child it could not find. The
 * fields are final and set only by the constructor, so a binding always reflects one inflated
 * tree.
 */
package app.signup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import co.tapcart.app.store.R;

import com.google.android.material.appbar.AppBarLayout;
import com.dorravex.ui.views.AccountToolbarButtonView;
import com.dorravex.ui.views.BasketToolbarButtonView;

import app.product.card.ViewUtils;

import binding.CategoryBinding;

public final class BlogFragmentBinding implements CategoryBinding {
    public final AccountToolbarButtonView accountButton;
    public final AppBarLayout appBar;
    public final TextView noResultsText;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final Toolbar toolbar;

    /**
     * Only `inflate` checks for null children. A direct caller of this public constructor must
     * pass non-null views itself, and `rootView` becomes the view that `getRoot` returns.
     */
    public BlogFragmentBinding(ConstraintLayout rootView, AccountToolbarButtonView accountButton, AppBarLayout appBar, TextView noResultsText, ProgressBar progressBar, RecyclerView recyclerView, TextView titleText, Toolbar toolbar) {
        this.rootLayout = rootView;
        this.accountButton = accountButton;
        this.appBar = appBar;
        this.noResultsText = noResultsText;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }

    public static BlogFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Passing false keeps the new tree detached from `parent`. `parent` only supplies layout
        // parameters here, so the caller must add the returned root to a container itself.
        View rootView = inflater.inflate(R.layout.fragment_blog, parent, false);
        // `id` always names the ID being looked up, so the exception reports the first child that
        // is missing.
        int id = R.id.accountToolbarButtonView;
        AccountToolbarButtonView accountButton = (AccountToolbarButtonView) ViewUtils.findChildViewById(R.id.accountToolbarButtonView, rootView);
        if (accountButton != null) {
            id = R.id.appBarLayout;
            AppBarLayout appBar = (AppBarLayout) ViewUtils.findChildViewById(R.id.appBarLayout, rootView);
            if (appBar != null) {
                id = R.id.basketToolbarEndButtonView;
                // The basket button must be present for the binding to be built, even though the
                // constructor takes no parameter for it.
                BasketToolbarButtonView basketButton = (BasketToolbarButtonView) ViewUtils.findChildViewById(R.id.basketToolbarEndButtonView, rootView);
                if (basketButton != null) {
                    id = R.id.noResultsView;
                    TextView noResultsText = (TextView) ViewUtils.findChildViewById(R.id.noResultsView, rootView);
                    if (noResultsText != null) {
                        // The progress bar and toolbar IDs come from a separate R class, but they
                        // are still searched for under `rootView` like the others.
                        id = io.intercom.android.R.id.progressBar;
                        ProgressBar progressBar = (ProgressBar) ViewUtils.findChildViewById(io.intercom.android.R.id.progressBar, rootView);
                        if (progressBar != null) {
                            id = R.id.recyclerView;
                            RecyclerView recyclerView = (RecyclerView) ViewUtils.findChildViewById(R.id.recyclerView, rootView);
                            if (recyclerView != null) {
                                id = R.id.titleTextView;
                                TextView titleText = (TextView) ViewUtils.findChildViewById(R.id.titleTextView, rootView);
                                if (titleText != null) {
                                    id = io.intercom.android.R.id.toolbar;
                                    Toolbar toolbar = (Toolbar) ViewUtils.findChildViewById(io.intercom.android.R.id.toolbar, rootView);
                                    if (toolbar != null) {
                                        // Casting the root to ConstraintLayout assumes the
                                        // layout's top element is one. If it is not, this throws
                                        // ClassCastException rather than the NullPointerException
                                        // below.
                                        return new BlogFragmentBinding((ConstraintLayout) rootView, accountButton, appBar, noResultsText, progressBar, recyclerView, titleText, toolbar);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. For example, if the account button is found but
        // the app bar is missing, `id` holds R.id.appBarLayout and the message ends with that
        // resource's name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
