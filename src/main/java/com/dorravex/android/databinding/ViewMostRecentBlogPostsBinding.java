/*
 * Inflates the most recent blog posts section layout and holds its ConstraintLayout root with a
 * progress bar, a RecyclerView and a title TextView. bind looks up the progress bar, the recycler
 * view and the title in that order and stops at the first missing one; the NullPointerException
 * names that view's id. The inflate overloads create the root unattached, attach it if asked, and
 * defer to bind.
 */
package com.dorravex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorravex.android.R;

public final class ViewMostRecentBlogPostsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The same object as the root; bind casts rootView for this field rather than finding a child.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleTextView;

  private ViewMostRecentBlogPostsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMostRecentBlogPostsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMostRecentBlogPostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root itself.
    View root = inflater.inflate(R.layout.view_most_recent_blog_posts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMostRecentBlogPostsBinding bind(@NonNull View rootView) {
    // Holds the id of the first child view that could not be found.
    int missingId = co.tapcart.app.id_QaPyGxehK5.R.id.progressBar;
    ProgressBar progressBar =
        (ProgressBar) rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.progressBar);
    if (progressBar != null) {
      // Updated before each lookup, so missingId always matches the lookup about to run. For
      // example, if the recycler view is absent, the message names recyclerView.
      missingId = co.tapcart.app.id_QaPyGxehK5.R.id.recyclerView;
      RecyclerView recyclerView =
          (RecyclerView) rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.recyclerView);
      if (recyclerView != null) {
        // Cast from the root rather than looked up, so it cannot be the failing step.
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;

        missingId = co.tapcart.app.id_QaPyGxehK5.R.id.titleTextView;
        TextView titleTextView =
            (TextView) rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.titleTextView);
        if (titleTextView != null) {
          return new ViewMostRecentBlogPostsBinding((ConstraintLayout) rootView, progressBar,
              recyclerView, rootLayout, titleTextView);
        }
      }
    }

    // Reached only after a null lookup. With the progress bar and recycler view found but the
    // title missing, missingId holds the title id set just before that lookup.
    String resourceName = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
