/*
 * Inflates the review card layout and holds its ConstraintLayout root with the body text, rating
 * bar and title text views. bind looks the three children up in that fixed order and advances
 * missingId before each lookup, so a failure names the first view not found. The inflate overloads
 * create the root unattached, add it to the parent if asked, and defer to bind.
 */
package com.dorravex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorravex.android.R;

public final class ViewHolderReviewCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root layout itself rather than a child: bind passes the cast root view for this
   * field.
   */
  @NonNull
  public final ConstraintLayout imageView;

  @NonNull
  public final TextView reviewCardBodyTextView;

  @NonNull
  public final RatingBar reviewCardRatingBar;

  @NonNull
  public final TextView reviewCardTitleTextView;

  private ViewHolderReviewCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout imageView, @NonNull TextView reviewCardBodyTextView,
      @NonNull RatingBar reviewCardRatingBar, @NonNull TextView reviewCardTitleTextView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.reviewCardBodyTextView = reviewCardBodyTextView;
    this.reviewCardRatingBar = reviewCardRatingBar;
    this.reviewCardTitleTextView = reviewCardTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderReviewCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderReviewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the value handed to bind is the layout root itself.
    View root = inflater.inflate(R.layout.view_holder_review_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderReviewCardBinding bind(@NonNull View rootView) {
    ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

    // Holds the id of the first child view that could not be found.
    int missingId = co.tapcart.app.id_QaPyGxehK5.R.id.reviewCardBodyTextView;
    TextView reviewCardBodyTextView = (TextView) rootView
        .findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.reviewCardBodyTextView);
    if (reviewCardBodyTextView != null) {
      // Set before the rating bar lookup. For example, with the body found but the rating bar
      // missing, the exception names reviewCardRatingBar and the title is never searched for.
      missingId = co.tapcart.app.id_QaPyGxehK5.R.id.reviewCardRatingBar;
      RatingBar reviewCardRatingBar = (RatingBar) rootView
          .findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.reviewCardRatingBar);
      if (reviewCardRatingBar != null) {
        // Updated again, so a missing title is reported only after the body and the rating bar
        // were both found.
        missingId = co.tapcart.app.id_QaPyGxehK5.R.id.reviewCardTitleTextView;
        TextView reviewCardTitleTextView = (TextView) rootView
            .findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.reviewCardTitleTextView);
        if (reviewCardTitleTextView != null) {
          return new ViewHolderReviewCardBinding((ConstraintLayout) rootView, constraintLayout,
              reviewCardBodyTextView, reviewCardRatingBar, reviewCardTitleTextView);
        }
      }
    }

    // Reached only when one of the three lookups returned null. missingId then holds that lookup's
    // id, because the later lookups never ran.
    String resourceName = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
