/*
 * Binds one auction bid row: status, date, outbid, price and title text views, an image, a
 * divider, and a ConstraintLayout root that bind also stores as clickableLayout. inflate builds
 * the tree from view_auction_bid_row and calls bind. bind finds the seven children by id in order
 * and throws, naming the first one missing. The constructor is private, so instances come only
 * from bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.tapcart.app.id_QaPyGxehK5.R;

public final class ViewAuctionBidRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final ConstraintLayout clickableLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView outBidTextView;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Five TextView arguments sit in this list, so the order must match the call in bind; a swap
   * still compiles but binds the wrong text.
   */
  private ViewAuctionBidRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView statusTextView, @NonNull TextView dateTextView,
      @NonNull ConstraintLayout clickableLayout, @NonNull View dividerView,
      @NonNull ImageView imageView, @NonNull TextView outBidTextView,
      @NonNull TextView priceTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.statusTextView = statusTextView;
    this.dateTextView = dateTextView;
    this.clickableLayout = clickableLayout;
    this.dividerView = dividerView;
    this.imageView = imageView;
    this.outBidTextView = outBidTextView;
    this.priceTextView = priceTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAuctionBidRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAuctionBidRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // R here is the imported co.tapcart.app.id_QaPyGxehK5.R, the same class the lookups below name
    // in full. A non-null parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.view_auction_bid_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAuctionBidRowBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    // A failed lookup breaks out of this labeled block, leaving id set to the view just searched
    // for.
    missingId: {
      id = co.tapcart.app.id_QaPyGxehK5.R.id.statusTextView;
      TextView statusTextView = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.statusTextView);
      if (statusTextView == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.dateTextView;
      TextView dateTextView = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.dateTextView);
      if (dateTextView == null) {
        break missingId;
      }

      // The root itself, not a lookup, so it can never cause the missing-view error.
      ConstraintLayout clickableLayout = (ConstraintLayout) rootView;

      id = co.tapcart.app.id_QaPyGxehK5.R.id.dividerView;
      // Typed as plain View, so the layout may use any widget for this id.
      View dividerView = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.dividerView);
      if (dividerView == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.imageView;
      ImageView imageView = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.imageView);
      if (imageView == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.outBidTextView;
      TextView outBidTextView = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.outBidTextView);
      if (outBidTextView == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.priceTextView;
      TextView priceTextView = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.priceTextView);
      if (priceTextView == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.titleTextView;
      TextView titleTextView = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.titleTextView);
      if (titleTextView == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeeded.
      return new ViewAuctionBidRowBinding((ConstraintLayout) rootView, statusTextView,
          dateTextView, clickableLayout, dividerView, imageView, outBidTextView, priceTextView,
          titleTextView);
    }
    // For example, a layout without titleTextView passes the other six lookups and leaves the
    // block at the last step, so the message ends in id/titleTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
