/*
 * Binds one of three list-style layouts, each with its own constructor that sets the variant. It
 * sets 0 for a LinearLayout tree, 1 for a ConstraintLayout with a progress bar and a RecyclerView,
 * and 3 for a FrameLayout with an image view. The five fields are typed broadly because the same
 * slot holds different views per layout. The variant 3 constructor puts the root in footerView
 * rather than topView, and getRoot uses variant to find and cast the root.
 */
package app.signup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListLayoutBinding implements ViewBinding {
    /**
     * Each constructor hardcodes its value, 0, 3 or 1, and the value is never changed afterwards.
     */
    public final int variant;
    public final View footerView;
    public final View topView;
    public final View contentView;
    public final ViewGroup listView;
    public final TextView titleView;

    public ListLayoutBinding(LinearLayout rootView, LinearLayout contentLayout,
                             TextView titleTextView, FrameLayout footerLayout, LinearLayout listLayout) {
        this.variant = 0;
        this.topView = rootView;
        this.contentView = contentLayout;
        this.titleView = titleTextView;
        this.footerView = footerLayout;
        this.listView = listLayout;
    }

    @Override
    public final View getRoot() {
        int variant = this.variant;
        switch (variant) {
            case 0:
                // Variant 0 keeps its LinearLayout root in topView.
                return (LinearLayout) this.topView;
            case 1:
                {
                    ConstraintLayout topLayout;
                    switch (variant) {
                        // The inner switch tests the same value as the outer one, and both of its
                        // branches cast topView to ConstraintLayout.
                        case 1:
                            topLayout = (ConstraintLayout) this.topView;
                            break;
                        default:
                            topLayout = (ConstraintLayout) this.topView;
                            break;
                    }
                    return topLayout;
                }
            case 2:
                {
                    ConstraintLayout topLayout;
                    switch (variant) {
                        case 1:
                            topLayout = (ConstraintLayout) this.topView;
                            break;
                        default:
                            topLayout = (ConstraintLayout) this.topView;
                            break;
                    }
                    return topLayout;
                }
            default:
                // Variant 3 keeps its FrameLayout root in footerView, while topView holds the
                // image view.
                return (FrameLayout) this.footerView;
        }
    }

    public ListLayoutBinding(FrameLayout rootView, ImageView imageView,
                             FrameLayout contentLayout, FrameLayout listLayout, TextView titleTextView) {
        this.variant = 3;
        this.footerView = rootView;
        this.topView = imageView;
        this.contentView = contentLayout;
        this.listView = listLayout;
        this.titleView = titleTextView;
    }

    public ListLayoutBinding(ConstraintLayout rootView, ProgressBar progressBar,
                             RecyclerView recyclerView, ConstraintLayout footerLayout, TextView root) {
        // The progress bar goes into contentView and the RecyclerView into listView, which is why
        // those fields are typed View and ViewGroup.
        this.variant = 1;
        this.topView = rootView;
        this.contentView = progressBar;
        this.listView = recyclerView;
        this.footerView = footerLayout;
        this.titleView = root;
    }
}
