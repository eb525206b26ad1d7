/*
 * Adapts one object to many callback interfaces used by the app's screens, repositories, paging
 * and payment code, so a single class can be passed wherever any of those callbacks is needed.
 * Each instance pairs a target with a case number fixed at construction. When a callback fires, it
 * casts the target to the type it expects and forwards the event to it. Only accept and invoke
 * read caseIndex and branch on it; every other method ignores it and treats the target as one
 * fixed type. Callers must therefore pair each target type with the interface and case number
 * whose code expects it, or the cast fails when the event arrives.
 */
package app.callbacks2;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import app.account.AccountDialogListener;
import app.account.AddressFragment;
import app.account.AuctionBidAdapter;
import app.account.AuctionBidsFragment;
import app.api.ApiCall;
import app.basket.actions.BasketActions;
import app.basket4.BasketRepository;
import blog.BlogService;
import app.builders.CollectionBuilders;
import app.zentatra.CallbackDispatcher;
import app.callbacks4.Dispatch;
import product.Product;
import app.checkout2.BasketUpdateListener;
import app.checks.Checks;
import app.collections.CategoryKey;
import app.collections.CollectionUtils;
import app.collections.ListUtils;
import app.collections.MutableCollections;
import app.completable.TaskStart;
import app.venn.core.PriceFormatter;
import app.venn.core.SyncStatus;
import app.venn.core.VennConfig;
import app.core.Pair2;
import account.AddressRepository;
import account.CustomerDetailsFetcher;
import account.CustomerRepository;
import app.di.AlarmScheduler;
import app.di.StartupCoordinator;
import app.dialogs.AlertDialogs;
import app.dispatch3.ActionDispatcher;
import app.disposables.DisposableGroup;
import app.events.DroppedEvent;
import app.eventstore.EventStore;
import app.features.ApiFeature;
import app.flow.StateHolder;
import app.functions.ResultFunction;
import app.home.HomeFragment;
import app.crypto.HomepageLayout;
import app.host.Host;
import app.instagram.InstagramFeedAdapter;
import app.json.JsonEncoder;
import app.listeners.ListenerList;
import app.logging.Logger2;
import app.brand.menu.BrandMenuRepositoryImpl;
import app.model.BasketItem;
import app.model.BasketResponse;
import app.model.Bookmark;
import app.paging.ProgressViewHolder;
import app.payments.PayClient;
import app.player.MediaInfo;
import app.player.PlayerApi;
import app.player.PlayerEngine;
import products.ProductRepository;
import products.ProductsService;
import account.details.AccountDetailsFragment;
import app.remote.LoadPaymentDataCall;
import app.review.Review;
import app.review.ReviewListener;
import app.review.SuccessListener;
import app.rx.RunAction;
import app.rx.ValueConsumer;
import app.signup.AccountDetailsBinding;
import app.signup.AddressBinding;
import app.signup.AuctionBidsBinding;
import app.single.SingleStart;
import app.sources.SingleOnStart;
import app.sources.TaskOnStart;
import app.date.Operation;
import app.date.RequestBuilder;
import app.tasks.CompletionListener;
import app.tasks.PendingTask;
import app.tasks.PendingTaskImpl;
import app.updates.UpdateInfo;
import app.product.card.ViewUtils;
import app.wallet.CardOptions;
import app.wallet.GooglePayRequest;
import app.wallet.PriceInfo;
import app.wallet.ResolveCallback;
import app.wallet.ResolveHelper;
import app.wallet.ResolverFragment;
import app.wallet.TokenizationOptions;
import app.wallet.WalletFeatures;

import co.tapcart.app.id_QaPyGxehK5.R;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.dorravex.android.application.ScheduledPushNotificationBroadcastReceiver;
import com.dorravex.android.ui.MainActivity;
import com.dorravex.android.ui.basket.CheckoutActivity;
import com.dorravex.android.ui.basket.CheckoutActivityV2;
import com.dorravex.android.ui.basket.GooglePayActivity;
import com.dorravex.android.ui.basket.GooglePayCheckoutActivity;
import com.dorravex.android.ui.bookmarks.BookmarkWithVariationView;
import com.dorravex.model.config.AutomaticPushNotification;
import com.dorravex.model.config.CategoryMenu;
import com.dorravex.model.config.HomepageNavBarTheme;
import com.dorravex.model.config.HomepageSwitcherTheme;
import com.dorravex.model.config.HomepageTheme;
import com.dorravex.model.config.HomepageThemeNavLogo;
import com.dorravex.model.config.InfoConfig;
import com.dorravex.model.config.ModuleConfig;
import com.dorravex.presentation.basket.BasketViewModel;
import com.dorravex.ui.HomeViewModelV2;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import v4.CallbackMatcher;
import v4.ChangeRecorder;
import v4.ClearedReferencePredicate;
import v4.DiffTask;
import v4.ItemSource;
import v4.ListDiffer;
import v4.ListenerMatcher;
import v4.LoadKind;
import v4.LoadStateListener;
import v4.LoadStatus;
import v4.PagedItems;
import v4.PagedItemsCallback;
import v4.PagingAdapter;
import v4.PlaceholderItems;
import v4.SnapshotItems;

