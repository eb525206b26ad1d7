/*
 * Click listener that runs one of two actions, chosen by which constructor built it and recorded
 * in actionKind. Kind 1 tells a product photo grid's router to showCount with the product's id and
 * the stored index. Kind 0 picks the index-th LinkConfig from an AttributesConfig's links and
 * dispatches it through BasketStore's defaults with the StackImageView's button linker.
 */
package app.ui.widget;

import android.view.View;

import app.modular.product.ProductPhotoGridView;
import app.storeinfo.LinkConfig;
import app.venn.core.BasketStore;
import com.dorravex.model.config.AttributesConfig;
import product.Product;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class MultiActionClickListener implements View.OnClickListener {
	public final int actionKind;
	/**
	 * What target and source hold depends on actionKind: attributes and StackImageView for kind 0,
	 * grid and Product for kind 1.
	 */
	public final Object target;
	public final int index;
	public final Object source;

	@Override
	public void onClick(View view) {
		Object object = null;
		switch (actionKind) {
			case 1:
				ProductPhotoGridView target = (ProductPhotoGridView) this.target;
				Product product = (Product) this.source;
				int index = this.index;

				Intrinsics.checkNotNullParameter(target, "this$0");
				Intrinsics.checkNotNullParameter(product, "$product");

				target.getRouter().showCount(product.getId(), index);
				return;
			default:
				Intrinsics.checkNotNullParameter((AttributesConfig) this.target, "$attributes");
				int index2 = this.index;
				Intrinsics.checkNotNullParameter((StackImageView) this.source, "this$0");
				List<LinkConfig> links = ((AttributesConfig) this.target).getLinks();
				if (links != null) {
					// getOrNull gives null for any index outside the list, for example 2 on a
					// two-element list, so no link is dispatched.
					object = CollectionsKt.getOrNull(links, index2);
				}
				LinkConfig linkConfig = (LinkConfig) object;
				if (linkConfig != null) {
					BasketStore.BasketStoreDefaults.dispatchBasketDefault(((StackImageView) this.source).getButtonLinker(), linkConfig);
				}
		}
	}

	public MultiActionClickListener(AttributesConfig attributesConfig, int actionIndex, StackImageView stackImageView) {
		this.actionKind = 0;
		this.target = attributesConfig;
		this.index = actionIndex;
		this.source = stackImageView;
	}

	public MultiActionClickListener(ProductPhotoGridView productPhotoGridView, Product product, int actionIndex) {
		this.actionKind = 1;
		this.target = productPhotoGridView;
		this.source = product;
		this.index = actionIndex;
	}
}
