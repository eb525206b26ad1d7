/*
 * Handles a click on an expanding link list entry by choosing one of three actions from its
 * AttributesConfig. A non-null LinkConfig wins and is dispatched through BasketStore's defaults
 * with the owner's buttonLinker. Otherwise a non-null web URL is opened through the owner's router
 * with the attributes' title. Otherwise the click toggles the owner's linkLayout. For the toggle,
 * the owner's binding must already be set, or each binding read throws Kotlin's
 * uninitialized-property exception.
 */
package app.ui.widget;

import android.view.View;

import app.crypto.ShopView;
import app.venn.core.BasketStore;
import app.signup.ExpandingLinkListBinding;
import app.storeinfo.LinkConfig;
import com.dorravex.model.config.AttributesConfig;
import kotlin.jvm.internal.Intrinsics;

public final class AttributesExpandClickListener implements View.OnClickListener {
	public final AttributesConfig attributes;
	public final ExpandingLinkListView owner;
	/**
	 * When true, a toggle changes only linkLayout and leaves collapseView and expandView as they
	 * are.
	 */
	public final boolean collapsed;

	@Override
	public void onClick(View view) {
		AttributesConfig attributes = this.attributes;
		ExpandingLinkListView owner = this.owner;
		boolean collapsed = this.collapsed;

		Intrinsics.checkNotNullParameter(attributes, "$attributes");
		Intrinsics.checkNotNullParameter(owner, "this$0");

		LinkConfig link = attributes.getLink();
		// Returns right after dispatch, so a link suppresses both the URL and the toggle.
		if (link != null) {
			BasketStore.BasketStoreDefaults.dispatchBasketDefault(owner.buttonLinker, link);
			return;
		}
		String webUrl = attributes.getWebUrl();
		if (webUrl != null) {
			ShopView router = owner.router;
			// The URL is read a second time, and an empty string is used if that read gives null.
			String webUrl2 = attributes.getWebUrl();
			if (webUrl2 == null) {
				webUrl2 = "";
			}
			String url = webUrl2;
			String title = attributes.getTitle();
			router.openUrl(url, false, false, title);
		} else {
			ExpandingLinkListBinding binding = owner.binding;
			if (binding == null) {
				Intrinsics.throwUninitializedPropertyAccessException("binding");
				throw null;
			}
			View linkLayout = binding.linkLayout;
			Intrinsics.checkNotNullExpressionValue(linkLayout, "binding.linkLayout");
			// expand is true when the list is currently invisible or gone.
			boolean expand = !(linkLayout.getVisibility() == View.VISIBLE);

			if (!collapsed) {
				ExpandingLinkListBinding binding2 = owner.binding;
				if (binding2 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				View collapseView = binding2.collapseView;
				Intrinsics.checkNotNullExpressionValue(collapseView, "binding.collapseView");
				// Example: linkLayout GONE gives expand true, so collapseView becomes VISIBLE,
				// expandView becomes GONE and, below, linkLayout becomes VISIBLE; a second click
				// reverses all three.
				collapseView.setVisibility(expand ? View.VISIBLE : View.GONE);

				ExpandingLinkListBinding binding3 = owner.binding;
				if (binding3 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				View expandView = binding3.expandView;
				Intrinsics.checkNotNullExpressionValue(expandView, "binding.expandView");
				expandView.setVisibility(expand ? View.GONE : View.VISIBLE);
			}
			ExpandingLinkListBinding binding4 = owner.binding;
			if (binding4 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("binding");
				throw null;
			}
			View linkLayout2 = binding4.linkLayout;
			Intrinsics.checkNotNullExpressionValue(linkLayout2, "binding.linkLayout");
			linkLayout2.setVisibility(expand ? View.VISIBLE : View.GONE);
		}
	}

	public AttributesExpandClickListener(AttributesConfig attributesConfig, ExpandingLinkListView expandingLinkListView, boolean collapsed) {
		this.attributes = attributesConfig;
		this.owner = expandingLinkListView;
		this.collapsed = collapsed;
	}
}
