/*
 * bind casts the view to ConstraintLayout and finds the four price texts beneath it, leaving null
 * for any absent ID. The layout field and getRoot return the same object, so padding set through
 * either affects the whole bar.
 */
package app.signup;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.tapcart.app.id_QaPyGxehK5.R;

/**
 * Binding of view_v_product_price_bar: the price, the sale price, the struck-through original price
 * and the percentage off, in one ConstraintLayout that is both the root and the padded layout.
 */
public final class ProductPriceBarBinding implements ViewBinding {
    /**
     * The same object getRoot returns, with no separate inner layout.
     */
    public final ConstraintLayout layout;
    public final TextView priceTextView;
    public final TextView salePriceTextView;
    public final TextView originalPriceTextView;
    public final TextView discountAmountTextView;

    private ProductPriceBarBinding(ConstraintLayout layout, TextView priceTextView, TextView salePriceTextView,
            TextView originalPriceTextView, TextView discountAmountTextView) {
        this.layout = layout;
        this.priceTextView = priceTextView;
        this.salePriceTextView = salePriceTextView;
        this.originalPriceTextView = originalPriceTextView;
        this.discountAmountTextView = discountAmountTextView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return layout;
    }

    /**
     * The four lookups match the constructor's order: price, sale, original, discount.
     */
    public static ProductPriceBarBinding bind(View rootView) {
        return new ProductPriceBarBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.priceTextView),
                rootView.findViewById(R.id.salePriceTextView), rootView.findViewById(R.id.originalPriceTextView),
                rootView.findViewById(R.id.discountAmountTextView));
    }
}
