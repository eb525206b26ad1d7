/*
 * Gives typed access to a styled button layout with a ConstraintLayout root. The root holds a
 * Button, three image views for start, main and end positions, a LinearLayout, and a title
 * TextView. Both inflate overloads delegate to bind. bind checks each child in a fixed sequence
 * and builds the binding only after all six are found. The first missing child aborts the whole
 * bind with a NullPointerException carrying its resource name.
 */
package com.dorravex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorravex.android.R;

public final class ViewStyledButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonView;

  @NonNull
  public final SimpleDraweeView imageEnd;

  @NonNull
  public final SimpleDraweeView imageMain;

  @NonNull
  public final SimpleDraweeView imageStart;

  @NonNull
  public final LinearLayout middleLayout;

  @NonNull
  public final TextView titleTextView;

  private ViewStyledButtonBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonView,
      @NonNull SimpleDraweeView imageEnd, @NonNull SimpleDraweeView imageMain,
      @NonNull SimpleDraweeView imageStart, @NonNull LinearLayout middleLayout,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.buttonView = buttonView;
    this.imageEnd = imageEnd;
    this.imageMain = imageMain;
    this.imageStart = imageStart;
    this.middleLayout = middleLayout;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStyledButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params from a container are not applied and the view is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStyledButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; addView below does so only when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_styled_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStyledButtonBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so that the code after the labeled block always knows
    // which lookup failed.
    int id;
    missingId: {
      // The order is buttonView, imageEnd, imageMain, imageStart, middleLayout, titleTextView. If
      // both imageMain and titleTextView are absent, the break at imageMain fires first, so only
      // imageMain is named and the later lookups never run.
      id = co.tapcart.app.id_QaPyGxehK5.R.id.buttonView;
      Button buttonView = rootView.findViewById(id);
      if (buttonView == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.imageEnd;
      SimpleDraweeView imageEnd = rootView.findViewById(id);
      if (imageEnd == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.imageMain;
      SimpleDraweeView imageMain = rootView.findViewById(id);
      if (imageMain == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.imageStart;
      SimpleDraweeView imageStart = rootView.findViewById(id);
      if (imageStart == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.middleLayout;
      LinearLayout middleLayout = rootView.findViewById(id);
      if (middleLayout == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.titleTextView;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root is cast only here, after all six lookups succeed. A wrong root type therefore
      // surfaces as ClassCastException only when every child exists.
      return new ViewStyledButtonBinding((ConstraintLayout) rootView, buttonView, imageEnd,
          imageMain, imageStart, middleLayout, titleTextView);
    }
    // Reports a single missing view: the one whose constant id held at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
