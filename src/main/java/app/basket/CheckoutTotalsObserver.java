/*
 * Reacts to emissions for the basket screen in one of two modes fixed at construction. Mode 0
 * takes a total-and-count pair, stores the total on the fragment and writes a formatted
 * items-total line. Any other mode takes an error, shows the checkout error dialog, hides loading
 * and logs it. The fragment must already have localFormat and binding set before mode 0 runs, or
 * the method ends in an exception.
 */
package app.basket;

import co.tapcart.app.id_QaPyGxehK5.R;

import app.rx.function.ConsumerWithException;

import app.tuple.Pair2;

import java.math.BigDecimal;

import app.runtime.ActivityComponentBase;

import app.logging.Logger2;

import app.venn.core.PriceFormatter;

import app.runtime.NullChecks;

import app.basket.databinding.BasketBinding;

public final class CheckoutTotalsObserver implements ConsumerWithException {
    public final int which;
    public final BasketFragment fragment;

    /**
     * which selects the branch in accept; only 0 is singled out, and every other value means the
     * error path.
     */
    public CheckoutTotalsObserver(BasketFragment basketFragment, int which) {
        this.which = which;
        this.fragment = basketFragment;
    }

    @Override
    public final void accept(Object obj) {
        String string;
        switch (this.which) {
            case 0:
                BasketFragment basketFragment = this.fragment;
                Pair2 pair = (Pair2) obj;
                int stable = BasketFragment.STABLE;
                NullChecks.checkParameter(basketFragment, "this$0");
                // The total is stored before the formatter and binding checks, so it stays on the
                // fragment even if a later step fails.
                basketFragment.totalPrice = (BigDecimal) pair.first;
                int intValue = ((Number) pair.second).intValue();
                String valueOf = String.valueOf(intValue);
                PriceFormatter priceFormatter = basketFragment.localFormat;
                if (priceFormatter == null) {
                    NullChecks.throwUninitialized("localFormat");
                    throw null;
                }
                String formatPrice = priceFormatter.formatPrice(basketFragment.totalPrice);
                // Count 1 picks the singular resource with "1" and the formatted price, while 0 or
                // 3 items share the plural form.
                if (intValue == 1) {
                    string = basketFragment.getString(R.string.items_total_singular, valueOf, formatPrice);
                } else {
                    string = basketFragment.getString(R.string.items_total, valueOf, formatPrice);
                }
                NullChecks.checkExpression(string, "if (count == 1) {\n      \u2026                        }");
                BasketBinding binding = basketFragment.binding;
                if (binding != null) {
                    binding.itemsTotalText.setText(string);
                    return;
                } else {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
            default:
                BasketFragment errorFragment = this.fragment;
                Throwable error = (Throwable) obj;
                int stableFlags = BasketFragment.STABLE;
                NullChecks.checkParameter(errorFragment, "this$0");
                ActivityComponentBase.showError(errorFragment, R.string.checkout_error_title, R.string.checkout_error_occurred);
                errorFragment.hideLoading();
                Logger2.logError(error);
                return;
        }
    }
}