/**
 * Holds no state apart from its two final fields, so one instance can be registered with several
 * sources. Each method casts target again on every call.
 */
public final class LambdaAdapter implements ActivityResultCallback, EventStore.CursorFunction, ListenerList.Event,
        CompletionListener, ValueConsumer, SingleOnStart, RequestBuilder.MutationDefinition,
        RequestBuilder.QueryDefinition, TaskOnStart, ReviewListener, RunAction, SuccessListener, Observer {
    // Selects which callback body runs for the shared interface methods.
    public final int caseIndex;
    /**
     * This is the receiver that every callback casts and acts on. It can be a fragment, activity,
     * repository, view model, view holder, paging callback or plain value, depending on which
     * method and case fire.
     */
    public final Object target;

    /**
     * Neither argument is checked here. A target of the wrong type only shows up as a
     * ClassCastException once the matching callback runs.
     */
    public LambdaAdapter(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object o) {
        // Forwards the activity result unchanged to the wrapped ResultFunction; caseIndex plays no
        // part here.
        ResultFunction function = (ResultFunction) this.target;
        ActivityResult result = (ActivityResult) o;
        function.invoke(result);
    }

    @Override
    public final void accept(Object o) {
        // Cases 7, 13 to 15, 18 to 24 and 26 to 28 each cast target to their own type. Any other
        // caseIndex falls through to default, which treats target as a BasketViewModel.
        switch (this.caseIndex) {
            case 7:
                {
                    // Schedules the configured push notifications meant for new users in three
                    // steps: filter them, turn each into a broadcast PendingIntent paired with its
                    // delay, then set one alarm per pair.
                    StartupCoordinator coordinator = (StartupCoordinator) this.target;
                    InfoConfig config = (InfoConfig) o;
                    AlarmScheduler alarmScheduler = coordinator.firstStartupServiceLazy.get();
                    Iterable automaticPushNotifications = config.getAutomaticPushNotifications();
                    Iterable iterable;
                    if (automaticPushNotifications != null) {
                        ArrayList list = new ArrayList<>();
                        for (Object item : automaticPushNotifications) {
                            // Objects.equals keeps a null delivery condition from throwing;
                            // entries without the newUser condition are simply skipped.
                            if (Objects.equals(((AutomaticPushNotification) item).getPushDeliveryCondition(), "newUser")) {
                                list.add(item);
                            }
                        }
                        ArrayList scheduled = new ArrayList<>(ListUtils.sizeOrDefault(list, 10));
                        iterable = scheduled;
                        int index = 0;
                        for (Object item : list) {
                            int nextIndex = index + 1;
                            // index only goes negative if the running count wraps past
                            // Integer.MAX_VALUE. In that case
                            // CollectionBuilders.throwIndexOverflow is called before anything is
                            // built for that item.
                            if (index < 0) {
                                CollectionBuilders.throwIndexOverflow();
                                throw null;
                            }
                            AutomaticPushNotification notification = (AutomaticPushNotification) item;
                            // The title is the app name and the body is the notification's push
                            // content. The same alarmCallback value is passed for every
                            // notification, and the last two intent arguments are null.
                            String string = alarmScheduler.context.getString(R.string.app_name);
                            String pushContent = notification.getPushContent();
                            String value = alarmScheduler.alarmCallback.get();
                            Context context = alarmScheduler.context;
                            Intent intent = ScheduledPushNotificationBroadcastReceiver.ScheduledNotificationIntentBuilder
                                    .createIntent(context, string, pushContent, value, null, null);
                            Context context2 = alarmScheduler.context;
                            // Each notification gets its own request code, offset by 300.
                            index += 300;
                            // Worked example: for the first filtered notification index is 0, so
                            // the request code is 300; the second gets 301. Distinct request codes
                            // keep the broadcasts from matching, and so replacing, one another.
                            PendingIntent broadcast = PendingIntent.getBroadcast(context2, index, intent, 335544320);
                            scheduled.add(new Pair2(Integer.valueOf(notification.getPushDeliveryDelay()), broadcast));
                            // Restores the plain running count so the +300 offset is not carried
                            // from one item to the next.
                            index = nextIndex;
                        }
                    } else {
                        // With no notification list in the config nothing is filtered or built,
                        // and the alarm loop runs over CategoryKey.INSTANCE instead.
                        iterable = CategoryKey.INSTANCE;
                    }
                    for (Pair2 pair : (Iterable<Pair2>) iterable) {
                        // The delay is in seconds. A delay of 3600 sets the alarm one hour after
                        // the current wall-clock time. Multiplying by 1000L makes the arithmetic
                        // long, so large delays do not overflow int.
                        long triggerAt = System.currentTimeMillis() + ((Number) pair.first).intValue() * 1000L;
                        alarmScheduler.alarmManager.set(0, triggerAt, (PendingIntent) pair.second);
                    }
                    return;
                }
            case 13:
                {
                    // The address save succeeded: clear the save button's loading state and show a
                    // short confirmation toast.
                    AddressFragment fragment = (AddressFragment) this.target;
                    AddressBinding addressBinding = fragment.binding;
                    addressBinding.saveButton.setIsLoadingSafely(false);
                    Toast.makeText(fragment.getContext(), R.string.addresses_saved_success, 0).show();
                    return;
                }
            case 14:
                {
                    AuctionBidsFragment fragment = (AuctionBidsFragment) this.target;
                    List list = (List) o;
                    // The loading view is hidden in both branches. An empty result shows the empty
                    // view and leaves the adapter untouched; otherwise the list view is shown and
                    // the adapter's items are replaced.
                    if (list.isEmpty()) {
                        AuctionBidsBinding auctionBidsBinding = fragment.binding;
                        ViewUtils.setVisible(auctionBidsBinding.loadingView, false);
                        AuctionBidsBinding auctionBidsBinding2 = fragment.binding;
                        ViewUtils.setVisible(auctionBidsBinding2.emptyView, true);
                    } else {
                        AuctionBidsBinding auctionBidsBinding3 = fragment.binding;
                        ViewUtils.setVisible(auctionBidsBinding3.loadingView, false);
                        AuctionBidsBinding auctionBidsBinding4 = fragment.binding;
                        ViewUtils.setVisible(auctionBidsBinding4.listView, true);
                        AuctionBidAdapter auctionBidAdapter = fragment.adapter;
                        List items = CollectionUtils.toMutableList(list);
                        auctionBidAdapter.items = items;
                        // Redraws every row, since no per-item change information is kept when the
                        // items are swapped.
                        auctionBidAdapter.notifyDataSetChanged();
                    }
                    return;
                }
            case 15:
                {
                    AccountDetailsFragment fragment = (AccountDetailsFragment) this.target;
                    // Failure path of the account-details save: log the error, clear the button's
                    // loading state so it can be pressed again, and show a generic error dialog.
                    Throwable throwable = (Throwable) o;
                    Logger2.error(throwable);
                    AccountDetailsBinding accountDetailsBinding = fragment.binding;
                    accountDetailsBinding.saveButton.setIsLoadingSafely(false);
                    AlertDialogs.show(fragment, R.string.error, R.string.generic_error_occurred);
                    return;
                }
            case 18:
                {
                    CheckoutActivityV2 activity = (CheckoutActivityV2) this.target;
                    // On failure the pay buttons are reset so payment can be retried; the
                    // throwable itself is only logged.
                    Throwable throwable = (Throwable) o;
                    Logger2.error(throwable);
                    activity.resetPayButtons();
                    return;
                }
            case 19:
                {
                    GooglePayActivity activity = (GooglePayActivity) this.target;
                    // Builds a wallet payment request for the delivered total and launches it. For
                    // example, an amount of 12.50 becomes the totalPrice string 12.50 alongside
                    // the config's currency code.
                    BigDecimal amount = (BigDecimal) o;
                    String totalPrice = amount.toString();
                    VennConfig vennConfig = activity.vennConfig;
                    String currencyCode = vennConfig.getInfo().getCurrencyCode();
                    SyncStatus releaseValues = activity.releaseValues;
                    GooglePayRequest request;
                    // When isSyncPaused() is false no request is built; request stays null and the
                    // failure handler below runs instead.
                    if (releaseValues.isSyncPaused()) {
                        Logger2.debug("Creating checkout payment request for: " + totalPrice + " " + currencyCode);
                        request = new GooglePayRequest();
                        request.phoneNumberRequired = true;
                        request.emailRequired = true;
                        request.shippingAddressRequired = true;
                        PriceInfo priceInfo = new PriceInfo();
                        priceInfo.totalPriceStatus = 1;
                        priceInfo.totalPrice = totalPrice;
                        priceInfo.currencyCode = currencyCode;
                        Checks.requireNotEmpty(currencyCode, "currencyCode must be set!");
                        // totalPriceStatus was set to 1 just above, so this validation passes.
                        // Statuses 2 and 3 would also require a non-empty totalPrice, and any
                        // other value throws IllegalArgumentException.
                        int status = priceInfo.totalPriceStatus;
                        if (status != 1) {
                            if (status != 2) {
                                if (status != 3) {
                                    throw new IllegalArgumentException("totalPriceStatus must be set to one of WalletConstants.TotalPriceStatus!");
                                }
                            } else {
                                Checks.requireNotEmpty(priceInfo.totalPrice,
                                        "An estimated total price must be set if totalPriceStatus is set to WalletConstants.TOTAL_PRICE_STATUS_ESTIMATED!");
                            }
                        }
                        if (priceInfo.totalPriceStatus == 3) {
                            Checks.requireNotEmpty(priceInfo.totalPrice,
                                    "An final total price must be set if totalPriceStatus is set to WalletConstants.TOTAL_PRICE_STATUS_FINAL!");
                        }
                        request.transactionInfo = priceInfo;
                        if (request.allowedPaymentMethods == null) {
                            request.allowedPaymentMethods = new ArrayList<>();
                        }
                        request.allowedPaymentMethods.add(Integer.valueOf(1));
                        if (request.allowedPaymentMethods == null) {
                            request.allowedPaymentMethods = new ArrayList<>();
                        }
                        request.allowedPaymentMethods.add(Integer.valueOf(2));
                        // Card requirements list the three card networks shown, allow prepaid
                        // cards and set billing address format 1. The network list is checked
                        // non-empty before it is added.
                        CardOptions cardOptions = new CardOptions();
                        Collection collection = CollectionBuilders.listOf(new Integer[]{5, 4, 1});
                        Checks.requireArgument(!collection.isEmpty(),
                                "allowedCardNetworks can't be null or empty! You must provide a valid value from WalletConstants.CardNetwork.");
                        if (cardOptions.allowedCardNetworks == null) {
                            cardOptions.allowedCardNetworks = new ArrayList<>();
                        }
                        cardOptions.allowedCardNetworks.addAll(collection);
                        cardOptions.allowPrepaidCards = true;
                        cardOptions.billingAddressFormat = 1;
                        Checks.requireNotNull(cardOptions.allowedCardNetworks,
                                "Allowed card networks must be non-empty! You can set it through addAllowedCardNetwork() or addAllowedCardNetworks() in the CardRequirements Builder.");
                        request.cardRequirements = cardOptions;
                        SyncStatus releaseValues1 = activity.releaseValues;
                        if (!releaseValues1.isSyncPaused()) {
                            throw new RuntimeException("No Payment gateway was found for google pay");
                        }
                        Logger2.info("Using Checkout for card tokenisation");
                        // Tokenization parameters name the gateway and the merchant id taken from
                        // releaseValues. The merchant id is the only parameter read at runtime
                        // here, and it is checked non-empty.
                        TokenizationOptions tokenization = new TokenizationOptions();
                        tokenization.tokenizationType = 1;
                        Checks.requireNotEmpty("gateway", "Tokenization parameter name must not be empty");
                        Checks.requireNotEmpty("checkoutltd", "Tokenization parameter value must not be empty");
                        tokenization.parameters.putString("gateway", "checkoutltd");
                        SyncStatus releaseValues2 = activity.releaseValues;
                        String merchantId = releaseValues2.getGatewayMerchantId();
                        Checks.requireNotEmpty("gatewayMerchantId", "Tokenization parameter name must not be empty");
                        Checks.requireNotEmpty(merchantId, "Tokenization parameter value must not be empty");
                        tokenization.parameters.putString("gatewayMerchantId", merchantId);
                        request.tokenizationParameters = tokenization;
                        // Final consistency checks run only when no raw json was supplied. Payment
                        // methods and card requirements must be present, and transaction info must
                        // be present whenever tokenization parameters are set.
                        if (request.json == null) {
                            Checks.requireNotNull(request.allowedPaymentMethods,
                                    "Allowed payment methods must be set! You can set it through addAllowedPaymentMethod() or addAllowedPaymentMethods() in the PaymentDataRequest Builder.");
                            Checks.requireNotNull(request.cardRequirements, "Card requirements must be set!");
                            if (request.tokenizationParameters != null) {
                                Checks.requireNotNull(request.transactionInfo,
                                        "Transaction info must be set if paymentMethodTokenizationParameters is set!");
                            }
                        }
                    } else {
                        request = null;
                    }
                    if (request != null) {
                        PayClient paymentsClient = activity.paymentsClient;
                        // Wraps the request in an API call that needs the payments feature and may
                        // resolve missing features automatically, then runs it on the activity's
                        // payments client.
                        ApiCall.Builder builder = new ApiCall.Builder<>();
                        builder.runner = new LoadPaymentDataCall(request);
                        builder.features = new ApiFeature[]{WalletFeatures.PAYMENTS};
                        builder.autoResolveMissingFeatures = true;
                        builder.methodKey = 23707;
                        PendingTaskImpl task = paymentsClient.runTask(1, builder.build());
                        ResolveCallback callback = new ResolveCallback();
                        // A fresh id from the shared counter registers the callback in the static
                        // pending map and arms its timeout. The same id goes into the fragment's
                        // arguments and its tag, which ties the task, the callback and the
                        // fragment together.
                        int callId = callback.callId = ResolveCallback.nextId.incrementAndGet();
                        ResolveCallback.pending.put(callId, callback);
                        ResolveCallback.handler.postDelayed(callback, ResolveHelper.resolveTimeoutMillis);
                        task.addCompleteListener(callback);
                        // A headless fragment delivers the payment result back with request code 991.
                        FragmentTransaction transaction = activity.getFragmentManager().beginTransaction();
                        int resolveCallId = callback.callId;
                        Bundle bundle = new Bundle();
                        bundle.putInt("resolveCallId", resolveCallId);
                        bundle.putInt("requestCode", 991);
                        bundle.putLong("initializationElapsedRealtime", ResolveHelper.initializationElapsedRealtime);
                        Fragment fragment = new ResolverFragment();
                        fragment.setArguments(bundle);
                        int tagCallId = callback.callId;
                        // The tag is the fixed prefix followed by the call id, so id 7 gives the
                        // prefix with 7 appended. Each request therefore gets a distinct fragment
                        // tag.
                        transaction.add(fragment,
                                new StringBuilder(58).append("com.google.android.gms.wallet.AutoResolveHelper")
                                .append(tagCallId).toString()).commit();
                    } else {
                        // Reached only when request creation was skipped; the activity handles it
                        // as a payment-request failure.
                        activity.onPaymentRequestFailure(new RuntimeException("Failed to create payment data request"));
                    }
                    return;
                }
            case 20:
                {
                    GooglePayCheckoutActivity activity = (GooglePayCheckoutActivity) this.target;
                    // Purchase completed. Analytics first logs the purchase with the currency and
                    // total, then logs the checkout with the basket items.
                    BasketActions basketActions = activity.analytics;
                    BigDecimal totalCost = activity.totalCost;
                    VennConfig vennConfig = activity.vennConfig;
                    basketActions.logPurchase(vennConfig.getInfo().getCurrencyCode(), totalCost);
                    BasketUpdateListener basketUpdateListener = activity.analytics;
                    BasketRepository basketRepository = activity.basketRepository;
                    // Items are read before the basket is cleared, so the checkout log receives
                    // the purchased items rather than an emptied basket.
                    List<BasketItem> items = basketRepository.getItems();
                    BigDecimal totalCost2 = activity.totalCost;
                    VennConfig vennConfig2 = activity.vennConfig;
                    basketUpdateListener.logCheckout(items, totalCost2, vennConfig2.getInfo().getCurrencyCode());
                    BasketRepository basketRepository2 = activity.basketRepository;
                    basketRepository2.clear();
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
                    PriceFormatter priceFormatter = activity.localFormat;
                    BigDecimal totalCost3 = activity.totalCost;
                    // The success dialog shows the total formatted by the activity's local price
                    // formatter. Its OK button is handled by AccountDialogListener with case 2.
                    String message = activity.getString(R.string.google_pay_success_dialog_message, priceFormatter.format(totalCost3));
                    dialogBuilder.setTitle(R.string.google_pay_success_dialog_title).setMessage(message)
                            .setPositiveButton(android.R.string.ok, new AccountDialogListener(activity, 2)).show();
                    return;
                }
            case 21:
                {
                    BlogService blogService = (BlogService) this.target;
                    List list = (List) o;
                    // Replaces the service's item list with the delivered list as a whole.
                    blogService.items = list;
                    return;
                }
            case 22:
                {
                    BookmarkWithVariationView view = (BookmarkWithVariationView) this.target;
                    Bookmark bookmark = (Bookmark) o;
                    Product product = view.product;
                    // A bookmark is applied only to the product currently shown. With no product,
                    // or a product with a different id, the event is ignored.
                    if (product != null && Objects.equals(product.id, bookmark.productId)) {
                        view.selectedVariantId = bookmark.variationId;
                        view.bindProductVariant();
                    }
                    return;
                }
            case 23:
                {
                    ProgressViewHolder holder = (ProgressViewHolder) this.target;
                    Boolean visible = (Boolean) o;
                    // The Boolean is logged and passed to ViewUtils.setVisible as delivered.
                    Logger2.debug("progress bar visible: " + visible);
                    ProgressBar progressBar = holder.progressBar;
                    ViewUtils.setVisible(progressBar, visible);
                    return;
                }
            case 24:
                {
                    HomeFragment fragment = (HomeFragment) this.target;
                    // A homepage tab was chosen. The index is stored on the view model even when
                    // the UI state is not Multi, but the layout is rebuilt only in the Multi
                    // state.
                    Integer currentIndex = (Integer) o;
                    HomeViewModelV2 viewModel = (HomeViewModelV2) fragment.viewModel.getValue();
                    VennConfig config = fragment.getVennConfig();
                    int intValue = currentIndex;
                    viewModel.currentIndex = intValue;
                    if (viewModel.uiState.getValue() instanceof HomepageLayout.Multi) {
                        StateHolder uiState = viewModel.uiState;
                        List modules;
                        // An index beyond the configured homepages falls back to
                        // CategoryKey.INSTANCE instead of reading past the end. For example, index
                        // 3 with three homepages takes this fallback.
                        if (config.getHomepages().size() > intValue) {
                            Iterable<ModuleConfig> homepage = (Iterable) config.getHomepages().get(intValue);
                            ArrayList visibleModules = new ArrayList<>();
                            modules = visibleModules;
                            for (Object item : homepage) {
                                ModuleConfig moduleConfig = (ModuleConfig) item;
                                // Only modules accepted by the view model's filter are kept, in
                                // config order.
                                if (viewModel.moduleFilter.isEnabled(moduleConfig)) {
                                    visibleModules.add(item);
                                }
                            }
                        } else {
                            modules = CategoryKey.INSTANCE;
                        }
                        HomepageTheme homepageTheme = config.getTheme().getHomepageTheme();
                        HomepageNavBarTheme navigationBar;
                        List<HomepageSwitcherTheme> homepageSwitcher;
                        HomepageSwitcherTheme switcherTheme;
                        // The switcher theme and nav logo for this index are each looked up with
                        // getOrNull. Each is left null when the homepage theme, navigation bar or
                        // list is absent.
                        if (homepageTheme != null && (navigationBar = homepageTheme.getNavigationBar()) != null
                                && (homepageSwitcher = navigationBar.getHomepageSwitcher()) != null) {
                            switcherTheme = (HomepageSwitcherTheme) CollectionUtils.getOrNull(intValue, homepageSwitcher);
                        } else {
                            switcherTheme = null;
                        }
                        HomepageThemeNavLogo navLogo = null;
                        HomepageTheme homepageTheme2 = config.getTheme().getHomepageTheme();
                        if (homepageTheme2 != null) {
                            HomepageNavBarTheme navigationBar2 = homepageTheme2.getNavigationBar();
                            if (navigationBar2 != null) {
                                List<HomepageThemeNavLogo> navLogos = navigationBar2.getNavLogos();
                                if (navLogos != null) {
                                    navLogo = (HomepageThemeNavLogo) CollectionUtils.getOrNull(intValue, navLogos);
                                }
                            }
                        }
                        // A new Multi object is emitted rather than the old one changed, so the
                        // index, modules, switcher theme and logo are published together.
                        uiState.setValue(new HomepageLayout.Multi(intValue, modules, switcherTheme, navLogo));
                    }
                    return;
                }
            case 26:
                {
                    // Hands the loaded list to the paging source's initial callback with the fixed
                    // arguments 0 and 1.
                    ItemSource.InitialCallback callback = (ItemSource.InitialCallback) this.target;
                    List list = (List) o;
                    callback.deliver(list, 0, 1);
                    return;
                }
            case 27:
                {
                    BrandMenuRepositoryImpl repository = (BrandMenuRepositoryImpl) this.target;
                    CategoryMenu categoryMenu = (CategoryMenu) o;
                    // Pushes the fetched menu to subscribers of the repository's menu subject.
                    repository.menuSubject.onNext(categoryMenu);
                    return;
                }
            case 28:
                {
                    ProductRepository repository = (ProductRepository) this.target;
                    Product product = (Product) o;
                    ProductsService productsService = repository.productsService;
                    // The product is added to the service's cached products through a one-element
                    // list, as delivered.
                    List list = CollectionBuilders.singletonListOf(product);
                    productsService.cachedProducts.addAll(list);
                    return;
                }
            default:
                {
                    // Covers every caseIndex not listed above and passes the basket response to
                    // the view model.
                    BasketViewModel viewModel = (BasketViewModel) this.target;
                    BasketResponse response = (BasketResponse) o;
                    viewModel.handleBasketResponse(response);
                    return;
                }
        }
    }

    @Override
    public final Object apply(Object o) {
        // Records each event row in the cursor as dropped for reaching the retry limit. Column 0
        // must hold the int id and column 1 the string passed along with it. An empty cursor
        // records nothing, and the function returns null in every case.
        EventStore eventStore = (EventStore) this.target;
        Cursor cursor = (Cursor) o;
        while (cursor.moveToNext()) {
            int id = cursor.getInt(0);
            String string = cursor.getString(1);
            eventStore.recordDropped(id, DroppedEvent.Reason.MAX_RETRIES_REACHED, string);
        }
        return null;
    }

    @Override
    public final void onComplete(PendingTask task) {
        // Completing the pending task only sets the host callback's result to null; the task
        // itself is not inspected.
        Host.Callback callback = (Host.Callback) this.target;
        callback.result.set(null);
    }

    @Override
    public final void define(RequestBuilder.Stream stream) {
        // Writes the customer-create mutation text into the stream's builder. Example: with email,
        // password and firstName defined as null, the builder gets (input:{email:<quoted
        // email>,password:<quoted password>,firstName:null}) followed by the selection block.
        RequestBuilder.CustomerCreate input = (RequestBuilder.CustomerCreate) this.target;
        stream.startField("customerCreate");
        stream.builder.append("(input:");
        StringBuilder builder = stream.builder;
        builder.append('{');
        builder.append("");
        builder.append("email:");
        // email and password are written unconditionally, and toString is called on each, so both
        // must be non-null.
        JsonEncoder.appendQuotedString(builder, input.email.toString());
        builder.append(",");
        builder.append("password:");
        JsonEncoder.appendQuotedString(builder, input.password.toString());
        // Optional fields are written only when defined. A defined field whose value is null is
        // written as the literal null, which keeps unset inputs apart from inputs explicitly set
        // to null.
        if (input.firstName.defined) {
            builder.append(",");
            builder.append("firstName:");
            Object value = input.firstName.value;
            if (value != null) {
                JsonEncoder.appendQuotedString(builder, (String) value);
            } else {
                builder.append("null");
            }
        }
        if (input.lastName.defined) {
            builder.append(",");
            builder.append("lastName:");
            Object value = input.lastName.value;
            if (value != null) {
                JsonEncoder.appendQuotedString(builder, (String) value);
            } else {
                builder.append("null");
            }
        }
        if (input.phone.defined) {
            builder.append(",");
            builder.append("phone:");
            Object value = input.phone.value;
            if (value != null) {
                JsonEncoder.appendQuotedString(builder, (String) value);
            } else {
                builder.append("null");
            }
        }
        if (input.acceptsMarketing.defined) {
            builder.append(",");
            builder.append("acceptsMarketing:");
            Object value = input.acceptsMarketing.value;
            if (value != null) {
                // acceptsMarketing goes through append(Object) without quoting, so its value's
                // toString is written as a bare token.
                builder.append(value);
            } else {
                builder.append("null");
            }
        }
        builder.append('}');
        stream.builder.append(')');
        stream.builder.append('{');
        StringBuilder payloadBuilder;
        // payloadBuilder is the same StringBuilder as stream.builder. Every writer below appends
        // to that one buffer, so the order of the text is the order of the calls.
        JsonEncoder<RequestBuilder.Customer> customer = new RequestBuilder.Customer(payloadBuilder = stream.builder);
        Dispatch dispatch = new Dispatch(21);
        customer.startField("customer");
        payloadBuilder.append('{');
        // The customer selection's fields come from Dispatch case 21 and are written between the
        // braces opened and closed around this call.
        dispatch.define(new RequestBuilder.FieldSink(payloadBuilder));
        payloadBuilder.append('}');
        customer.startField("userErrors");
        payloadBuilder.append('{');
        // The userErrors selection asks for field and message.
        RequestBuilder.UserErrors userErrors = new RequestBuilder.UserErrors(payloadBuilder);
        userErrors.startField("field");
        userErrors.message();
        payloadBuilder.append('}');
        stream.builder.append('}');
    }

    @Override
    public final void subscribe(SingleStart.Emitter emitter) {
        AddressRepository repository = (AddressRepository) this.target;
        // Builds the address query with CallbackDispatcher case 10 and enqueues it on the
        // repository's client. CustomerDetailsFetcher receives the response together with the
        // emitter it completes.
        RequestBuilder.Request request = RequestBuilder.query(new CallbackDispatcher(repository, 10));
        Operation operation = (Operation) repository.clientProvider.get().queryGraph(request)
                .enqueue(new CustomerDetailsFetcher(emitter));
    }

    @Override
    public final void define(RequestBuilder.Request request) {
        CustomerRepository repository = (CustomerRepository) this.target;
        // Requests the customer for the session's current access token, with the selected fields
        // supplied by ActionDispatcher case 21.
        request.customer(repository.session.getAccessToken(), new ActionDispatcher(21));
    }

    @Override
    public final void onReviewComplete(Review review) {
        CheckoutActivity activity = (CheckoutActivity) this.target;
        // Logs and returns control to the checkout activity once the review flow ends; the review
        // object is not used.
        Logger2.info("Finished review flow");
        activity.onReviewFlowFinished();
    }

    @Override
    public final void subscribe(TaskStart.Emitter emitter) {
        PendingTask task = (PendingTask) this.target;
        // Bridges the pending task to the emitter by registering a CallbackDispatcher with case 9
        // as the task's listener.
        task.addListener(new CallbackDispatcher(emitter, 9));
    }

    @Override
    public final void invoke(Object o) {
        // Case 4 pushes a fixed MediaInfo to the listener. Every other case reads
        // events.outer.mediaInfo at call time, so the listener gets whatever the outer engine
        // holds at that moment.
        switch (this.caseIndex) {
            case 4:
                {
                    MediaInfo mediaInfo = (MediaInfo) this.target;
                    PlayerApi.Listener listener = (PlayerApi.Listener) o;
                    listener.onMediaInfoChanged(mediaInfo);
                    return;
                }
            default:
                {
                    PlayerEngine.Events events = (PlayerEngine.Events) this.target;
                    ((PlayerApi.Listener) o).onMediaInfoChanged(events.outer.mediaInfo);
                    return;
                }
        }
    }

    @Override
    public final void onChanged(Object o) {
        // Receives a new paged list and brings the differ and adapter up to date. The generation
        // counter is bumped on every call, even when the list is unchanged, and handed to any diff
        // started below.
        PagingAdapter adapter = (InstagramFeedAdapter) this.target;
        PagedItems newList = (PagedItems) o;
        ListDiffer differ = adapter.differ;
        int generation = ++differ.generation;
        PagedItems current = differ.pagedList;
        // The same instance as the current list needs no work beyond the generation bump.
        if (newList != current) {
            // A placeholder list arrives while a current list exists. The differ's callback and
            // load-state listener are detached from the current list, refresh is set to
            // INCOMPLETE, and prepend and append are set to idle.
            if (current != null && newList instanceof PlaceholderItems) {
                PagedItemsCallback callback = differ.pagedListCallback;
                MutableCollections.removeAll(current.callbacks, new CallbackMatcher(callback));
                LoadStateListener listener = differ.loadStateListener;
                MutableCollections.removeAll(current.loadStateListeners, new ListenerMatcher(listener));
                differ.loadStates.set(LoadKind.REFRESH, LoadStatus.Presets.INCOMPLETE);
                differ.loadStates.set(LoadKind.PREPEND, new LoadStatus.Idle(false));
                differ.loadStates.set(LoadKind.APPEND, new LoadStatus.Idle(false));
            } else {
                PagedItems snapshot = differ.snapshot;
                // previous is what the adapter currently shows: the snapshot if one exists,
                // otherwise the live list.
                PagedItems previous = snapshot == null ? current : snapshot;
                if (newList == null) {
                    if (snapshot == null) {
                        snapshot = current;
                    }
                    // Everything shown is removed. For example, a 20-item snapshot yields
                    // onRemoved(0, 20); with nothing shown the count is 0.
                    int removedCount = snapshot == null ? 0 : snapshot.size();
                    if (current != null) {
                        PagedItemsCallback callback = differ.pagedListCallback;
                        MutableCollections.removeAll(current.callbacks, new CallbackMatcher(callback));
                        LoadStateListener listener = differ.loadStateListener;
                        MutableCollections.removeAll(current.loadStateListeners, new ListenerMatcher(listener));
                        differ.pagedList = null;
                    } else if (differ.snapshot != null) {
                        differ.snapshot = null;
                    }
                    differ.updateCallback().onRemoved(0, removedCount);
                    differ.onCurrentListChanged(previous, null, null);
                } else if ((snapshot == null ? current : snapshot) == null) {
                    differ.pagedList = newList;
                    LoadStateListener listener = differ.loadStateListener;
                    // Cleared weak references are pruned before the listener is added as a
                    // WeakReference, so the list does not hold the differ's listener strongly.
                    MutableCollections.removeAll(newList.loadStateListeners, ClearedReferencePredicate.INSTANCE);
                    newList.loadStateListeners.add(new WeakReference(listener));
                    // The listener is told the list's current load state at once rather than
                    // waiting for the next change.
                    newList.dispatchCurrentLoadState(listener);
                    newList.addWeakCallback(differ.pagedListCallback);
                    differ.updateCallback().onInserted(0, newList.size());
                    differ.onCurrentListChanged(null, newList, null);
                } else {
                    // Otherwise a diff is needed. The current list is detached and frozen as the
                    // snapshot, wrapped in SnapshotItems when it is mutable, so the adapter keeps
                    // showing stable data while the diff runs.
                    if (current != null) {
                        PagedItemsCallback callback = differ.pagedListCallback;
                        MutableCollections.removeAll(current.callbacks, new CallbackMatcher(callback));
                        LoadStateListener listener = differ.loadStateListener;
                        MutableCollections.removeAll(current.loadStateListeners, new ListenerMatcher(listener));
                        differ.snapshot = !current.isImmutable() ? new SnapshotItems<>(current) : current;
                        differ.pagedList = null;
                    }
                    PagedItems oldSnapshot = differ.snapshot;
                    // Diffing requires this state: a snapshot exists and no live list is set.
                    if (oldSnapshot == null || differ.pagedList != null) {
                        throw new IllegalStateException("must be in snapshot state to diff");
                    }
                    // The new list is frozen the same way, so the diff compares two stable lists.
                    PagedItems newSnapshot = newList.isImmutable() ? newList : new SnapshotItems<>(newList);
                    // Records changes made to the new list while the diff runs in the background.
                    ChangeRecorder recorder = new ChangeRecorder();
                    newList.addWeakCallback(recorder);
                    // DiffTask gets both snapshots, the differ, this call's generation, the live
                    // new list and the recorder, and runs on the config's background executor.
                    differ.config.backgroundExecutor.execute(
                            new DiffTask(oldSnapshot, newSnapshot, differ, generation, newList, recorder));
                }
            }
        }
    }

    @Override
    public final void onSuccess(Object o) {
        MainActivity activity = (MainActivity) this.target;
        UpdateInfo updateInfo = (UpdateInfo) o;
        // Install status 11: the update has been downloaded.
        if (updateInfo.installStatus() == 11) {
            // A duration of -2 keeps the snackbar showing until it is dismissed or acted on. The
            // RESTART action's listener is built from the activity with case 2.
            Snackbar snackbar = Snackbar.make((ConstraintLayout) activity.getBinding().root,
                    "An update has just been downloaded.", -2);
            snackbar.setAction("RESTART", new com.garvatro.android_sdk.View.a_2(activity, 2));
            // A black background tint and white action text are applied to the snackbar's view and
            // content layout before it is shown.
            ColorStateList colorStateList = ColorStateList.valueOf(activity.getColor(R.color.black));
            snackbar.c.setBackgroundTintList(colorStateList);
            int color = activity.getColor(R.color.white);
            ((SnackbarContentLayout) snackbar.c.getChildAt(0)).getActionView().setTextColor(color);
            snackbar.l();
        }
    }

    @Override
    public final void run() {
        DisposableGroup disposable = (DisposableGroup) this.target;
        // Running the action disposes the whole group.
        disposable.dispose();
    }
}
