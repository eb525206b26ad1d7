package app.ui.widget;

import android.view.View;

import app.storeinfo.LinkConfig;
import app.venn.core.BasketStore;

import com.dorravex.model.config.AttributesConfig;

import java.util.List;

/**
 * Captures the attributes, position and bar at construction. A click resolves the link from these
 * captured values.
 */
public final class AttributeButtonClickListener implements View.OnClickListener {
    public final AttributesConfig attributes;
    public final int position;
    public final SlidingButtonBarView barView;

    public AttributeButtonClickListener(AttributesConfig attributesConfig, int position, SlidingButtonBarView slidingButtonBarView) {
        this.attributes = attributesConfig;
        this.position = position;
        this.barView = slidingButtonBarView;
    }

    @Override
    public final void onClick(View view) {
        AttributesConfig attributesConfig = this.attributes;
        SlidingButtonBarView slidingButtonBarView = this.barView;
        List<LinkConfig> links = attributesConfig.getLinks();
        LinkConfig linkConfig = null;
        if (links != null) {
            // The button's position selects the link at the same position, so duplicate titles
            // keep their own links.
            linkConfig = kotlin.collections.CollectionsKt.getOrNull(links, this.position);
        }
        // A missing links list or no link found falls back to a LinkConfig with an empty first
        // value, so every click still dispatches something.
        if (linkConfig == null) {
            linkConfig = new LinkConfig();
        }
        BasketStore.BasketStoreDefaults.dispatchBasketDefault(slidingButtonBarView.buttonLinker, linkConfig);
    }
}
