/*
 * Wraps the inflated view_v_category_row tree, whose ConstraintLayout root holds a ComposeView, a
 * RecyclerView, two TextViews and a Barrier. Both inflate overloads end in bind, which is also the
 * entry point for a view that already exists. bind searches the tree in a fixed order and builds
 * the binding only after every search succeeds, so a caller never gets a binding with a null
 * field.
 */
package co.tapcart.app.id_QaPyGxehK5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.tapcart.app.id_QaPyGxehK5.R;

/**
 * Typed handles to view_v_category_row. rootLayout is the root itself, and bind fails unless all
 * five child views exist.
 */
public final class ViewVCategoryRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Barrier topBarrier;

  private ViewVCategoryRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeView, @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView subtitleTextView, @NonNull TextView titleTextView,
      @NonNull Barrier topBarrier) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
    this.topBarrier = topBarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVCategoryRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVCategoryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Attachment is done by hand afterward, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_v_category_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVCategoryRowBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the resource being searched for, so breaking out reports exactly that view.
    // The order is composeView, recyclerView, subtitleTextView, titleTextView, topBarrier; if only
    // the barrier is missing, four lookups succeed and the message names topBarrier.
    missingId: {
      id = R.id.composeView;
      ComposeView composeView = rootView.findViewById(R.id.composeView);
      if (composeView == null) {
        break missingId;
      }
      id = co.tapcart.app.id_QaPyGxehK5.R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      // Cast rather than looked up. A root that is not a ConstraintLayout fails here with
      // ClassCastException instead of the missing-view message.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = co.tapcart.app.id_QaPyGxehK5.R.id.subtitleTextView;
      TextView subtitleTextView = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.subtitleTextView);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.titleTextView;
      TextView titleTextView = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.titleTextView);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.topBarrier;
      Barrier topBarrier = rootView.findViewById(R.id.topBarrier);
      if (topBarrier == null) {
        break missingId;
      }

      return new ViewVCategoryRowBinding((ConstraintLayout) rootView, composeView, recyclerView, rootLayout,
          subtitleTextView, titleTextView, topBarrier);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
