package app.ui.widget;

import android.content.Context;
import android.widget.LinearLayout;

import app.model.ProductCellConfig;
import app.signup.ProductGridBinding;
import app.util.DimensionUtils;
import app.product.card.g_2;
import com.dorravex.ui.product.card.legacy.ProductCellView;
import fu.x_2;
import io.reactivex.functions.Consumer;
import product.Product;
import ru.l_2;

import java.util.Iterator;
import java.util.List;

/**
 * Rebuilds both grid columns from scratch on every product list it receives.
 */
public final class ProductListConsumer implements Consumer {
	public final ProductGridView owner;
	public final int columnCount;

	@Override
	public void accept(Object obj) {
		ProductGridView owner = this.owner;
		int columnCount = this.columnCount;
		List products = (List) obj;

		l_2.g(owner, "this$0");
		l_2.f(products, "products");
		List take = x_2.x2(products, columnCount);
		ProductGridBinding binding = owner.binding;
		if (binding == null) {
			l_2.n("binding");
			throw null;
		}
		// The loading state is shown when the list to display is empty.
		ProductGridView.setLoadingState(binding, take.isEmpty());

		ProductGridBinding binding2 = owner.binding;
		if (binding2 == null) {
			l_2.n("binding");
			throw null;
		}
		// Both columns are cleared first so that repeated emissions do not stack duplicate cells.
		binding2.leftColumn.removeAllViews();
		ProductGridBinding binding3 = owner.binding;
		if (binding3 == null) {
			l_2.n("binding");
			throw null;
		}
		((LinearLayout) binding3.rightColumn).removeAllViews();

		Iterator it = take.iterator();
		int index = 0;
		while (it.hasNext()) {
			Object next = it.next();
			int index2 = index + 1;
			boolean cellFlag = false;

			// index starts at 0 and only grows, so it turns negative only after int overflow, and
			// that path throws.
			if (index < 0) {
				g_2.r1();
				throw null;
			}
			Product product = (Product) next;
			Context context = owner.getContext();
			l_2.f(context, "context");
			ProductCellView cellView = new ProductCellView(context, cellFlag);
			cellView.applyCardMargins(0, 0);
			cellView.bindProduct(product, new ProductCellConfig(3, null));

			// -1 is MATCH_PARENT for width and -2 is WRAP_CONTENT for height, with margins of
			// toPx(8) on all four sides.
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
			layoutParams.topMargin = DimensionUtils.toPx(8);
			layoutParams.setMarginStart(DimensionUtils.toPx(8));
			layoutParams.setMarginEnd(DimensionUtils.toPx(8));
			layoutParams.bottomMargin = DimensionUtils.toPx(8);

			// Drop stores put every cell in the left column. Otherwise even indices go left and
			// odd ones go right, for example items 0, 2 and 4 left and items 1 and 3 right.
			if (owner.getVennConfig().getStoreSettings().isDropStore()) {
				ProductGridBinding binding4 = owner.binding;
				if (binding4 == null) {
					l_2.n("binding");
					throw null;
				}
				binding4.leftColumn.addView(cellView, layoutParams);
			} else if (index % 2 == 0) {
				ProductGridBinding binding5 = owner.binding;
				if (binding5 == null) {
					l_2.n("binding");
					throw null;
				}
				binding5.leftColumn.addView(cellView, layoutParams);
			} else {
				ProductGridBinding binding6 = owner.binding;
				if (binding6 == null) {
					l_2.n("binding");
					throw null;
				}
				((LinearLayout) binding6.rightColumn).addView(cellView, layoutParams);
			}
			index = index2;
		}
		// In drop stores the unused right column is set to 8, which is View.GONE. Nothing here
		// makes it visible again.
		if (owner.getVennConfig().getStoreSettings().isDropStore()) {
			ProductGridBinding binding7 = owner.binding;
			if (binding7 == null) {
				l_2.n("binding");
				throw null;
			}
			((LinearLayout) binding7.rightColumn).setVisibility(8);
		}
	}

	public ProductListConsumer(ProductGridView productGridView, int columnCount) {
		this.owner = productGridView;
		this.columnCount = columnCount;
	}
}
