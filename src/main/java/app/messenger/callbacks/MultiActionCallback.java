/*
 * Packs many small callbacks into one object that implements ten callback interfaces. It has two
 * Object slots, target and receiver, whose real types depend on which interface method is called
 * and, for some methods, on kind. accept(Object), onComplete, invoke and call each switch on kind
 * separately, so the same number means different things in each: kind 2 fires onFirstFrame in
 * invoke but Binder4.a in call. onFinished, subscribe, execute and accept(ITransaction) ignore
 * kind and always cast the slots to one fixed pair of types. The creator must pick kind and slot
 * values for the one interface through which the instance will be called.
 */
package app.messenger.callbacks;

import account.GraphClientWrapper;
import account.MultipassLoginMapper;

import app.basket.actions.BasketActions;
import app.basket5.AuctionBidDismissAction;
import app.basket5.CheckoutActivityV2Listener;
import app.basket5.ClickListener;
import app.callbacks2.LambdaAdapter;
import app.date.QueryOperation;
import app.date.RequestBuilder;
import app.dispatch.EventUploader;
import app.login.LoginFragment;
import app.rx.function.ConsumerWithException;
import app.subscription.ShoppableInstagramPost;
import app.ui.widget.ImageGridView;
import app.venn.core.CurrencyResolver;

import co.tapcart.app.shop.R;

import collections.CollectionUtils;
import collections.ListUtils;
import collections.MapUtils;

import com.dorravex.android.ui.basket.AuctionBidActivity;
import com.dorravex.android.ui.basket.CheckoutActivity;
import com.dorravex.android.ui.basket.CheckoutActivityV2;
import com.dorravex.model.config.AttributesConfig;
import com.dordavel.channel.plugin.android.activity.chat.viewholder.UserMessageHolder;
import com.dordavel.channel.plugin.android.manager.VideoSignal;
import com.dordavel.channel.plugin.android.model.rest.User;
import com.dordavel.channel.plugin.android.model.rest.WebPage;
import com.dordavel.channel.plugin.android.selector.UserSelector;
import com.dordavel.channel.plugin.android.store.binder.Binder3;
import com.dordavel.channel.plugin.android.store.binder.Binder4;
import com.dordavel.channel.plugin.android.store.binder.Binder6;
import com.dordavel.channel.plugin.android.store.binder.Binder8;
import com.dordavel.channel.plugin.android.view.video_player.AbsVideoPlayerView;
import com.dordavel.com.annimon.stream.function.Consumer;
import com.dordavel.rx.functions.Action1;
import com.dordavel.rx.functions.Action3;
import com.dordavel.rx.functions.Action4;
import com.dordavel.rx.functions.Action6;
import com.dordavel.rx.functions.Action8;

import app.signup.SignUpBinding;

import emitters.CreateSource;

import events.Emitter;
import events.Flags;

import feedback.ReviewLauncher;

import io.sentry.ITransaction;
import io.sentry.Scope;
import io.sentry.SentryTracer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import lang.Pair;

import logging.Logger;

import playback.Dismissible;
import playback.EventCollector;

import player.Player;

import queries.QueryDefinition;

import review.ReviewInfoBase;

import rx.OnSubscribe;

import scheduling.WorkScheduler;

import sync.SyncGuard;

import tasks.CompleteListener;
import tasks.Task;

import transport.TransportTarget;

import util.DialogHelper;
import util.Intrinsics;

