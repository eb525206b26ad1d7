/*
 * Consumes values from a splash-screen stream and acts on them according to the kind fixed at
 * construction. Kind 0 takes a freshly loaded InfoConfig and stores it in the activity's
 * VennConfig. It then sets up Intercom and Zendesk support when their settings pass the checks,
 * and finally either plays the configured splash video or runs the system-version check before
 * deep-link handling. Any other kind treats the value as a Category and opens its deep link. The
 * config must be stored first, because every later step reads it back through
 * activity.getVennConfig().
 */
package app.calendar;

import android.util.Log;

import io.reactivex.functions.Consumer;

import com.dorravex.android.application.MainApplication;
import com.dorravex.android.ui.ExoVideoView;
import com.dorravex.android.ui.SplashActivity;
import com.dorravex.model.config.InfoConfig;
import com.dorravex.model.config.SplashVideoTheme;
import com.dorravex.model.config.SystemInfo;
import com.dorravex.model.config.VideoTheme;

import io.intercom.android.sdk.Intercom;

import zendesk.core.AnonymousIdentity;
import zendesk.core.Zendesk;
import zendesk.support.Support;

import app.venn.core.VennConfig;

import app.intercom.IntercomSupport;

import app.support.SupportIdentity;

import app.di.AppDependencies;

import app.di.AppConfigDependencies;

import app.signup.CoordinatorContainerBinding;

import app.crypto.ScreenLabel;

import app.model.Category;

public final class SplashConfigObserver implements Consumer<Object> {
    /**
     * Selects the branch in accept: 0 for the config path, any other value for Category deep
     * links. An item of the wrong type for the kind fails its cast.
     */
    public final int kind;
    public final SplashActivity activity;

