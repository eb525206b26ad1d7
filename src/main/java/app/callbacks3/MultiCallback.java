/*
 * Gathers many unrelated callbacks behind one class whose constructor takes the receiver first and
 * the kind second. accept routes emitted values to screens, repositories and caches, apply either
 * groups cursor rows into metadata sets or looks up a phone country code, and invoke forwards
 * playback failures or DRM key removal. onResult, onTaskComplete, subscribe, score and onComplete
 * ignore kind and act on the receiver alone. Receiver and value are cast without type checks, so
 * each kind must be built with its matching receiver.
 */
package app.callbacks3;

import android.app.Activity;
import android.database.Cursor;
import android.view.View;

import co.tapcart.app.store.R;

import com.dorravex.android.application.MainApplication;
import com.dorravex.android.ui.account.CostLineItemView;
import com.dorravex.android.ui.basket.CheckoutActivity;
import com.dorravex.android.ui.basket.CheckoutActivityV2;
import com.dorravex.android.ui.basket.GooglePayCheckoutActivity;
import com.dorravex.presentation.brands.BrandsViewModel;
import com.dorravex.ui.views.searchbar.SearchBarView;
import com.dordavel.channel.plugin.android.open.callback.BootCallback;
import com.dordavel.channel.plugin.android.open.enumerate.BootStatus;
import com.dordavel.channel.plugin.android.open.model.User;
import com.dordavel.channel.plugin.android.push.ChannelPushClient;
import com.dordavel.channel.plugin.android.util.message.MessageParser;
import com.dordavel.channel.plugin.android.view.video_player.AbsVideoPlayerView;
import com.dordavel.com.annimon.stream.function.Consumer;
import com.dordavel.com.annimon.stream.function.Function;
import com.dordavel.com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import account.AccountService;
import account.CompletionCallback;
import addressform.AddressFormFragment;
import brands.BrandsScreenState;
import cache.ProductStore;
import checkout.CheckoutTotals;
import codec.CodecFilter;
import codec.CodecInfo;
import collections.CollectionHelpers;
import collections.IterableHelpers;
import databinding.GooglePayCheckoutBinding;
import databinding.LoadingFormBinding;
import drm.DrmEventListener;
import app.filters.FilterGroup;
import filteroptions.FilterOptions;
import app.filters.FilterValue;
import filters.FilterRepository;
import forms.LoadingFormFragment;
import graphql.QueryCall;
import app.date.RequestBuilder;
import items.ResultItem;
import lists.ListHelpers;
import logging.Logger;
import model.ProductItem;
import app.model.Tag;
import player.PlaybackFailure;
import player.PlaybackSession;
import player.PlayerController;
import player.TaskPayload;
import playbackevents.PlaybackListener;
import playerutil.Emitter;
import playerutil.EventFlags;
import playerutil.ValueConsumer;
import reactive.SubscribeAction;
import reactivefn.ItemConsumer;
import reactiveops.SourceCreate;
import resetpassword.ResetPasswordFragment;
import results.FilterResult;
import results.ResultCollector;
import results.ResultHolder;
import searchbar.SearchBarBinding;
import app.venn.core.AppSettings;
import services.LocalFormat;
import sorting.SortOption;
import sorting.SortSelection;
import subjects.ValueSubject;
import support.ActivityComponentBase;
import support.NullChecks;
import tasks.CompletionListener;
import tasks.PendingResult;
import values.UnitValue;

/**
 * Shared callback whose behaviour is selected by {@code kind}.
 */
