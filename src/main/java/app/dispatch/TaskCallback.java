/*
 * Packs a kind code, a target and a payload into one object that implements several callback
 * interfaces. Each interface method casts target and payload to the types it needs and acts on
 * them. create builds video track candidates measured against a viewport, and define appends a
 * default-address update mutation to a query builder. execute records dropped counts, invoke and
 * onComplete forward to a listener or handler, and accept switches on kind to run one of several
 * UI or storage reactions. Only invoke and accept read kind, so the caller must pair each method
 * with matching target and payload types or a ClassCastException follows.
 */
package app.dispatch;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import account.AddressRepository;

import app.account.state.AccountDetailsEvent;
import app.account.state.AccountDetailsState;
import app.bookmarks2.BookmarksDependencies;
import app.bookmarks2.BookmarksFragment;
import app.calendar.FragmentNavigator;
import app.calendar.TabBarItem2;
import app.checkout3.WebViewFragment;
import app.venn.core.AppSettings;
import app.date.RequestBuilder;
import app.home.HomeFragment;
import app.login.DoLogInContinuation;
import app.login.LoginFragment;
import app.login.LoginRedirectHandler;
import app.model.RestockNotificationRecord;
import app.product.card.ViewUtils;
import app.rx.function.ConsumerWithException;
import app.signup.BookmarksBinding;
import app.signup.SignUpBinding;

import blog.BlogPostFragment;

import category.CategoryKey;

import co.tapcart.app.id_QaPyGxehK5.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.common.collect.b0;
import com.google.common.collect.c0_2;
import com.dorravex.android.application.PushNotificationTopicSubscriptionWorker;
import com.dorravex.android.ui.MainActivity;
import com.dorravex.android.ui.account.accountdetails.presentation.AccountDetailsViewModel;
import com.dordavel.channel.plugin.android.activity.chat.viewholder.HostMessageHolder;
import com.dordavel.channel.plugin.android.model.rest.WebPage;
import com.dordavel.com.annimon.stream.function.Consumer;

import compose.ComposeStateUtils;

import eu.z_2;

import playback.Dismissible;

import format.TaskPayload;

import app.json.JsonEncoder;
import app.json.StringValue;

import intents.IntentResultHandler;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import logging.Logger2;

import mapping.SizeModeMapper;

import media.Emitter;
import media.ImageSizing;

import metrics.DropRecord;

import navigation.NavigationItemView;

import playback.PlaybackEvent;

import resources.AppResources;

import selection.CodecConfigs;

import sync.SyncGuard;

import tasks.CompletionListener;
import tasks.PendingTask;

import text.TextSizing;

import work.SingleJobRequest;

import workruntime.JobManager;

import xc.d0_2;

public final class TaskCallback implements SyncGuard.Task, Emitter.EmitterListener, CodecConfigs.Candidate.Factory, CompletionListener, RequestBuilder.MutationDefinition, ConsumerWithException, Consumer {
    public final Object target;
    public final Object payload;
    /**
     * Selects the branch in invoke and accept: 1 means dismiss in invoke, 6 to 13 pick cases in
     * accept, and any other value takes the default branch.
     */
    public final int kind;

