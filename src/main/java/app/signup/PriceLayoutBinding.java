/*
 * Holds the views of a price-entry layout behind ViewBinding: a ConstraintLayout root, a currency
 * input, two buttons, two text views and a toolbar. There is no variant, and getRoot returns the
 * root directly.
 */
package app.signup;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.blackcat.currencyedittext.CurrencyEditText;
import com.dorravex.ui.views.VennButton;

public final class PriceLayoutBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final CurrencyEditText priceInput;
    public final VennButton primaryButton;
    public final TextView priceLabel;
    public final VennButton secondaryButton;
    public final TextView subtitleLabel;
    public final Toolbar toolbar;

    /**
     * Parameters are stored by position, not by name. The currency input parameter goes to
     * priceInput, the TextView named priceInput to priceLabel, the one named toolbar to
     * subtitleLabel, and the Toolbar named loadingView to toolbar.
     */
    public PriceLayoutBinding(ConstraintLayout rootLayout,
                              CurrencyEditText priceLabel, VennButton primaryButton,
                              TextView priceInput, VennButton secondaryButton,
                              TextView toolbar, Toolbar loadingView) {
        this.rootLayout = rootLayout;
        this.priceInput = priceLabel;
        this.primaryButton = primaryButton;
        this.priceLabel = priceInput;
        this.secondaryButton = secondaryButton;
        this.subtitleLabel = toolbar;
        this.toolbar = loadingView;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