public final class MultiActionCallback implements Action1, SyncGuard.CriticalSection, WorkScheduler.Work,
        Emitter.BatchEvent, Emitter.Event, OnSubscribe, ConsumerWithException, CompleteListener, Consumer,
        Scope.IWithTransaction {

    // Fields
    public final int kind;
    /**
     * First context object, for example an AuctionBidActivity in accept kind 8 or a ReviewLauncher
     * in onComplete.
     */
    public final Object target;
    /**
     * Second context object, such as the bid amount, a password, or the activity that the review
     * flow launches from.
     */
    public final Object receiver;

    // Constructor
    public MultiActionCallback(int kind, Object target, Object receiver) {
        this.kind = kind;
        this.target = target;
        this.receiver = receiver;
    }

    /**
     * Casts target to EventCollector and receiver to Player. It then gives the incoming
     * Dismissible the player and an EventSet built from the flags and the collector's eventTimes.
     */
    @Override
    public void onFinished(Object arg1, Flags arg2) {
        EventCollector state = (EventCollector) target;
        Player scope = (Player) receiver;
        ((Dismissible) arg1).onEvents(scope, new Dismissible.EventSet(arg2, state.eventTimes));
    }

    /**
     * Kinds 8, 11 and 12 have their own cases; every other kind passes target, receiver and the
     * argument to UserMessageHolder.d, cast to String and WebPage.
     */
    @Override
    public final void accept(Object arg) {
        switch (kind) {
            case 8: {
                AuctionBidActivity activity = (AuctionBidActivity) target;
                BigDecimal amount = (BigDecimal) receiver;

                int defaultFlag = AuctionBidActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(amount, "$amount");

                // An unset analytics or currency service ends the case here. If the helper ever
                // returned, throw null raises a NullPointerException, so no event is logged
                // without both services.
                BasketActions analytics = activity.analytics;
                if (analytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }

                // The event payload holds two pairs: value, which is the bid converted to double,
                // and currency, which is the resolved code; a bid of 12.50 gives value 12.5.
                Pair[] pairs = new Pair[2];
                Double value = amount.doubleValue();
                pairs[0] = new Pair<>("value", value);
                CurrencyResolver currencyService = activity.currencySelectedService;
                if (currencyService == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("currencySelectedService");
                    throw null;
                }
                String currency = currencyService.resolveCurrencyCode();
                pairs[1] = new Pair<>("currency", currency);
                // Logs the place_bid event before the success dialog appears; the dialog's dismiss
                // action is an AuctionBidDismissAction bound to the same activity.
                analytics.showDialog("place_bid", MapUtils.mapOf(pairs));
                DialogHelper.showMessage(activity, R.string.success, R.string.auction_bid_success,
                        new AuctionBidDismissAction(activity));
                break;
            }

            case 11: {
                LoginFragment fragment = (LoginFragment) target;
                String password = (String) receiver;

                int defaultFlag = LoginFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                // Only in Login mode is the sign-up button's loading state cleared first, and
                // binding must be non-null or checkNotNull throws. The login itself runs in every
                // mode, using the password held in receiver.
                if (fragment.getLoginMode() == LoginFragment.LoginMode.Login) {
                    SignUpBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.signUpButton.setIsLoadingSafely(false);
                }
                fragment.performLogin(password);
                break;
            }

            case 12: {
                AttributesConfig attributes = (AttributesConfig) target;
                ImageGridView imageGridView = (ImageGridView) receiver;

                int defaultZero = ImageGridView.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(attributes, "$attributes");
                Intrinsics.checkNotNullParameter(imageGridView, "this$0");

                // The grid holds xImages times yImages cells; with 3 by 2, the post list is cut to
                // its first 6 entries.
                int gridSize = attributes.getXImages() * attributes.getYImages();
                Intrinsics.checkNotNullExpressionValue(arg, "it");
                Iterable limitedList = CollectionUtils.take((List) arg, gridSize);

                ArrayList<String> imageUrls = new ArrayList<>(ListUtils.sizeOrDefault(limitedList, 10));

                for (ShoppableInstagramPost post : (Iterable<ShoppableInstagramPost>) limitedList) {
                    String imageUrl = post.imageUrl;
                    // A missing image URL becomes an empty string, so the URL list keeps one entry
                    // per post.
                    imageUrls.add(imageUrl == null ? "" : imageUrl);
                }

                ArrayList clickListeners = new ArrayList<>(ListUtils.sizeOrDefault(limitedList, 10));

                // One listener is built per post in the same order, so URLs and listeners line up
                // by index when populateGrid receives them.
                for (ShoppableInstagramPost post : (Iterable<ShoppableInstagramPost>) limitedList) {
                    ClickListener listener = new ClickListener(6, imageGridView, post);
                    clickListeners.add(listener);
                }

                imageGridView.populateGrid(imageUrls, clickListeners, attributes);
                break;
            }

            default: {
                UserMessageHolder.d((UserMessageHolder) target, (String) receiver, (WebPage) arg);
            }
        }

    }

    /**
     * Builds a query from the multipass token and enqueues it on a newly created graph client. The
     * result reaches the subscriber only through the MultipassLoginMapper that wraps it.
     */
    @Override
    public final void subscribe(CreateSource.Subscriber subscriber) {
        GraphClientWrapper wrapper = (GraphClientWrapper) target;
        String multipassToken = (String) receiver;

        Intrinsics.checkNotNullParameter(wrapper, "this$0");
        Intrinsics.checkNotNullParameter(multipassToken, "$multipassToken");

        RequestBuilder.QueryBuilder queryBuilder = RequestBuilder.createQuery(new QueryDefinition(multipassToken, 1));
        QueryOperation operation = (QueryOperation) wrapper.shopifyGraphClientFactory.create()
                .query(queryBuilder).enqueue(new MultipassLoginMapper(subscriber));
    }

    /**
     * Reports whether the event store has pending events for the TransportTarget held in receiver,
     * returned through the Object result.
     */
    @Override
    public final Object execute() {
        EventUploader wrapper = (EventUploader) target;
        TransportTarget action = (TransportTarget) receiver;

        return wrapper.eventStore.hasPendingEvents(action);
    }

    /**
     * Kind 9 handles the review-info request for CheckoutActivity, and any other kind does the
     * same for CheckoutActivityV2; the two paths differ only in the completion listener and the
     * failure steps.
     */
    @Override
    public final void onComplete(Task task) {
        switch (kind) {
            case 9: {
                ReviewLauncher manager = (ReviewLauncher) target;
                CheckoutActivity activity = (CheckoutActivity) receiver;

                int defaultFlag = CheckoutActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(manager, "$manager");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(task, "request");

                // On success, the request's result is passed as a ReviewInfoBase to
                // launchReviewFlow, and what follows is left to the listener added to the returned
                // task.
                if (task.isSuccessful()) {
                    Logger.log("Review request was successful - starting flow");
                    Object result = task.getResult();
                    Intrinsics.checkNotNullExpressionValue(result, "request.result");
                    Task tasks = manager.launchReviewFlow(activity,
                            (ReviewInfoBase) result);
                    Intrinsics.checkNotNullExpressionValue(tasks,
                            "manager.launchReviewFlow(this, reviewInfo)");
                    tasks.addOnCompleteListener(new LambdaAdapter(activity, 17));
                } else {
                    Logger.log("Review request was not successful");
                    // A failed request skips the review and closes the checkout at once.
                    activity.closeCheckout();
                }
                break;
            }
            default: {
                ReviewLauncher manager = (ReviewLauncher) target;
                CheckoutActivityV2 activity = (CheckoutActivityV2) receiver;

                int paymentMethodNone = CheckoutActivityV2.PAYMENT_METHOD_NONE;
                Intrinsics.checkNotNullParameter(manager, "$manager");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(task, "request");

                if (task.isSuccessful()) {
                    Logger.log("Review request was successful - starting flow");
                    Object result = task.getResult();
                    Intrinsics.checkNotNullExpressionValue(result, "request.result");
                    Task tasks = manager.launchReviewFlow(activity,
                            (ReviewInfoBase) result);
                    Intrinsics.checkNotNullExpressionValue(tasks,
                            "manager.launchReviewFlow(this, reviewInfo)");
                    // The V2 path attaches its own listener type to the returned flow task.
                    tasks.addOnCompleteListener(new CheckoutActivityV2Listener(activity));
                } else {
                    Logger.log("Review request was not successful");
                    // On failure, V2 completes the checkout before finishing the activity, whereas
                    // the kind 9 path only calls closeCheckout.
                    activity.completeCheckout();
                    activity.finish();
                }
            }
        }

    }

    /**
     * Kinds 2, 4 and 5 fire the first-frame, seek-done and released events on the Dismissible
     * argument; any other kind, including 0 or 3, fires onIdle.
     */
    @Override
    public final void invoke(Object arg) {
        switch (kind) {
            case 2: {
                ((Dismissible) arg).onFirstFrame();
                break;
            }

            case 4: {
                ((Dismissible) arg).onSeekDone();
                break;
            }

            case 5: {
                ((Dismissible) arg).onReleased();
                break;
            }

            default: {
                ((Dismissible) arg).onIdle();
            }
        }

    }

    /**
     * Ignores kind and passes the tracer, scope and transaction to SentryTracer.b.
     */
    @Override
    public final void accept(ITransaction transaction) {
        SentryTracer tracer = (SentryTracer) target;
        Scope scope = (Scope) receiver;

        SentryTracer.b(tracer, scope, transaction);
    }

    /**
     * Kinds 0 to 4 go to UserSelector.a or a binder handler, with receiver cast to the matching
     * action type. Any other kind treats target as an AbsVideoPlayerView, receiver as a String and
     * the argument as a VideoSignal.
     */
    @Override
    public final void call(Object arg) {
        switch (kind) {
            case 0: {
                // Kind 0 expects a Boolean array in target and a User argument.
                UserSelector.a((Boolean[]) target, (Action1) receiver, (User) arg);
                break;
            }

            case 1: {
                Binder3.b((Binder3) target, (Action3) receiver, arg);
                break;
            }

            case 2: {
                Binder4.a((Binder4) target, (Action4) receiver, arg);
                break;
            }

            case 3: {
                Binder6.b((Binder6) target, (Action6) receiver, arg);
                break;
            }

            case 4: {
                Binder8.d((Binder8) target, (Action8) receiver, arg);
                break;
            }

            default: {
                AbsVideoPlayerView.d((AbsVideoPlayerView) target, (String) receiver, (VideoSignal) arg);
            }
        }

    }
}
