/*
 * Binds view_v_multi_bid_picker: a LinearLayout root that contains a VennButton with the id
 * placeBidButton and a nested LinearLayout with the id variationsLayout. inflate builds the tree
 * and calls bind. bind casts the root, checks placeBidButton and then variationsLayout, and throws
 * a NullPointerException naming the first id it cannot find. The binding exposes the three views
 * as final fields and keeps no other state.
 */
package co.tapcart.app.id_QaPyGxehK5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.tapcart.app.id_QaPyGxehK5.R;
import com.dorravex.ui.views.VennButton;

public final class ViewVMultiBidPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root itself, stored under a second name; it is the same object that getRoot() returns.
   */
  @NonNull
  public final LinearLayout multiBidLayout;

  @NonNull
  public final VennButton placeBidButton;

  @NonNull
  public final LinearLayout variationsLayout;

  /**
   * Private, so only bind constructs instances, and only after both child lookups have succeeded.
   */
  private ViewVMultiBidPickerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout multiBidLayout, @NonNull VennButton placeBidButton,
      @NonNull LinearLayout variationsLayout) {
    this.rootView = rootView;
    this.multiBidLayout = multiBidLayout;
    this.placeBidButton = placeBidButton;
    this.variationsLayout = variationsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVMultiBidPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVMultiBidPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and the addView below attaches the root instead, so attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_v_multi_bid_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVMultiBidPickerBinding bind(@NonNull View rootView) {
    // Fails with ClassCastException before any lookup if the layout's root is not a LinearLayout.
    LinearLayout multiBidLayout = (LinearLayout) rootView;

    // The assignment casts the found view to VennButton, so a different view type under this id
    // throws ClassCastException instead of the missing-view error.
    VennButton placeBidButton = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.placeBidButton);
    if (placeBidButton == null) {
      String missingId =
          rootView.getResources().getResourceName(co.tapcart.app.id_QaPyGxehK5.R.id.placeBidButton);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Only reached after placeBidButton is found, so if both ids are missing the message names
    // placeBidButton.
    LinearLayout variationsLayout = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.variationsLayout);
    if (variationsLayout == null) {
      String missingId =
          rootView.getResources().getResourceName(co.tapcart.app.id_QaPyGxehK5.R.id.variationsLayout);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ViewVMultiBidPickerBinding((LinearLayout) rootView, multiBidLayout, placeBidButton,
        variationsLayout);
  }
}
