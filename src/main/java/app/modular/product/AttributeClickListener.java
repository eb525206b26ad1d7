/*
 * Click handler that forwards a tap to StackButtonModuleView.onLinkSelected with the module view,
 * row position and attributes fixed when the listener was built; nothing is read from the clicked
 * view itself.
 */
package app.modular.product;

import android.view.View;

import com.dorravex.model.config.AttributesConfig;

public final class AttributeClickListener implements View.OnClickListener {
    public final AttributesConfig attributes;
    public final int position;
    public final StackButtonModuleView moduleView;

    public AttributeClickListener(StackButtonModuleView stackButtonModuleView, int position, AttributesConfig attributesConfig) {
        this.moduleView = stackButtonModuleView;
        this.position = position;
        this.attributes = attributesConfig;
    }

    @Override
    public final void onClick(View view) {
        StackButtonModuleView.onLinkSelected(moduleView, position, attributes);
    }
}
