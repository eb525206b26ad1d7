/*
 * Packs several unrelated callbacks into one class, so a single type can serve as a
 * critical-section task, a task continuation and two consumer interfaces. The constructor captures
 * a kind and three values. accept switches on kind to drive a view or save login data. then and
 * execute ignore kind and cast the captured values for their single use. DispatchRunnable creates
 * kind 0 so that execute persists and schedules an event inside the dispatcher's critical section.
 */
package app.transport;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import app.account.LoginService;
import app.core.TextHelpers;
import app.model.Category;
import app.rx.function.ConsumerWithException;
import app.signup.CollectionScreenBinding;
import app.signup.FourGroupBinding;
import app.ui.widget.CategoryGridView;
import app.ui.widget.ImageCarouselView;
import app.ui.widget.RewardsPagerAdapter;

import a9.ComposeLambdas;

import app.util.DimensionUtils;

import com.google.firebase.messaging.FirebaseMessaging;
import com.dorravex.android.ui.common.widget.CategoryCellView;
import com.dorravex.model.config.AttributesConfig;
import com.dorravex.model.config.ModuleConfig;
import com.dordavel.channel.plugin.android.model.rest.Block;
import com.dordavel.channel.plugin.android.view.layout.message.TextMessageView;
import com.dordavel.com.annimon.stream.function.Consumer;

import java.util.Iterator;
import java.util.List;

import kb.Alignment2;
import kb.PolicyViolation;

import lf.ResultContinuation;
import lf.TaskHandle;
import lf.TaskHandles;

import qi.DeviceMetadata;
import qi.IntentSender;

import rh.FirebaseAppHandle;

import ru.CacheFileConfig;
import ru.Intrinsics;

import sb.CriticalSection;

/**
 * Shared callback holding three captured values; {@code kind} selects which body runs.
 */
