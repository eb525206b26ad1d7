/*
 * Builds a typed holder for the textbox layout, keeping its ConstraintLayout root (exposed again
 * as textBoxLayout) and the sideButtonsLayout and textBox children. The inflate overloads inflate
 * the layout unattached, attach it to the parent only when asked, then call bind. bind resolves
 * the children by id in a fixed order and throws a NullPointerException naming the first one it
 * cannot find.
 */
package co.tapcart.app.storefront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.tapcart.app.id_QaPyGxehK5.R;

public final class ViewVTextboxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout sideButtonsLayout;

  @NonNull
  public final TextView textBox;

  @NonNull
  public final ConstraintLayout textBoxLayout;

  private ViewVTextboxBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout sideButtonsLayout, @NonNull TextView textBox,
      @NonNull ConstraintLayout textBoxLayout) {
    this.rootView = rootView;
    this.sideButtonsLayout = sideButtonsLayout;
    this.textBox = textBox;
    this.textBoxLayout = textBoxLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVTextboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVTextboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, so it must be non-null when attachToParent is
    // true because addView is then called on it.
    View root = inflater.inflate(R.layout.view_v_textbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVTextboxBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order decides which id the error names: if both children are missing,
      // sideButtonsLayout is the one reported.
      id = co.tapcart.app.id_QaPyGxehK5.R.id.sideButtonsLayout;
      FrameLayout sideButtonsLayout = (FrameLayout) rootView.findViewById(id);
      if (sideButtonsLayout == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.textBox;
      TextView textBox = (TextView) rootView.findViewById(id);
      if (textBox == null) {
        break missingId;
      }

      // textBoxLayout aliases the root rather than a separate child, so it needs no lookup or null
      // check.
      ConstraintLayout textBoxLayout = (ConstraintLayout) rootView;

      return new ViewVTextboxBinding((ConstraintLayout) rootView, sideButtonsLayout, textBox,
          textBoxLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
