/*
 * Binds the view_v_countdown layout, a FrameLayout root wrapping one LinearLayout for the
 * countdown digits. bind requires that digit layout and otherwise throws with its resource name.
 * rootCountdownLayout is the root itself.
 */
package com.dorravex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorravex.android.R;

public final class ViewVCountdownBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout rootCountdownDigitLayout;

  /**
   * Same FrameLayout as rootView.
   */
  @NonNull
  public final FrameLayout rootCountdownLayout;

  private ViewVCountdownBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout rootCountdownDigitLayout,
      @NonNull FrameLayout rootCountdownLayout) {
    this.rootView = rootView;
    this.rootCountdownDigitLayout = rootCountdownDigitLayout;
    this.rootCountdownLayout = rootCountdownLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so inflate returns this layout's root. If attachToParent is true, parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.view_v_countdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVCountdownBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so the break can report which resource was missing.
      id = co.tapcart.app.id_QaPyGxehK5.R.id.rootCountdownDigitLayout;
      LinearLayout rootCountdownDigitLayout = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.rootCountdownDigitLayout);
      if (rootCountdownDigitLayout == null) {
        break missingId;
      }

      // No lookup: the root is cast, so a root that is not a FrameLayout throws
      // ClassCastException.
      FrameLayout rootCountdownLayout = (FrameLayout) rootView;

      return new ViewVCountdownBinding((FrameLayout) rootView, rootCountdownDigitLayout,
          rootCountdownLayout);
    }
    // getResourceName converts the recorded numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
