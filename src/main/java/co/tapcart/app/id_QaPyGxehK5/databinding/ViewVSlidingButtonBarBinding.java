/*
 * Builds a typed holder for the sliding button bar layout, exposing its root FrameLayout both as
 * the root and as rootLayout, plus the horizontalLayout child. The inflate overloads inflate the
 * layout unattached, add it to the parent only when asked, and hand the root to bind. bind looks
 * up the one child by id and throws a NullPointerException naming that id if the child is absent.
 */
package co.tapcart.app.id_QaPyGxehK5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.tapcart.app.id_QaPyGxehK5.R;

public final class ViewVSlidingButtonBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout horizontalLayout;

  @NonNull
  public final FrameLayout rootLayout;

  private ViewVSlidingButtonBarBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout horizontalLayout, @NonNull FrameLayout rootLayout) {
    this.rootView = rootView;
    this.horizontalLayout = horizontalLayout;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVSlidingButtonBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVSlidingButtonBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the parent only supplies layout params, so parent must be non-null
    // when attachToParent is true, or the addView below fails.
    View root = inflater.inflate(R.layout.view_v_sliding_button_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVSlidingButtonBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = co.tapcart.app.id_QaPyGxehK5.R.id.horizontalLayout;
      LinearLayout horizontalLayout = (LinearLayout) rootView.findViewById(id);
      if (horizontalLayout == null) {
        break missingId;
      }

      // rootLayout is the same object as rootView, so getRoot() and rootLayout always return one
      // instance and need no separate lookup.
      FrameLayout rootLayout = (FrameLayout) rootView;

      return new ViewVSlidingButtonBarBinding((FrameLayout) rootView, horizontalLayout, rootLayout
      );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