    public SplashConfigObserver(SplashActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void accept(Object item) {
        switch (this.kind) {
            case 0: {
                InfoConfig config = (InfoConfig) item;
                VennConfig vennConfig = activity.getVennConfig();
                // Stored before anything else, because the Intercom, Zendesk, video and
                // system-version steps below all read the info back from this VennConfig.
                vennConfig.setInfo(config);
                if (IntercomSupport.IntercomClient.INSTANCE.isConfigValid(activity.getVennConfig().getInfo().getIntercomAndroidApiKey(),
                        activity.getVennConfig().getInfo().getIntercomAppId())) {
                    AppDependencies intercomInitialiser = activity.getAppDependencies().get();
                    MainApplication application = intercomInitialiser.getMainApplication();
                    String intercomAndroidApiKey = intercomInitialiser.getVennConfig().getInfo().getIntercomAndroidApiKey();
                    String intercomAppId = intercomInitialiser.getVennConfig().getInfo().getIntercomAppId();
                    // Initialisation needs both values to be non-empty. If either is empty,
                    // Intercom.initialize and setEnabled(true) are skipped, but registerUser below
                    // still runs.
                    if (intercomAndroidApiKey.length() > 0 && intercomAppId.length() > 0) {
                        Intercom.initialize(application, intercomAndroidApiKey, intercomAppId);
                        IntercomSupport.INSTANCE.setEnabled(true);
                        Log.d("INTEGRATIONS", "Intercom Initialized");
                    }
                    // A stored email of length zero is passed as null, so registerUser receives
                    // either a non-empty address or null.
                    IntercomSupport.IntercomClient.INSTANCE.registerUser(intercomInitialiser.getVennSharedPreferences().getEmail().length() == 0
                            ? null
                            : intercomInitialiser.getVennSharedPreferences().getEmail());
                }
                if (SupportIdentity.IdentitySetter.INSTANCE.allBlank(activity.getVennConfig().getInfo().getZendeskUrl(),
                        activity.getVennConfig().getInfo().getZendeskAppId(),
                        activity.getVennConfig().getInfo().getZendeskClientId())) {
                    AppConfigDependencies zendeskInitialiser = activity.getAppConfigDependencies().get();
                    MainApplication application = zendeskInitialiser.getMainApplication();
                    String zendeskUrl = zendeskInitialiser.getVennConfig().getInfo().getZendeskUrl();
                    // Each Zendesk value that comes back null is replaced by an empty string so
                    // the length checks below cannot throw. clientId starts empty and is
                    // overwritten only by a non-null id.
                    String clientId = "";
                    if (zendeskUrl == null) {
                        zendeskUrl = "";
                    }
                    String zendeskAppId = zendeskInitialiser.getVennConfig().getInfo().getZendeskAppId();
                    if (zendeskAppId == null) {
                        zendeskAppId = "";
                    }
                    String zendeskClientId = zendeskInitialiser.getVennConfig().getInfo().getZendeskClientId();
                    if (zendeskClientId != null) {
                        clientId = zendeskClientId;
                    }
                    // Zendesk and Support are initialised only when all three values are
                    // non-empty. The anonymous identity is set on Zendesk before Support is
                    // initialised with it.
                    if (zendeskUrl.length() > 0 && zendeskAppId.length() > 0 && clientId.length() > 0) {
                        Zendesk zendesk = Zendesk.INSTANCE;
                        zendesk.init(application, zendeskUrl, zendeskAppId, clientId);
                        zendesk.setIdentity(new AnonymousIdentity());
                        Support.INSTANCE.init(zendesk);
                        SupportIdentity.INSTANCE.setEnabled(true);
                        Log.d("INTEGRATIONS", "Zendesk Initialized");
                    }
                    // Runs whether or not initialisation happened just above, passing the stored
                    // email and user name with a null third argument.
                    SupportIdentity.IdentitySetter.INSTANCE.setIdentity(zendeskInitialiser.getVennSharedPreferences().getEmail(),
                            zendeskInitialiser.getVennSharedPreferences().getUserName(),
                            null);
                }
                // Read before the video branch because both the lockout check below and the
                // SystemMessageCheck handed to the video player use it.
                SystemInfo systemInfo = activity.getVennConfig().getInfo().getSystemInfo();
                SplashVideoTheme splashVideo = activity.getVennConfig().getInfo().getTheme().getSplashVideo();
                // A video plays only when one is configured and either displayOnlyOnFirstInstall
                // is false or the shown flag is not yet set.
                if ((splashVideo != null ? splashVideo.getVideo() : null) != null) {
                    SplashVideoTheme splashVideo1 = activity.getVennConfig().getInfo().getTheme().getSplashVideo();
                    if (splashVideo1 != null && (!splashVideo1.getDisplayOnlyOnFirstInstall()
                            || !activity.getVennSharedPreferences().isSplashVideoShown())) {
                        // The shown flag is written before the binding, view and URL are checked,
                        // so it is set whenever this branch is entered.
                        activity.getVennSharedPreferences().setSplashVideoShown();
                        CoordinatorContainerBinding binding = activity.getSplashBinding();
                        // The splash video config is fetched again at each level and every link is
                        // null-checked. thirdView must be an ExoVideoView or the cast fails.
                        if (binding != null && binding.thirdView != null) {
                            SplashVideoTheme splashVideo2 = activity.getVennConfig().getInfo().getTheme().getSplashVideo();
                            if (splashVideo2 != null) {
                                VideoTheme video = splashVideo2.getVideo();
                                if (video != null) {
                                    String url = video.getUrl();
                                    if (url != null) {
                                        CoordinatorContainerBinding binding1 = activity.getSplashBinding();
                                        if (binding1 != null) {
                                            ExoVideoView videoView = (ExoVideoView) binding1.thirdView;
                                            if (videoView != null) {
                                                videoView.loadUrl(url, false, true, new SystemMessageCheck(systemInfo, activity));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // This branch returns even when nothing was played, so neither the system
                        // message nor checkForDeepLink is reached from here; systemInfo goes to
                        // SystemMessageCheck.
                        return;
                    }
                }
                // With a minimum of 9100, 9087 < 9100 holds, so the lockout opens with the
                // message, CTA and Android link. A minimum of 9087 or lower falls through to
                // checkForDeepLink, as does a null systemInfo.
                if (systemInfo != null) {
                    // Show the system message when this build is older than the required minimum
                    if (9087 < systemInfo.getMinimumSystemVersionAndroid()) {
                        activity.getRouter().openLockout(systemInfo.getSystemMessage(), systemInfo.getCta(),
                                systemInfo.getCtaLinkAndroid());
                    } else {
                        activity.checkForDeepLink();
                    }
                } else {
                    activity.checkForDeepLink();
                }
                return;
            }
            // Every kind other than 0 lands here. The item must be a Category, and its id opens
            // the Category screen through the router.
            default: {
                Category category = (Category) item;
                this.activity.getRouter().openDeepLink(ScreenLabel.Category, category.getId());
                return;
            }
        }
    }
}