    public TaskCallback(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Returns one VideoCandidate per format, each flagged by whether its pixel count is at most
     * that of the smallest format that still fills the viewport.
     */
    @Override
    public final c0_2 create(int index, d0_2 trackGroup, int[] ids) {
        // Adaptive video track selection constrained by the viewport size
        CodecConfigs.Parameters thisCodecConfig = (CodecConfigs.Parameters) this.target;
        // The payload is an int array indexed by renderer index; its entry at index is passed
        // unchanged to every candidate.
        int[] rendererSupport = (int[]) this.payload;
        b0<Integer> ordering = CodecConfigs.VALUE_ORDER;
        int maxVideoPixelsToRetainForViewport = rendererSupport[index];
        int viewportWidth = thisCodecConfig.viewportWidth;
        int viewportHeight = thisCodecConfig.viewportHeight;
        boolean allowRotation = thisCodecConfig.allowRotation;

        int orientationIndependentPixels;
        // A viewport side equal to Integer.MAX_VALUE means no limit. The threshold then stays
        // MAX_VALUE, and every format later counts as within the viewport.
        if (viewportWidth != Integer.MAX_VALUE && viewportHeight != Integer.MAX_VALUE) {
            orientationIndependentPixels = Integer.MAX_VALUE;
            for (int i = 0; i < trackGroup.a; i++) {
                TaskPayload format = trackGroup.d[i];
                int width = format.width;
                // Formats without a positive width and height are skipped here and cannot set the
                // threshold.
                if (width > 0) {
                    int height = format.height;
                    if (height > 0) {
                        int maxHeight;
                        int maxWidth;
                        // Swap the viewport sides when the format and the viewport differ in orientation
                        if (allowRotation && (width > height) != (viewportWidth > viewportHeight)) {
                            // Example: viewport 1080x1920 and format 1920x1080 give true versus
                            // false, so maxWidth becomes 1920 and maxHeight 1080.
                            maxHeight = viewportWidth;
                            maxWidth = viewportHeight;
                        } else {
                            maxWidth = viewportWidth;
                            maxHeight = viewportHeight;
                        }
                        // Cross-multiplying compares aspect ratios without division. scaledWidth
                        // >= scaledHeight means the format is at least as wide as the box, so the
                        // width is pinned to maxWidth and the height is fitted.
                        int scaledWidth = width * maxHeight;
                        int scaledHeight = height * maxWidth;
                        Point point;
                        if (scaledWidth >= scaledHeight) {
                            int version = ImageSizing.VERSION;
                            // (a + width - 1) / width is integer ceiling division. Example: box
                            // 1920x1080 and format 1280x720 give 1382400 on both sides, so
                            // fittedHeight is (1382400+1279)/1280 = 1080 and the point is
                            // 1920x1080.
                            int fittedHeight = (scaledHeight + width - 1) / width;
                            point = new Point(maxWidth, fittedHeight);
                        } else {
                            int version = ImageSizing.VERSION;
                            int fittedWidth = (scaledWidth + height - 1) / height;
                            point = new Point(fittedWidth, maxHeight);
                        }
                        int formatWidth = format.width;
                        int formatHeight = format.height;
                        int pixels = formatWidth * formatHeight;
                        // A format qualifies only if each side reaches 98% of the fitted size,
                        // truncated to int. For 1920x1080 that is 1881x1058, so 1280x720 fails and
                        // a 1920x1080 format sets the threshold to 2073600. The smallest
                        // qualifying pixel count wins.
                        if (formatWidth >= (int) (point.x * 0.98F) && formatHeight >= (int) (point.y * 0.98F) && pixels < orientationIndependentPixels) {
                            orientationIndependentPixels = pixels;
                        }
                    }
                }
            }
        } else {
            orientationIndependentPixels = Integer.MAX_VALUE;
        }
        com.google.common.collect.o_2.b defaultList = com.google.common.collect.o_2.b;
        com.google.common.collect.o_2.a_2 builder = new com.google.common.collect.o_2.a_2<>();
        // This second pass runs over every format regardless of the first and creates one
        // candidate per index, in order.
        for (int i = 0; i < trackGroup.a; i++) {
            TaskPayload format = trackGroup.d[i];
            int width = format.width;
            int height;
            int pixelCount;
            // An unknown size is -1 on either side. pixelCount is then -1, and the format counts
            // as within the viewport only when no threshold was found.
            if (width != -1 && (height = format.height) != -1) {
                pixelCount = width * height;
            } else {
                pixelCount = -1;
            }
            // Example: a threshold of 2073600 flags 1920x1080 and 1280x720 as within and 3840x2160
            // as outside.
            boolean isWithinViewport = orientationIndependentPixels == Integer.MAX_VALUE || pixelCount != -1 && pixelCount <= orientationIndependentPixels;
            // ids holds one value per format index and is passed to the candidate as its support
            // value.
            int support = ids[i];
            builder.c(new CodecConfigs.VideoCandidate(index, trackGroup, i, thisCodecConfig, support, maxVideoPixelsToRetainForViewport, isWithinViewport));
        }
        return builder.e();
    }

    /**
     * Writes customerDefaultAddressUpdate(customerAccessToken:…,addressId:…){userErrors{field}}
     * into mutation.builder; the opening and closing braces must stay paired in this order.
     */
    @Override
    public final void define(RequestBuilder.MutationQuery mutation) {
        // Builds the customerDefaultAddressUpdate mutation
        AddressRepository addressRepository = (AddressRepository) this.target;
        StringValue id2 = (StringValue) this.payload;
        // The token is read from the repository's preferences at call time. A null token fails at
        // toString() with a NullPointerException before anything is appended.
        String customerAccessToken = addressRepository.shopifySharedPreferences.getAccessToken();
        mutation.appendField("customerDefaultAddressUpdate");
        mutation.builder.append("(customerAccessToken:");
        // Both argument values go through JsonEncoder.appendEscaped rather than a raw append.
        JsonEncoder.appendEscaped(mutation.builder, customerAccessToken.toString());
        mutation.builder.append(",addressId:");
        JsonEncoder.appendEscaped(mutation.builder, id2.value);
        mutation.builder.append(')');
        mutation.builder.append('{');
        // queryBuilder is the same StringBuilder as mutation.builder, so the userErrors selection
        // is written inline between the mutation braces.
        StringBuilder queryBuilder = mutation.builder;
        new RequestBuilder.UserErrorsQuery(queryBuilder).appendField("userErrors");
        queryBuilder.append('{');
        RequestBuilder.UserErrorFields field = new RequestBuilder.UserErrorFields(queryBuilder);
        // The constant 19 always takes the first case, and both branches write the same single
        // selection, field.
        switch (19) {
            case 19:
                field.appendField("field");
                field.endField();
                break;
            default:
                field.appendField("field");
                field.endField();
                break;
        }
        // The first brace closes userErrors and the next closes the mutation body.
        queryBuilder.append('}');
        mutation.builder.append('}');
    }

    /**
     * Records one dropped entry per map entry, using the String key and the Integer value with
     * cause INVALID_PAYLOD. An empty map records nothing, the result is always null, and other key
     * or value types throw ClassCastException.
     */
    @Override
    public final Object execute() {
        TaskProcessor processor = (TaskProcessor) this.target;
        Map jobParams = (Map) this.payload;
        for (Map.Entry entry : (Set<Map.Entry>) jobParams.entrySet()) {
            processor.metricsStore.recordDropped(((Integer) entry.getValue()).intValue(), DropRecord.Cause.INVALID_PAYLOD, (String) entry.getKey());
        }
        return null;
    }

    @Override
    public final void invoke(Object listener) {
        // Kind 1 only dismisses. Every other kind applies the payload PlaybackEvent to the
        // listener and then calls complete, in that order.
        switch (kind) {
            case 1:
                ((Dismissible) listener).dismiss();
                break;
            default:
                PlaybackEvent event = (PlaybackEvent) this.payload;
                Dismissible chatView = (Dismissible) listener;
                chatView.apply(event);
                chatView.complete();
                break;
        }
    }

    @Override
    public final void onComplete(PendingTask result) {
        // Passes the handler, the stored Intent and the finished task straight to
        // IntentResultHandler.deliverResult.
        IntentResultHandler.deliverResult((IntentResultHandler) this.target, (Intent) this.payload, result);
    }

    /**
     * Dispatches on kind. The type of value depends on the case: an Integer count, a Throwable, a
     * unit value or a WebPage.
     */
    @Override
    public final void accept(Object value) {
        int i = this.kind;
        Object payload = this.payload;
        Object target = this.target;
        // Stays null unless the badge background loads, so the badge gets no background when the
        // drawable is missing.
        Drawable drawable = null;
        switch (i) {
            case 6: {
                // Updates the notification badge on a bottom navigation item
                MainActivity mainActivity = (MainActivity) target;
                TabBarItem2 tabBarItem = (TabBarItem2) payload;
                Integer badgeCount = (Integer) value;
                int initialIndex = MainActivity.INITIAL_INDEX;
                NavigationItemView itemView = (NavigationItemView) ((BottomNavigationView) mainActivity.getBinding().bottomNavigation).findViewById(tabBarItem.navigationId);
                View existingBadge = itemView.findViewById(R.id.notificationsBadgeRoot);
                // A count of zero or less removes an existing badge, and if none is present
                // nothing changes. A null count throws on intValue().
                if (badgeCount.intValue() > 0) {
                    // Reuses the badge root if present. Otherwise it inflates the badge attached
                    // to itemView; inflate then returns itemView, and the text view is found
                    // inside it.
                    TextView actualBadge = (TextView) (existingBadge == null
                            ? LayoutInflater.from(mainActivity).inflate(R.layout.notification_badge, itemView, true) : existingBadge)
                            .findViewById(R.id.notificationsBadgeTextView);
                    TextSizing.setUniformAutoSize(actualBadge, 1, 11, 1, 1);
                    Object lock = AppResources.LOCK;
                    Drawable background = AppResources.Drawables.getDrawable(mainActivity, R.drawable.notification_badge_background);
                    if (background != null) {
                        // The tint comes from the app config's badge color, converted to a color
                        // int.
                        background.setTint(ViewUtils.toColorInt(mainActivity.getAppConfig().getColors().getBadgeColor().getColor()));
                        drawable = background;
                    }
                    actualBadge.setBackground(drawable);
                    actualBadge.setText(String.valueOf(badgeCount));
                } else if (existingBadge != null) {
                    itemView.removeView(existingBadge);
                }
                return;
            }
            case 7: {
                // Resets the account details state after a failed save
                AccountDetailsViewModel viewModel = (AccountDetailsViewModel) target;
                AccountDetailsState state = (AccountDetailsState) payload;
                Throwable throwable = (Throwable) value;
                // Posts a copy of the saved state built with these arguments, then posts
                // SaveRequested, so the state is posted before the event.
                viewModel.mutableState.postValue(AccountDetailsState.copy(state, null, null, null, false, false, null, 95));
                viewModel.mutableEvents.postValue(AccountDetailsEvent.SaveRequested.INSTANCE);
                return;
            }
            case 8: {
                // Logs a failed category fetch and stops loading
                String slug = (String) target;
                BlogPostFragment fragment = (BlogPostFragment) payload;
                Throwable throwable = (Throwable) value;
                int zero = BlogPostFragment.ZERO;
                Logger2.logError(throwable, "Could not fetch category by handle: " + slug);
                fragment.setLoading(false);
                return;
            }
            case 9: {
                // Shows an empty list and logs the error
                BookmarksFragment bookmarksFragment = (BookmarksFragment) target;
                BookmarksBinding binding = (BookmarksBinding) payload;
                Throwable throwable = (Throwable) value;
                int unsetFlag = BookmarksFragment.UNSET_FLAG;
                bookmarksFragment.bindItems(binding, CategoryKey.DEFAULT);
                Logger2.logException(throwable);
                return;
            }
            case 10: {
                // Removes the restock notification for the product
                BookmarksDependencies persistence = (BookmarksDependencies) target;
                String productId = (String) payload;
                z_2 unit = (z_2) value;
                AppSettings appSettings = persistence.sharedPreferences;
                // Rebuilds the list without any record whose productId equals the payload;
                // Objects.equals also handles null ids. Example: records for A, B, A with
                // productId A leave only B, which is written back through setCoupons.
                Iterable records = appSettings.getRestockNotifications();
                ArrayList arrayList = new ArrayList<>();
                for (Object record : records) {
                    if (!Objects.equals(((RestockNotificationRecord) record).productId, productId)) {
                        arrayList.add(record);
                    }
                }
                appSettings.setCoupons(arrayList);
                return;
            }
            case 11: {
                // Routes to the home screen after login
                SignUpBinding binding2 = (SignUpBinding) target;
                LoginFragment loginFragment = (LoginFragment) payload;
                z_2 unit2 = (z_2) value;
                int loginIndex = LoginFragment.ZERO;
                // Loading stops first. The subscription worker is enqueued only when the fragment
                // still has an activity and that activity has an application context.
                binding2.logInButton.setIsLoadingSafely(false);
                Context activity = loginFragment.getActivity();
                if (activity != null) {
                    Context applicationContext = activity.getApplicationContext();
                    if (applicationContext != null) {
                        JobManager.getInstance(applicationContext).enqueue(SingleJobRequest.from(PushNotificationTopicSubscriptionWorker.class));
                    }
                }
                // Screen types 0 and 1 take the same path. They open the notification-permission
                // screen when the redirect setting equals "notifications", then replace the
                // fragment with Home. Any other ordinal does not navigate here.
                int screenType = SizeModeMapper.ordinalOf(loginFragment.getLoginScreenTypeId());
                if (screenType != 0) {
                    if (screenType == 1) {
                        if (Objects.equals(loginFragment.getAppConfig().getLoginSettings().getLoginRedirect(), "notifications")) {
                            loginFragment.getMainScreensRouter().openNotificationPermission();
                        }
                        FragmentNavigator navigator = loginFragment.getMainScreensRouter();
                        int homeIndex = HomeFragment.ZERO;
                        navigator.replaceFragment(HomeFragment.Factory.newInstance(false), "Home");
                    }
                } else {
                    if (Objects.equals(loginFragment.getAppConfig().getLoginSettings().getLoginRedirect(), "notifications")) {
                        loginFragment.getMainScreensRouter().openNotificationPermission();
                    }
                    FragmentNavigator navigator = loginFragment.getMainScreensRouter();
                    int homeIndex = HomeFragment.ZERO;
                    navigator.replaceFragment(HomeFragment.Factory.newInstance(false), "Home");
                }
                return;
            }
            case 12: {
                // Starts the login request and handles its completion
                LoginFragment fragment2 = (LoginFragment) target;
                String email = (String) payload;
                z_2 unit3 = (z_2) value;
                int loginIndex = LoginFragment.ZERO;
                SignUpBinding binding3 = fragment2.binding;
                // Throws a NullPointerException if the view binding has already been cleared,
                // before any state changes.
                Objects.requireNonNull(binding3);
                binding3.logInButton.setIsLoadingSafely(false);
                Context activity2 = fragment2.getActivity();
                if (activity2 != null) {
                    Context applicationContext2 = activity2.getApplicationContext();
                    if (applicationContext2 != null) {
                        JobManager.getInstance(applicationContext2).enqueue(SingleJobRequest.from(PushNotificationTopicSubscriptionWorker.class));
                    }
                }
                // Launches DoLogInContinuation with the fragment and email in the scope that
                // ComposeStateUtils gives for the fragment. It then passes a LoginRedirectHandler
                // for the same fragment to the launched result.
                jx.h_2.d(ComposeStateUtils.scopeOf(fragment2), null, 0, new DoLogInContinuation(fragment2, email, null), 3).W(new LoginRedirectHandler(fragment2));
                return;
            }
            case 13: {
                // Logs a failed category fetch and hides progress
                String category = (String) target;
                WebViewFragment webViewFragment = (WebViewFragment) payload;
                Throwable throwable2 = (Throwable) value;
                int zero = WebViewFragment.ZERO;
                // Handled like case 8 but for WebViewFragment: the error is logged with the handle
                // before progress is hidden.
                Logger2.logError(throwable2, "Could not fetch category by handle: " + category);
                webViewFragment.setProgressVisible(false);
                return;
            }
            // Any kind outside 6 to 13 forwards target, payload and value to HostMessageHolder.j.
            // A value that is not a WebPage throws ClassCastException.
            default:
                HostMessageHolder.j((HostMessageHolder) target, (String) payload, (WebPage) value);
                return;
        }
    }
}