public final class MultiCallback implements MediaSourceRegistry.RegistryListener, Emitter.IterationFinishedListener,
        Emitter.EmitterListener, ValueConsumer, CodecFilter.CodecFilterListener, CompletionListener, SubscribeAction,
        ItemConsumer, BootCallback, Function, Consumer {
    /**
     * Branch selector for accept, apply and invoke. Each method has its own numbering, so the same
     * number means different things in each of them.
     */
    public final int kind;
    /**
     * Owner or captured value for the branch. For some kinds it is the payload itself, such as the
     * Exception for kind 5 in accept or the PlaybackFailure for kind 3 in invoke.
     */
    public final Object receiver;

    public MultiCallback(Object receiver, int kind) {
        this.kind = kind;
        this.receiver = receiver;
    }

    /**
     * Tells the PlaybackSession.Listener passed as value to refresh. The receiver must be a
     * PlayerController.
     */
    @Override
    public final void onResult(Object value, EventFlags flags) {
        PlayerController controller = (PlayerController) this.receiver;
        PlaybackSession.Listener listener = (PlaybackSession.Listener) value;
        PlaybackSession session = controller.session;
        listener.onRefresh();
    }

    /**
     * Runs the branch for kind, with value as the emitted item. Any kind without its own case
     * falls to the default branch.
     */
    @Override
    public final void accept(Object value) {
        int currentKind = kind;
        View view = null;
        int visible = 0;
        switch (currentKind) {
            // Here the receiver is the DRM error itself, handed to the delegate that arrives as
            // value.
            case 5:
                {
                    Exception error = (Exception) this.receiver;
                    ((DrmEventListener.Delegate) value).onDrmError(error);
                    return;
                }
            // On a save failure, this logs the throwable and then alerts the user that the address
            // could not be saved.
            case 9:
                {
                    AddressFormFragment fragment = (AddressFormFragment) this.receiver;
                    Throwable e = (Throwable) value;
                    int stability = AddressFormFragment.STABILITY;
                    NullChecks.checkParameter(fragment, "this$0");
                    Logger.logError(e);
                    ActivityComponentBase.showAlert(fragment, R.string.error,
                            R.string.we_were_unable_to_save_your_address_please_confirm_it_is_valid);
                    return;
                }
            // On each emitted UnitValue, the fragment shows the reset-password result alert.
            case 10:
                {
                    ResetPasswordFragment fragment = (ResetPasswordFragment) this.receiver;
                    UnitValue unit = (UnitValue) value;
                    int stability = ResetPasswordFragment.STABILITY;
                    NullChecks.checkParameter(fragment, "this$0");
                    ActivityComponentBase.showAlert(fragment, R.string.reset_password,
                            R.string.reset_password_result);
                    return;
                }
            // Keeps the latest emitted order total on the activity, replacing any earlier value.
            case 11:
                {
                    CheckoutActivity activity = (CheckoutActivity) this.receiver;
                    BigDecimal decimal = (BigDecimal) value;
                    int stability = CheckoutActivity.STABILITY;
                    NullChecks.checkParameter(activity, "this$0");
                    activity.orderTotal = decimal;
                    return;
                }
            // Example: an emitted 3 is passed as the format argument of your_basket_count, and the
            // result is shown in basketCountText.
            case 12:
                {
                    CheckoutActivityV2 activity = (CheckoutActivityV2) this.receiver;
                    Integer integer = (Integer) value;
                    int stability = CheckoutActivityV2.STABILITY;
                    NullChecks.checkParameter(activity, "this$0");
                    activity.binding().basketCountText.setText(activity.getString(R.string.your_basket_count, integer));
                    return;
                }
            // Stores the total, then writes the subtotal, delivery and total through
            // localFormat.formatPrice before making continueOrderButton visible (0 is
            // View.VISIBLE). The button therefore appears only after the amounts are filled in.
            // binding and localFormat are re-read and re-checked for each line, and either one
            // being unset stops the branch there with throwUninitialized.
            case 13:
                {
                    GooglePayCheckoutActivity activity = (GooglePayCheckoutActivity) this.receiver;
                    CheckoutTotals totals = (CheckoutTotals) value;
                    int stability = GooglePayCheckoutActivity.STABILITY;
                    NullChecks.checkParameter(activity, "this$0");
                    activity.total = totals.total;
                    GooglePayCheckoutBinding binding = activity.binding;
                    if (binding == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    CostLineItemView subtotalLine = binding.subtotalLine;
                    LocalFormat localFormat = activity.localFormat;
                    if (localFormat == null) {
                        NullChecks.throwUninitialized("localFormat");
                        throw null;
                    }
                    subtotalLine.setAmount(localFormat.formatPrice(totals.subtotal));
                    GooglePayCheckoutBinding binding2 = activity.binding;
                    if (binding2 == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    CostLineItemView deliveryLine = binding2.deliveryLine;
                    LocalFormat localFormat1 = activity.localFormat;
                    if (localFormat1 == null) {
                        NullChecks.throwUninitialized("localFormat");
                        throw null;
                    }
                    deliveryLine.setAmount(localFormat1.formatPrice(totals.deliveryCost));
                    GooglePayCheckoutBinding binding3 = activity.binding;
                    if (binding3 == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    CostLineItemView totalLine = binding3.totalLine;
                    LocalFormat localFormat2 = activity.localFormat;
                    if (localFormat2 == null) {
                        NullChecks.throwUninitialized("localFormat");
                        throw null;
                    }
                    totalLine.setAmount(localFormat2.formatPrice(totals.total));
                    GooglePayCheckoutBinding binding4 = activity.binding;
                    if (binding4 == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    View continueOrderButton = binding4.continueOrderButton;
                    NullChecks.checkExpression(continueOrderButton, "binding.continueOrderButton");
                    continueOrderButton.setVisibility(0);
                    return;
                }
            // On a submit failure, this stops the submit button spinner and then lets the fragment
            // react through onSubmitFailed. viewBinding goes through checkValue first.
            case 15:
                {
                    LoadingFormFragment fragment = (LoadingFormFragment) this.receiver;
                    Throwable e = (Throwable) value;
                    int stability = LoadingFormFragment.STABILITY;
                    NullChecks.checkParameter(fragment, "this$0");
                    LoadingFormBinding binding = fragment.viewBinding;
                    NullChecks.checkValue(binding);
                    binding.submitButton.setIsLoadingSafely(false);
                    fragment.onSubmitFailed();
                    return;
                }
            // Turns a filter result into FilterOptions for its category and pushes them to that
            // category's subject, creating one seeded with FilterOptions.EMPTY when none exists.
            // Putting the subject back into subjects afterwards keeps a newly created one for
            // later results.
            case 16:
                {
                    FilterRepository repository = (FilterRepository) this.receiver;
                    FilterResult result = (FilterResult) value;
                    NullChecks.checkParameter(repository, "this$0");
                    ValueSubject subject = (ValueSubject) repository.subjects.get(result.categoryId);
                    if (subject == null) {
                        subject = ValueSubject.withDefault(FilterOptions.EMPTY);
                    }
                    repository.mapper.getClass();
                    Map<String, List<Tag>> filters = result.filters;
                    int size = filters.size();
                    ArrayList groups = new ArrayList<>(size);
                    // Each map entry becomes one group whose key and title are both the entry key.
                    // The group holds one unselected value per tag, built from the tag title and a
                    // Custom sort option on its handle. Group order follows the iteration order of
                    // result.filters.
                    for (Map.Entry<String, List<Tag>> entry : filters.entrySet()) {
                        String key = entry.getKey();
                        String title = entry.getKey();
                        Iterable tags = entry.getValue();
                        int capacity = IterableHelpers.sizeOrDefault(tags, 10);
                        ArrayList values = new ArrayList<>(capacity);
                        for (Tag tag : (Iterable<Tag>) tags) {
                            String tagTitle = tag.title;
                            String handle = tag.handle;
                            SortOption.Custom option = new SortOption.Custom(handle);
                            values.add(new FilterValue(tagTitle, option, false));
                        }
                        groups.add(new FilterGroup(key, title, 2, values));
                    }
                    ArrayList allGroups = CollectionHelpers.toMutableList(groups);
                    SortSelection sort = result.sort;
                    String selectedKey;
                    // selectedKey is empty when there is no sort or its option has no key, and the
                    // preset falls back to Preset(1) when there is no sort. Example: filters
                    // {Color: [Red/red]} with no sort give the SortBy group with one selected
                    // value ("", Preset(1)), followed by Color with the value Red/Custom(red).
                    if (sort == null || (selectedKey = sort.getOption().getKey()) == null) {
                        selectedKey = "";
                    }
                    SortSelection currentSort = result.sort;
                    SortOption.Preset preset = currentSort != null ? currentSort.getOption() : new SortOption.Preset(1);
                    List sortValues = ListHelpers.listOfOne(new FilterValue(selectedKey, preset, true));
                    // the sort group is always shown first
                    allGroups.add(0, new FilterGroup("SortBy", "Sort", 2, sortValues));
                    subject.onNext(new FilterOptions(allGroups));
                    repository.subjects.put(result.categoryId, subject);
                    return;
                }
            // Caches the product by id. A product with an id already stored replaces the earlier
            // one.
            case 17:
                {
                    ProductStore store = (ProductStore) this.receiver;
                    ProductItem item = (ProductItem) value;
                    NullChecks.checkParameter(store, "this$0");
                    store.items.put(item.id, item);
                    return;
                }
            // Appends the single emitted item to the end of target.items.
            case 18:
                {
                    ResultCollector collector = (ResultCollector) this.receiver;
                    ResultItem item = (ResultItem) value;
                    NullChecks.checkParameter(collector, "this$0");
                    ResultHolder target = collector.target;
                    List list = ListHelpers.listOfOne(item);
                    target.items.addAll(list);
                    return;
                }
            // Any error moves the brands screen into the Error state.
            case 19:
                {
                    BrandsViewModel viewModel = (BrandsViewModel) this.receiver;
                    Throwable e = (Throwable) value;
                    NullChecks.checkParameter(viewModel, "this$0");
                    viewModel.state.setValue(BrandsScreenState.Error.INSTANCE);
                    return;
                }
            // Nothing happens while the search bar has no binding, because view then stays null.
            // Example: the text "ab" has length 2, giving visibility 0 (View.VISIBLE); empty text
            // gives 8 (View.GONE).
            case 20:
                {
                    SearchBarView searchBar = (SearchBarView) this.receiver;
                    CharSequence sequence = (CharSequence) value;
                    int stability = SearchBarView.STABILITY;
                    NullChecks.checkParameter(searchBar, "this$0");
                    SearchBarBinding binding = searchBar.binding;
                    if (binding != null) {
                        view = binding.clearButton;
                    }
                    if (view != null) {
                        NullChecks.checkExpression(sequence, "it");
                        // hidden while the search text is empty
                        view.setVisibility((sequence.length() > 0 ? 1 : 0) == 0 ? 8 : visible);
                    }
                    return;
                }
            case 23:
                MessageParser.c((MessageParser) this.receiver, (String) value);
                return;
            // Reached by every kind without a case above, so the receiver must be a Long and value
            // a String here.
            default:
                AbsVideoPlayerView.a((Long) this.receiver, (String) value);
                return;
        }
    }

    @Override
    public final Object apply(Object value) {
        switch (kind) {
            // Reads the cursor from its current position to the end and groups rows by the long in
            // column 0, adding a MetadataEntry of columns 1 and 2 to that id's set. The id is
            // boxed to Long, so the keys of entries must be Long for existing sets to be found.
            // Example: rows (7,a,b) and (7,c,d) leave one set under 7 holding two entries. The
            // method returns null; the result lives in the receiver map.
            case 1:
                {
                    Map entries = (Map) this.receiver;
                    Cursor cursor = (Cursor) value;
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(0);
                        Set set = (Set) entries.get(id);
                        if (set == null) {
                            set = new HashSet<>();
                            entries.put(id, set);
                        }
                        set.add(new MediaSourceRegistry.MetadataEntry(cursor.getString(1), cursor.getString(2)));
                    }
                    return null;
                }
            // Any other kind treats the receiver as a PhoneNumberUtil and returns the boxed
            // country code for the region string given as value.
            default:
                return ((PhoneNumberUtil) this.receiver).getCountryCodeForRegion((String) value);
        }
    }

    /**
     * Stores the id from a successful task in AppSettings. A failed task is logged with its error
     * and the message getInstanceId failed, and a successful null result changes nothing.
     * appSettings must be set by then, otherwise throwUninitialized is called.
     */
    @Override
    public final void onTaskComplete(PendingResult task) {
        MainApplication application = (MainApplication) this.receiver;
        int stability = MainApplication.STABILITY;
        NullChecks.checkParameter(application, "this$0");
        NullChecks.checkParameter(task, "task");
        if (!task.isSuccessful()) {
            Logger.logErrorWithMessage(task.getError(), "getInstanceId failed");
        } else {
            String instanceId = (String) task.getResult();
            if (instanceId != null) {
                AppSettings appSettings = application.appSettings;
                if (appSettings == null) {
                    NullChecks.throwUninitialized("appSharedPreferences");
                    throw null;
                }
                appSettings.setInstanceId(instanceId);
            }
        }
    }

    /**
     * Builds a query from the service with RequestBuilder.query and sends it through graphClient.
     * The emitter is handed to a CompletionCallback passed to enqueue, which is how this source
     * receives its result.
     */
    @Override
    public final void subscribe(SourceCreate.SourceEmitter emitter) {
        AccountService service = (AccountService) this.receiver;
        NullChecks.checkParameter(service, "this$0");
        RequestBuilder.QueryRoot queryRoot = RequestBuilder.query(new com.garvatro.android_sdk.View.d_2(service, 12));
        QueryCall call = (QueryCall) service.graphClient.newRequest().query(queryRoot).enqueue(new CompletionCallback(emitter));
    }

    /**
     * Rates a codec for the payload held in receiver: 1 if the codec supports it, 0 if not.
     * Exceptions other than QueryException propagate to the caller.
     */
    @Override
    public final int score(Object value) {
        TaskPayload payload = (TaskPayload) this.receiver;
        CodecInfo info = (CodecInfo) value;
        Pattern pattern = CodecFilter.CODEC_PATTERN;
        int score = -1;
        try {
            score = info.supports(payload) ? 1 : 0;
        } catch (CodecFilter.QueryException e) {
            // the score stays -1 when the query fails
        }
        return score;
    }

    /**
     * Kind 3 reports the receiver's PlaybackFailure to a PlaybackSession.Listener. Every other
     * kind tells a PlaybackListener that DRM keys were removed, so the type expected for value
     * depends on kind.
     */
    @Override
    public final void invoke(Object value) {
        switch (kind) {
            case 3:
                {
                    PlaybackFailure failure = (PlaybackFailure) this.receiver;
                    ((PlaybackSession.Listener) value).onFailure(failure);
                    return;
                }
            default:
                ((PlaybackListener) value).onDrmKeysRemoved();
                return;
        }
    }

    /**
     * Passes the receiver as an Activity, together with the boot status and user, to
     * ChannelPushClient.a. Kind is not read here.
     */
    @Override
    public final void onComplete(BootStatus status, User user) {
        ChannelPushClient.a((Activity) receiver, status, user);
    }
}
