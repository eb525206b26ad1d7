/*
 * Holds typed references to the views of one basket item row, so callers reach them without
 * looking views up by id. The constructor only stores the views it is given, and getRoot returns
 * the outer LinearLayout as the view to add to a parent or recycle.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.blackcat.currencyedittext.CurrencyEditText;
import com.dorravex.ui.basket.QuantityPickerView;

public final class BasketItemBinding implements ViewBinding {
  public final LinearLayout rootLayout;

  public final TextView quantityLabel;

  public final ConstraintLayout detailsLayout;

  /**
   * A currency-aware text field from the imported library, kept as its own type so callers can use
   * its API without a cast.
   */
  public final CurrencyEditText priceInput;

  public final ImageView thumbnailImage;

  public final QuantityPickerView quantityPicker;

  public final TextView removeLabel;

  @Override
  public final View getRoot() {
    return this.rootLayout;
  }

  /**
   * The arguments are not checked for null. Each field exposes exactly what the caller passed, so
   * all views should come from the same inflated row.
   */
  public BasketItemBinding(LinearLayout rootView, TextView quantityLabel, ConstraintLayout detailsLayout, CurrencyEditText priceInput, ImageView thumbnailImage, QuantityPickerView quantityPicker, TextView removeLabel) {
    this.rootLayout = rootView;
    this.quantityLabel = quantityLabel;
    this.detailsLayout = detailsLayout;
    this.priceInput = priceInput;
    this.thumbnailImage = thumbnailImage;
    this.quantityPicker = quantityPicker;
    this.removeLabel = removeLabel;
  }
}
