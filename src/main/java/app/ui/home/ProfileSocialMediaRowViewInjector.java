/*
 * Declares a single inject method taking a ProfileSocialMediaRowView.
 */
package app.ui.home;

import com.dorravex.android.ui.common.widget.ProfileSocialMediaRowView;

public interface ProfileSocialMediaRowViewInjector {
    void inject(ProfileSocialMediaRowView profileSocialMediaRowView);
}
