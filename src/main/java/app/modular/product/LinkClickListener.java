/*
 * Click handler that opens the link found at the stored position in the module config's attribute
 * links, through the module view's ButtonLinker. The list is read at click time, so it reflects
 * the config as it stands then.
 */
package app.modular.product;

import android.view.View;

import app.storeinfo.LinkConfig;

import java.util.List;

import linking.ButtonLinker;

public final class LinkClickListener implements View.OnClickListener {
    public final StackButtonModuleView moduleView;
    public final int position;

    public LinkClickListener(StackButtonModuleView stackButtonModuleView, int position) {
        this.moduleView = stackButtonModuleView;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        List<LinkConfig> links = moduleView.getModuleConfig().getAttributes().getLinks();
        LinkConfig link = links != null ? (LinkConfig) fu.x_2.b2(position, links) : null;
        // A null links list or a null lookup result leaves the click with no effect.
        if (link != null) {
            ButtonLinker.DefaultImpls.openLink(moduleView.getButtonLinker(), link);
        }
    }
}
