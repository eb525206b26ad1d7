/*
 * RxJava Consumer that renders a list of products into a ProductGridView's two column layouts. It
 * keeps at most columnCount products and updates the loading state from whether that slice is
 * empty. It then clears both columns and adds one ProductCellView per product with 8-unit margins.
 * Cells alternate between the columns; when the store config reports a drop store, they all go
 * into column 1 and column 2 is hidden. Every step reads owner.binding, which must be initialized
 * before an emission arrives.
 */
package app.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import app.model.ProductCellConfig;
import app.signup.ProductGridBinding;
import app.util.DimensionUtils;
import com.dorravex.ui.product.card.legacy.ProductCellView;
import io.reactivex.functions.Consumer;
import product.Product;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

public final class ProductListConsumer implements Consumer {
	public final ProductGridView owner;
	/**
	 * Passed to take as the maximum number of products shown; the grid always has two column
	 * layouts whatever this is.
	 */
	public final int columnCount;

	@Override
	public void accept(Object value) {
		ProductGridView owner = this.owner;
		int columnCount = this.columnCount;
		List products = (List) value;

		Intrinsics.checkNotNullParameter(owner, "this$0");
		Intrinsics.checkNotNullExpressionValue(products, "products");
		// take keeps the first n items, so 7 products with columnCount 4 give 4 cells; a negative
		// count makes take throw IllegalArgumentException.
		List take = CollectionsKt.take(products, columnCount);
		ProductGridBinding binding = owner.binding;
		if (binding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		ProductGridView.setLoadingState(binding, take.isEmpty());

		ProductGridBinding binding2 = owner.binding;
		if (binding2 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		// Both columns are emptied before adding, so each emission replaces the cells instead of
		// appending to them.
		binding2.column1Layout.removeAllViews();
		ProductGridBinding binding3 = owner.binding;
		if (binding3 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		binding3.column2Layout.removeAllViews();

		Iterator it = take.iterator();
		int index = 0;
		while (it.hasNext()) {
			Object next = it.next();
			int index2 = index + 1;
			boolean cellFlag = false;

			// index turns negative only if it overflows int, which the Kotlin helper reports by
			// throwing.
			if (index < 0) {
				CollectionsKt.throwIndexOverflow();
				throw null;
			}
			Product product = (Product) next;
			Context context = owner.getContext();
			Intrinsics.checkNotNullExpressionValue(context, "context");
			ProductCellView cellView = new ProductCellView(context, cellFlag);
			cellView.applyCardMargins(0, 0);
			cellView.bindProduct(product, new ProductCellConfig());

			// Margins of toPx(8) on all four sides.
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.topMargin = DimensionUtils.toPx(8);
			layoutParams.setMarginStart(DimensionUtils.toPx(8));
			layoutParams.setMarginEnd(DimensionUtils.toPx(8));
			layoutParams.bottomMargin = DimensionUtils.toPx(8);

			// The drop-store check is made for each product and takes precedence over the even-odd
			// split.
			if (owner.getVennConfig().getInfo().isDropStore()) {
				ProductGridBinding binding4 = owner.binding;
				if (binding4 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				binding4.column1Layout.addView(cellView, layoutParams);
			} else if (index % 2 == 0) {
				ProductGridBinding binding5 = owner.binding;
				if (binding5 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				binding5.column1Layout.addView(cellView, layoutParams);
			} else {
				ProductGridBinding binding6 = owner.binding;
				if (binding6 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				binding6.column2Layout.addView(cellView, layoutParams);
			}
			index = index2;
		}
		// In drop stores the unused right column is gone. Nothing here makes it visible again.
		if (owner.getVennConfig().getInfo().isDropStore()) {
			ProductGridBinding binding7 = owner.binding;
			if (binding7 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("binding");
				throw null;
			}
			binding7.column2Layout.setVisibility(View.GONE);
		}
	}

	public ProductListConsumer(ProductGridView productGridView, int columnCount) {
		this.owner = productGridView;
		this.columnCount = columnCount;
	}
}
