/*
 * Gives typed access to the views of the view_v_four_sixty layout. inflate builds the view tree
 * and hands it to bind, which looks up each required child by ID and either wraps them all in a
 * binding or throws. The root is a ConstraintLayout, and rootLayout refers to that same root
 * object rather than to a separate child.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.tapcart.app.id_QaPyGxehK5.R;

public final class ViewVFourSixtyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView viewAllButton;

  private ViewVFourSixtyBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView titleTextView, @NonNull TextView viewAllButton) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.titleTextView = titleTextView;
    this.viewAllButton = viewAllButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVFourSixtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVFourSixtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so parent only supplies layout parameters. Attaching
    // happens below, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_v_four_sixty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVFourSixtyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break out of this block carries the ID of the
    // first missing view to the throw below. If titleTextView and viewAllButton are both absent,
    // the message names titleTextView.
    missingId: {
      id = co.tapcart.app.id_QaPyGxehK5.R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = co.tapcart.app.id_QaPyGxehK5.R.id.titleTextView;
      TextView titleTextView = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.titleTextView);
      if (titleTextView == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.viewAllButton;
      TextView viewAllButton = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.viewAllButton);
      if (viewAllButton == null) {
        break missingId;
      }

      return new ViewVFourSixtyBinding((ConstraintLayout) rootView, recyclerView, rootLayout,
          titleTextView, viewAllButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
