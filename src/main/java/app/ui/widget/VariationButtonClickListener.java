/*
 * Click listener that forwards each click to VSingleVariationSelector's static onButtonClick with
 * the selector, button and ready view state fixed at construction; the clicked View passed to
 * onClick is not used.
 */
package app.ui.widget;

import android.view.View;

import com.dorravex.ui.basket.ProductVariationButton;
import presentation.product.state.ViewState;

public final class VariationButtonClickListener implements View.OnClickListener {
	public final VSingleVariationSelector presenter;
	public final ProductVariationButton button;
	public final ViewState.Ready variation;

	@Override
	public void onClick(View view) {
		VSingleVariationSelector.onButtonClick(this.presenter, this.button, this.variation);
	}

	public VariationButtonClickListener(VSingleVariationSelector presenter, ProductVariationButton button, ViewState.Ready variation) {
		this.presenter = presenter;
		this.button = button;
		this.variation = variation;
	}
}
