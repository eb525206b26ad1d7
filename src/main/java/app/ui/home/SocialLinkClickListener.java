/*
 * Click handler bound to one ProfileSocialMediaRowView and a fixed link index. The config is read
 * from the view at click time, not when the listener is built, so later config changes are picked
 * up. Opening the link is delegated to the view's ButtonLinker.
 */
package app.ui.home;

import android.view.View;

import com.dorravex.android.ui.common.widget.ProfileSocialMediaRowView;
import com.dorravex.model.config.ProfileSocialMediaConfig;

import java.util.List;

import app.storeinfo.LinkConfig;
import navigation.ButtonLinker;

/** Opens the configured social media link at the given position, if there is one. */
public final class SocialLinkClickListener implements View.OnClickListener {
    public final int position;
    public final ProfileSocialMediaRowView view;

    public SocialLinkClickListener(ProfileSocialMediaRowView profileSocialMediaRowView, int i) {
        this.view = profileSocialMediaRowView;
        this.position = i;
    }

    @Override
    public final void onClick(View view2) {
        ProfileSocialMediaRowView rowView = this.view;
        int position = this.position;
        ProfileSocialMediaConfig profileSocialMedia = rowView.getVennConfig().getConfig().getProfileSocialMedia();
        List<LinkConfig> links;
        LinkConfig link;
        // If the profile social media config or its link list is null, link stays null and the
        // click does nothing.
        if (profileSocialMedia != null && (links = profileSocialMedia.getLinks()) != null) {
            link = (LinkConfig) fu.x_2.b2(position, links);
        } else {
            link = null;
        }
        // A null link from the lookup also means nothing opens.
        if (link != null) {
            ButtonLinker.DefaultImpls.open(rowView.getButtonLinker(), link);
        }
    }
}
