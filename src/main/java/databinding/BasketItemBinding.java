/*
 * inflate creates the basket item tree from R.layout.view_basket_item and calls bind. bind
 * resolves ten children by id in a fixed order and throws, naming the first one absent. It then
 * passes the root twice, as the root and as clickableLayout. The constructor is public, so code
 * that has already found the views can skip these lookups. In that case nothing ties
 * clickableLayout to the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import android.widget.ImageView;
import com.dorravex.android.R;
import com.dorravex.ui.product.card.legacy.BookmarkView;
import com.dorravex.ui.basket.QuantityPickerView;

/**
 * Typed references to the views of the basket item layout, made by bind or by BasketItemView from
 * the views it has looked up; no field is ever null.
 */
public final class BasketItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addToWishlistTextView;

  /**
   * A custom view type; bind's assignment casts the found view, so the layout must declare this id
   * with BookmarkView.
   */
  @NonNull
  public final BookmarkView bookmarkView;

  /**
   * bind fills this with the root itself; through the public constructor it is whatever
   * ConstraintLayout the caller passes.
   */
  @NonNull
  public final ConstraintLayout clickableLayout;

  /**
   * Typed as plain View, so any widget carrying this id satisfies the lookup.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView lowInStockTextView;

  @NonNull
  public final Space margin;

  @NonNull
  public final TextView priceTextView;

  /**
   * Custom picker type; like bookmarkView, its lookup casts to the declared class, so a different
   * widget under this id throws ClassCastException.
   */
  @NonNull
  public final QuantityPickerView quantityView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView variationTextView;

  /**
   * Argument order must match the calls in bind and BasketItemView, since several arguments share
   * a type and a swap would still compile.
   */
  public BasketItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addToWishlistTextView, @NonNull BookmarkView bookmarkView,
      @NonNull ConstraintLayout clickableLayout, @NonNull View dividerView,
      @NonNull ImageView imageView, @NonNull TextView lowInStockTextView,
      @NonNull Space margin, @NonNull TextView priceTextView,
      @NonNull QuantityPickerView quantityView, @NonNull TextView subtitleTextView,
      @NonNull TextView variationTextView) {
    this.rootView = rootView;
    this.addToWishlistTextView = addToWishlistTextView;
    this.bookmarkView = bookmarkView;
    this.clickableLayout = clickableLayout;
    this.dividerView = dividerView;
    this.imageView = imageView;
    this.lowInStockTextView = lowInStockTextView;
    this.margin = margin;
    this.priceTextView = priceTextView;
    this.quantityView = quantityView;
    this.subtitleTextView = subtitleTextView;
    this.variationTextView = variationTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasketItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so nothing is attached and the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is done separately below, and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_basket_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasketItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    // Each break leaves this block with id set to the lookup that failed; the code below the block
    // runs only then.
    missingId: {
      id = co.tapcart.app.id_QaPyGxehK5.R.id.addToWishlistTextView;
      TextView addToWishlistTextView = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.addToWishlistTextView);
      if (addToWishlistTextView == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.bookmarkView;
      BookmarkView bookmarkView = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.bookmarkView);
      if (bookmarkView == null) {
        break missingId;
      }

      // Casting cannot fail a lookup, but a root that isn't a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout clickableLayout = (ConstraintLayout) rootView;

      id = co.tapcart.app.id_QaPyGxehK5.R.id.dividerView;
      View dividerView = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.dividerView);
      if (dividerView == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.imageView;
      ImageView imageView = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.imageView);
      if (imageView == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.lowInStockTextView;
      TextView lowInStockTextView = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.lowInStockTextView);
      if (lowInStockTextView == null) {
        break missingId;
      }

      // This id comes from com.dorravex.android.R, while its neighbours use
      // co.tapcart.app.id_QaPyGxehK5.R. The stored id and the lookup must use the same class.
      id = R.id.margin;
      Space margin = rootView.findViewById(R.id.margin);
      if (margin == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.priceTextView;
      TextView priceTextView = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.priceTextView);
      if (priceTextView == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.quantityView;
      QuantityPickerView quantityView = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.quantityView);
      if (quantityView == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.subtitleTextView;
      TextView subtitleTextView = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.subtitleTextView);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.variationTextView;
      TextView variationTextView = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.variationTextView);
      if (variationTextView == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; rootView is passed both as the root and as
      // clickableLayout.
      return new BasketItemBinding((ConstraintLayout) rootView, addToWishlistTextView,
          bookmarkView, clickableLayout, dividerView, imageView, lowInStockTextView, margin,
          priceTextView, quantityView, subtitleTextView, variationTextView);
    }
    // For example, if priceTextView is absent, the block exits with id holding its id, and the
    // message ends in id/priceTextView.
    String missingId = rootView.getResources().getResourceName(id);
    // inflate callers receive this exception as well, since inflate returns bind's result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