public final class TaskAction
implements CriticalSection.Task,
ResultContinuation,
ConsumerWithException,
Consumer {
    /**
     * Only accept reads this. Values 2, 3 and 4 have cases there; any other value, including 0,
     * runs the default message-view body.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public TaskAction(int n, Object object, Object object2, Object object3) {
        this.kind = n;
        this.first = object;
        this.second = object2;
        this.third = object3;
    }

    @Override
    public final void accept(Object object) {
        // n starts at 0 and is reused: case 4 keeps 0 as the wrap-around page, and case 3 uses it
        // as the running cell position.
        int n = 0;
        switch (this.kind) {
            default: {
                TextMessageView.d((TextMessageView)this.first, (Block)this.second, (List)this.third, (String)object);
                return;
            }
            case 4: {
                ImageCarouselView imageCarouselView = (ImageCarouselView)this.first;
                RewardsPagerAdapter rewardsPagerAdapter = (RewardsPagerAdapter)this.second;
                CacheFileConfig cacheFileConfig = (CacheFileConfig)this.third;
                Long tick = (Long)object;
                int unset = ImageCarouselView.UNSET;
                Intrinsics.checkParameter(imageCarouselView, "this$0");
                Intrinsics.checkParameter(rewardsPagerAdapter, "$imageCarouselAdapter");
                Intrinsics.checkParameter(cacheFileConfig, "$isBeingDragged");
                CollectionScreenBinding binding = imageCarouselView.binding;
                if (binding == null) {
                    Intrinsics.throwUninitialized("binding");
                    throw null;
                }
                int currentItem = ((ViewPager)binding.viewPager).getCurrentItem();
                // Advance to the next page, wrapping to the first after the last.
                if (currentItem < rewardsPagerAdapter.getCount() - 1) {
                    // With 5 pages, item 3 moves to 4, while item 4 keeps the initial 0 and
                    // returns to the first page.
                    n = currentItem + 1;
                }
                // The pager moves, with smooth scrolling, only while the captured flag's value is
                // false. The delivered tick value itself is never read.
                if (!cacheFileConfig.value) {
                    CollectionScreenBinding pagerBinding = imageCarouselView.binding;
                    if (pagerBinding == null) {
                        Intrinsics.throwUninitialized("binding");
                        throw null;
                    }
                    ((ViewPager)pagerBinding.viewPager).setCurrentItem(n, true);
                }
                return;
            }
            case 3: {
                CategoryGridView categoryGridView = (CategoryGridView)this.first;
                ModuleConfig moduleConfig = (ModuleConfig)this.second;
                AttributesConfig attributesConfig = (AttributesConfig)this.third;
                Iterable categories = (List)object;
                int flagNone = CategoryGridView.FLAG_NONE;
                Intrinsics.checkParameter(categoryGridView, "this$0");
                Intrinsics.checkParameter(moduleConfig, "$moduleConfig");
                Intrinsics.checkParameter(attributesConfig, "$attributes");
                Iterable categoryPairIds = attributesConfig.getCategoryPairIds();
                Intrinsics.checkExpressionValue(categories, "categories");
                // Both columns are emptied before any cell is added, so each delivery rebuilds the
                // grid instead of appending to it.
                FourGroupBinding binding = categoryGridView.binding;
                if (binding == null) {
                    Intrinsics.throwUninitialized("binding");
                    throw null;
                }
                ((LinearLayout)binding.secondGroup).removeAllViews();
                FourGroupBinding clearBinding = categoryGridView.binding;
                if (clearBinding == null) {
                    Intrinsics.throwUninitialized("binding");
                    throw null;
                }
                ((LinearLayout)clearBinding.thirdGroup).removeAllViews();
                // Cells follow the order of the configured pair ids, not the order of the
                // delivered categories.
                for (Object pairId : categoryPairIds) {
                    int nextIndex = n + 1;
                    // n goes negative only if the position counter overflows int.
                    if (n < 0) {
                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    String id = (String)pairId;
                    Iterator iterator = categories.iterator();
                    Object match;
                    // Linear search for the first category whose id equals this pair id. match
                    // ends as null when none does, so the work grows with the product of both list
                    // sizes.
                    do {
                        if (!iterator.hasNext()) {
                            match = null;
                            break;
                        }
                        match = iterator.next();
                    } while (!Intrinsics.areEqual(((Category)match).id, id));
                    Category category = (Category)match;
                    if (category == null) {
                        // An id with no matching category still gets a cell, built from a
                        // placeholder category. Every id therefore keeps its position and column.
                        category = new Category("", null, null, null, null, null, null, null, 1022);
                    }
                    Context context = categoryGridView.getContext();
                    Intrinsics.checkExpressionValue(context, "context");
                    CategoryCellView view = new CategoryCellView(context, null, 14);
                    view.setup(moduleConfig);
                    view.bindCategory(category, moduleConfig);
                    // Width is MATCH_PARENT (-1) and height is WRAP_CONTENT (-2), with 8 dp
                    // converted to pixels on all four margins.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
                    params.topMargin = DimensionUtils.dpToPx(8);
                    params.setMarginStart(DimensionUtils.dpToPx(8));
                    params.setMarginEnd(DimensionUtils.dpToPx(8));
                    params.bottomMargin = DimensionUtils.dpToPx(8);
                    // Even positions go to one column, odd positions to the other.
                    if (n % 2 == 0) {
                        // Positions 0, 2 and 4 land in the second group, and positions 1 and 3
                        // land in the third.
                        FourGroupBinding groupBinding = categoryGridView.binding;
                        if (groupBinding == null) {
                            Intrinsics.throwUninitialized("binding");
                            throw null;
                        }
                        ((LinearLayout)groupBinding.secondGroup).addView(view, params);
                    } else {
                        FourGroupBinding groupBinding = categoryGridView.binding;
                        if (groupBinding == null) {
                            Intrinsics.throwUninitialized("binding");
                            throw null;
                        }
                        ((LinearLayout)groupBinding.thirdGroup).addView(view, params);
                    }
                    // The counter advances only after placement, so the parity test sees the
                    // zero-based position.
                    n = nextIndex;
                }
                return;
            }
            case 2: {
                LoginService loginService = (LoginService)this.first;
                String email = (String)this.second;
                String password = (String)this.third;
                // The delivered value is saved as the access token, next to the captured email and
                // password under their own keys.
                String token = (String)object;
                Intrinsics.checkParameter(loginService, "this$0");
                Intrinsics.checkParameter(email, "$email");
                Intrinsics.checkParameter(password, "$password");
                ComposeLambdas.putString(loginService.shopifySharedPreferences.preferences, "username", email);
                ComposeLambdas.putString(loginService.shopifySharedPreferences.preferences, "password", password);
                ComposeLambdas.putString(loginService.shopifySharedPreferences.preferences, "customerShopifyAccessToken", token);
                return;
            }
        }
    }

    /**
     * Runs once a token has been fetched. It stores the token for this app and scope, and
     * broadcasts a new-token intent when the token differs from the captured saved entry and the
     * app is the default one. It then returns a completed task with the same token, so the chain
     * continues with it.
     */
    @Override
    public final TaskHandle then(Object object) {
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging)this.first;
        String scope = (String)this.second;
        com.google.firebase.messaging.a_2.a_3 savedToken = (com.google.firebase.messaging.a_2.a_3)this.third;
        String token = (String)object;
        Context context = firebaseMessaging.d;
        com.google.firebase.messaging.a_2 store;
        // Creates the shared instance lazily under the class lock, so concurrent calls create at
        // most one.
        synchronized (FirebaseMessaging.class) {
            if (FirebaseMessaging.n == null) {
                FirebaseMessaging.n = new com.google.firebase.messaging.a_2(context);
            }
            store = FirebaseMessaging.n;
        }
        FirebaseAppHandle firebaseApp = firebaseMessaging.a;
        firebaseApp.checkNotDeleted();
        // The default app uses no subtype; any other app keys its entry by its persistence key.
        String subtype = "[DEFAULT]".equals(firebaseApp.name) ? "" : firebaseMessaging.a.getPersistenceKey();
        DeviceMetadata deviceMetadata = firebaseMessaging.k;
        String appVersion;
        // The app version is loaded once under the metadata's lock and reused afterwards.
        synchronized (deviceMetadata) {
            if (deviceMetadata.appVersion == null) {
                deviceMetadata.loadAppVersion();
            }
            appVersion = deviceMetadata.appVersion;
        }
        // Nothing is written when the built value is null. commit, unlike apply, finishes the
        // write before returning.
        synchronized (store) {
            String encoded = com.google.firebase.messaging.a_2.a_3.a(token, System.currentTimeMillis(), appVersion);
            if (encoded != null) {
                SharedPreferences.Editor editor = store.a_5.edit();
                editor.putString(com.google.firebase.messaging.a_2.a(subtype, scope), encoded);
                editor.commit();
            }
        }
        // Only a changed token for the default app is announced.
        if (savedToken == null || !token.equals(savedToken.a)) {
            // A null saved entry counts as a change, so the first token is always announced for
            // the default app.
            FirebaseAppHandle currentApp = firebaseMessaging.a;
            currentApp.checkNotDeleted();
            if ("[DEFAULT]".equals(currentApp.name)) {
                // Level 3 is Log.DEBUG. The app name is logged only when debug logging is enabled
                // for this tag.
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    StringBuilder builder = TextHelpers.builderOf("Invoking onNewToken for app: ");
                    FirebaseAppHandle loggedApp = firebaseMessaging.a;
                    loggedApp.checkNotDeleted();
                    Log.d("FirebaseMessaging", builder.append(loggedApp.name).toString());
                }
                Intent intent = new Intent("com.google.firebase.messaging.NEW_TOKEN");
                intent.putExtra("token", token);
                new IntentSender(firebaseMessaging.d).send(intent);
            }
        }
        // Returns an already-completed task, so the next continuation receives the same token.
        return TaskHandles.forResult(token);
    }

    /**
     * Runs inside the dispatcher's critical section. The event is persisted before the scheduler
     * call, so it is already in the store when scheduling is requested. The task has no result, so
     * it returns null.
     */
    @Override
    public final Object execute() {
        TransportDispatcher transportDispatcher = (TransportDispatcher)this.first;
        PolicyViolation policyViolation = (PolicyViolation)this.second;
        Alignment2 alignment2 = (Alignment2)this.third;
        transportDispatcher.eventStore.persist(policyViolation, alignment2);
        transportDispatcher.scheduler.schedule(policyViolation, 1);
        return null;
    }
}
