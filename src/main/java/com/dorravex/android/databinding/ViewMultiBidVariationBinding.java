/*
 * Holds typed references into one variation row of a multi-bid layout whose root is a
 * LinearLayout. The row has a name label and image, a currency input with its title and a too-low
 * warning, a quantity picker with its title, a barrier and an inner ConstraintLayout. inflate
 * builds the layout and hands its root to bind, and bind can also be called on a root inflated
 * elsewhere. bind resolves nine child IDs in a fixed order and stops at the first one that is
 * absent under the root, turning it into a NullPointerException carrying the resource name.
 * Otherwise every field is set once and never changes.
 */
package com.dorravex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.blackcat.currencyedittext.CurrencyEditText;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dorravex.android.R;
import com.dorravex.android.ui.common.widget.QuantityPickerView;

public final class ViewMultiBidVariationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountTitleTextView;

  @NonNull
  public final TextView bidTooLowTextView;

  /**
   * Barrier is a ConstraintLayout helper that extends View, which is why findViewById can return
   * it like the other children.
   */
  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final CurrencyEditText currencyEditText;

  @NonNull
  public final SimpleDraweeView imageView;

  @NonNull
  public final TextView quantitTitleTextView;

  @NonNull
  public final QuantityPickerView quantityPickerView;

  @NonNull
  public final TextView variationNameTextView;

  /**
   * Private, so bind is the only way to get an instance, and bind has checked every argument for
   * null before calling here.
   */
  private ViewMultiBidVariationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amountTitleTextView, @NonNull TextView bidTooLowTextView,
      @NonNull Barrier bottomBarrier, @NonNull ConstraintLayout constraintLayout,
      @NonNull CurrencyEditText currencyEditText, @NonNull SimpleDraweeView imageView,
      @NonNull TextView quantitTitleTextView, @NonNull QuantityPickerView quantityPickerView,
      @NonNull TextView variationNameTextView) {
    this.rootView = rootView;
    this.amountTitleTextView = amountTitleTextView;
    this.bidTooLowTextView = bidTooLowTextView;
    this.bottomBarrier = bottomBarrier;
    this.constraintLayout = constraintLayout;
    this.currencyEditText = currencyEditText;
    this.imageView = imageView;
    this.quantitTitleTextView = quantitTitleTextView;
    this.quantityPickerView = quantityPickerView;
    this.variationNameTextView = variationNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMultiBidVariationBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment; the root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMultiBidVariationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, because that would return the parent rather
    // than this layout's root.
    View root = inflater.inflate(R.layout.view_multi_bid_variation, parent, false);
    // A true flag with a null parent reaches addView on null and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMultiBidVariationBinding bind(@NonNull View rootView) {
    // Updated before each findViewById so that the error path knows which lookup returned null.
    int id;
    // A break anywhere in this block skips the return and falls through to the error lines after
    // it.
    missingId: {
      id = R.id.amountTitleTextView;
      TextView amountTitleTextView = rootView.findViewById(id);
      if (amountTitleTextView == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.bidTooLowTextView;
      TextView bidTooLowTextView = rootView.findViewById(id);
      if (bidTooLowTextView == null) {
        break missingId;
      }

      id = R.id.bottomBarrier;
      Barrier bottomBarrier = rootView.findViewById(id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.currencyEditText;
      CurrencyEditText currencyEditText = rootView.findViewById(id);
      if (currencyEditText == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.imageView;
      SimpleDraweeView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.quantitTitleTextView;
      TextView quantitTitleTextView = rootView.findViewById(id);
      if (quantitTitleTextView == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.quantityPickerView;
      QuantityPickerView quantityPickerView = rootView.findViewById(id);
      if (quantityPickerView == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.variationNameTextView;
      TextView variationNameTextView = rootView.findViewById(id);
      if (variationNameTextView == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if bind was handed some other
      // view type.
      return new ViewMultiBidVariationBinding((LinearLayout) rootView, amountTitleTextView,
          bidTooLowTextView, bottomBarrier, constraintLayout, currencyEditText, imageView,
          quantitTitleTextView, quantityPickerView, variationNameTextView);
    }
    // For example, if the layout had everything up to the image but no quantity title, the first
    // six lookups succeed, the seventh breaks, and the message ends with the quantitTitleTextView
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
