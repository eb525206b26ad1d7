/*
 * Holds the views of a filter screen: an app bar and toolbar, a title, two VennButton actions, a
 * progress bar, a scroll view, a tag group and a content layout, all under a ConstraintLayout
 * root. The class does no lookups itself. The constructor stores each argument in the field at the
 * same position, so callers must pass the views in the declared order.
 */
package app.signup;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.dorravex.android.ui.discover.FilterTagGroupView;
import com.dorravex.ui.views.VennButton;

import androidx.viewbinding.ViewBinding;

public final class FilterBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final AppBarLayout appBar;
    public final VennButton primaryButton;
    public final VennButton secondaryButton;
    public final ProgressBar progressBar;
    public final ScrollView scrollView;
    public final FilterTagGroupView filterTagGroup;
    public final LinearLayout contentLayout;
    public final TextView titleView;
    public final Toolbar toolbar;

    /**
     * The two VennButton arguments are told apart only by position: the first becomes
     * primaryButton and the second becomes secondaryButton. Swapping them compiles without error
     * but binds the wrong buttons.
     */
    public FilterBinding(ConstraintLayout constraintLayout, AppBarLayout appBarLayout, VennButton vennButton, VennButton vennButton2, ProgressBar progressBar, ScrollView scrollView, FilterTagGroupView filterTagGroupView, LinearLayout linearLayout, TextView textView, Toolbar toolbar) {
        this.rootLayout = constraintLayout;
        this.appBar = appBarLayout;
        this.primaryButton = vennButton;
        this.secondaryButton = vennButton2;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.filterTagGroup = filterTagGroupView;
        this.contentLayout = linearLayout;
        this.titleView = textView;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}
