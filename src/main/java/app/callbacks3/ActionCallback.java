/*
 * Bundles many small callbacks into one class: the constructor stores a kind, a receiver and an
 * argument, and each interface method casts them to the types its branch expects. accept handles
 * finished work for screens and repositories, invoke forwards playback events to a listener, apply
 * probes the events table for a context, define writes an address-create mutation, and
 * onButtonClick forwards a chat message. Only accept and invoke read kind; the other methods use
 * receiver and argument directly. A kind built with the wrong receiver or argument type ends in a
 * ClassCastException when the branch casts them.
 */
package app.callbacks3;

import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

import co.tapcart.app.store.R;

import com.dorravex.android.ui.account.accountdetails.presentation.AccountDetailsViewModel;
import com.dorravex.android.ui.basket.AuctionBidActivity;
import com.dorravex.ui.product.card.legacy.BookmarkView;
import com.dordavel.channel.plugin.android.activity.chat.ChatActivity;
import com.dordavel.channel.plugin.android.model.rest.Message;
import com.dordavel.channel.plugin.android.view.dialog.bottom_sheet.listener.OnIconButtonClickListener;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

import account.AddressRepository;
import app.account.state.AccountDetailsEvent;
import app.account.state.AccountDetailsState;
import app.bookmarks2.BookmarksFragment;
import app.account.BusinessDetailsFragment;
import app.venn.data.CategoryRepository;
import app.basket5.AuctionBidCloseAction;
import collections.EmptyItems;
import collections.MapHelpers;
import databinding.BookmarksBinding;
import databinding.BusinessDetailsBinding;
import app.date.RequestBuilder;
import mappers.CursorMapper;
import app.model.Bookmark;
import app.model.BusinessRegistration;
import app.model.Tag;
import player.PlaybackTimeline;
import playbackevents.PlaybackListener;
import playerutil.Emitter;
import querybuilder.Query;
import reactivefn.ItemConsumer;
import app.venn.core.AppSettings;
import services.CurrencySelectedService;
import support.ActivityComponentBase;
import support.NullChecks;
import tracking.Analytics;
import transport.EventContext;
import values.KeyValue;
import values.UnitValue;
import video.FrameSize;

public final class ActionCallback implements MediaSourceRegistry.RegistryListener, Emitter.EmitterListener,
        RequestBuilder.MutationDefinition, ItemConsumer, OnIconButtonClickListener {
    /**
     * Selects the branch in accept and invoke. It is fixed at construction, so one instance always
     * takes the same branch.
     */
    public final int kind;
    /**
     * Owner object the branch acts on, such as a fragment, view model, activity, repository or
     * registry. It is cast without a type check, so it must match the kind.
     */
    public final Object receiver;
    /**
     * Extra value captured together with the receiver, such as the saved business, the bid amount,
     * the category id or the product id.
     */
    public final Object argument;

    /**
     * Keeps the three values exactly as given. Nothing is checked until a callback method casts
     * them.
     */
    public ActionCallback(int kind, Object receiver, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    /**
     * Runs the branch for kind, with value as the emitted item. Kinds 8 to 10 receive a UnitValue
     * signal, 11 and 12 receive a list, and any other kind receives a Bookmark. Every branch
     * except the default passes its receiver and argument to NullChecks.checkParameter before
     * using them.
     */
    @Override
    public final void accept(Object value) {
        switch (kind) {
            // Runs once saving has finished. It stops the save button spinner, shows a short toast
            // (length 0 is Toast.LENGTH_SHORT), then persists the new business in AppSettings.
            // Both binding and appSettings must already be set, otherwise throwUninitialized is
            // called with the field name.
            case 8:
                {
                    BusinessDetailsFragment fragment = (BusinessDetailsFragment) this.receiver;
                    BusinessRegistration newBusiness = (BusinessRegistration) argument;
                    UnitValue unit = (UnitValue) value;
                    int stability = BusinessDetailsFragment.STABILITY;
                    NullChecks.checkParameter(fragment, "this$0");
                    NullChecks.checkParameter(newBusiness, "$newBusiness");
                    BusinessDetailsBinding binding = fragment.binding;
                    if (binding == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    binding.saveButton.setIsLoadingSafely(false);
                    Toast.makeText(fragment.getContext(), R.string.business_details_saved_success, 0).show();
                    AppSettings appSettings = fragment.appSettings;
                    if (appSettings == null) {
                        NullChecks.throwUninitialized("appSharedPreferences");
                        throw null;
                    }
                    appSettings.saveBusiness(newBusiness);
                    return;
                }
            // Publishes a copy of the current state with the phone number reformatted by
            // phoneFormatter, both flags false and an empty item list. It then posts the Dismissed
            // event, so the state goes out before the event.
            case 9:
                {
                    AccountDetailsViewModel viewModel = (AccountDetailsViewModel) this.receiver;
                    AccountDetailsState currentValue = (AccountDetailsState) argument;
                    UnitValue unit = (UnitValue) value;
                    NullChecks.checkParameter(viewModel, "this$0");
                    NullChecks.checkParameter(currentValue, "$currentValue");
                    androidx.lifecycle.z_2<AccountDetailsState> mutableState = viewModel.mutableState;
                    EmptyItems noItems = EmptyItems.INSTANCE;
                    mutableState.postValue(AccountDetailsState.copy(currentValue, null, null,
                            viewModel.phoneFormatter.format(currentValue.phoneNumber), false, false, noItems, 23));
                    viewModel.mutableEvents.postValue(AccountDetailsEvent.Dismissed.INSTANCE);
                    return;
                }
            // After a bid, this logs a place_bid event with the amount as a double and the
            // selected currency code, then shows the success alert whose action is an
            // AuctionBidCloseAction on this activity. Example: a bid of BigDecimal 25.00 is logged
            // as value 25.0, together with the code from getCurrencyCode.
            case 10:
                {
                    AuctionBidActivity activity = (AuctionBidActivity) this.receiver;
                    BigDecimal amount = (BigDecimal) argument;
                    UnitValue unit = (UnitValue) value;
                    int stability = AuctionBidActivity.STABILITY;
                    NullChecks.checkParameter(activity, "this$0");
                    NullChecks.checkParameter(amount, "$amount");
                    Analytics analytics = activity.analytics;
                    if (analytics == null) {
                        NullChecks.throwUninitialized("analytics");
                        throw null;
                    }
                    KeyValue[] params = new KeyValue[2];
                    Double bidValue = amount.doubleValue();
                    params[0] = new KeyValue<>("value", bidValue);
                    CurrencySelectedService currencyService = activity.currencySelectedService;
                    if (currencyService == null) {
                        NullChecks.throwUninitialized("currencySelectedService");
                        throw null;
                    }
                    String currency = currencyService.getCurrencyCode();
                    params[1] = new KeyValue<>("currency", currency);
                    analytics.logEvent("place_bid", MapHelpers.mapOfPairs(params));
                    ActivityComponentBase.showAlertWithAction(activity, R.string.success, R.string.auction_bid_success,
                            new AuctionBidCloseAction(activity));
                    return;
                }
            // Hands the emitted bookmarks list to the fragment together with the binding captured
            // when the callback was built. The list is checked non-null first.
            case 11:
                {
                    BookmarksFragment fragment = (BookmarksFragment) this.receiver;
                    BookmarksBinding binding = (BookmarksBinding) argument;
                    List list = (List) value;
                    int stability = BookmarksFragment.STABILITY;
                    NullChecks.checkParameter(fragment, "this$0");
                    NullChecks.checkParameter(binding, "$this_apply");
                    NullChecks.checkExpression(list, "it");
                    fragment.showBookmarks(binding, list);
                    return;
                }
            // Caches the tag list under its category id. A later list for the same id replaces the
            // earlier one, because HashMap.put overwrites.
            case 12:
                {
                    CategoryRepository repository = (CategoryRepository) this.receiver;
                    String categoryId = (String) argument;
                    List list = (List) value;
                    NullChecks.checkParameter(repository, "this$0");
                    NullChecks.checkParameter(categoryId, "$categoryId");
                    HashMap<String, List<Tag>> categoryCache = repository.categoryCache;
                    NullChecks.checkExpression(list, "it");
                    categoryCache.put(categoryId, list);
                    return;
                }
            // Any kind other than 8 to 12 lands here. The receiver must then be a BookmarkView and
            // the argument a product id string.
            default:
                {
                    BookmarkView bookmarkView = (BookmarkView) this.receiver;
                    String productId = (String) argument;
                    Bookmark bookmark = (Bookmark) value;
                    BookmarkView.handleBookmarkResult(bookmarkView, productId);
                    return;
                }
        }
    }

    /**
     * Looks up the id for context through getContextId on the given database and returns
     * Boolean.FALSE, without querying, when there is no id. Otherwise it runs the LIMIT 1 probe on
     * registry.getDatabase(), not on the passed database, and casts the CursorMapper(4) result to
     * Boolean. Example: a context with id 42 issues the query with the single argument "42".
     */
    @Override
    public final Object apply(Object value) {
        MediaSourceRegistry registry = (MediaSourceRegistry) this.receiver;
        EventContext context = (EventContext) argument;
        SQLiteDatabase database = (SQLiteDatabase) value;
        // getClass() on the receiver throws NullPointerException at once if the registry is null.
        registry.getClass();
        Long contextId = MediaSourceRegistry.getContextId(database, context);
        return contextId == null ? Boolean.FALSE
                : (Boolean) MediaSourceRegistry.withCursor(registry.getDatabase()
                .rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextId.toString()}),
                new CursorMapper(4));
    }

    /**
     * Appends a customerAddressCreate mutation to mutation.builder. It contains the customer
     * access token from shopifySharedPreferences, an address object made only of the input fields
     * whose isDefined flag is set, and a selection of the created address and the user errors. A
     * defined field with a null value is written as the literal null, and an undefined field is
     * left out. The token is read through toString, so it must be non-null.
     */
    @Override
    public final void define(RequestBuilder.MutationQuery mutation) {
        AddressRepository repository = (AddressRepository) this.receiver;
        RequestBuilder.MailingAddressInput input = (RequestBuilder.MailingAddressInput) argument;
        NullChecks.checkParameter(repository, "this$0");
        NullChecks.checkParameter(input, "$input");
        String token = repository.shopifySharedPreferences.getCustomerAccessToken();
        mutation.addField("customerAddressCreate");
        mutation.builder.append("(customerAccessToken:");
        Query.appendQuoted(mutation.builder, token.toString());
        mutation.builder.append(",address:");
        StringBuilder address = mutation.builder;
        address.append('{');
        boolean hasAddress1 = input.address1.isDefined;
        // separator used before the zip field
        String zipSeparator = ",";
        // Stays empty until the first field is written and then becomes a comma, so the object
        // never starts with a comma. Example: with only city and zip defined, nothing precedes
        // city and a comma precedes zip.
        String separator = "";
        if (hasAddress1) {
            address.append("");
            address.append("address1:");
            Object fieldValue = input.address1.value;
            if (fieldValue != null) {
                Query.appendQuoted(address, (String) fieldValue);
            } else {
                address.append("null");
            }
            separator = ",";
        }
        if (input.address2.isDefined) {
            address.append(separator);
            address.append("address2:");
            Object fieldValue = input.address2.value;
            if (fieldValue != null) {
                Query.appendQuoted(address, (String) fieldValue);
            } else {
                address.append("null");
            }
            separator = ",";
        }
        if (input.city.isDefined) {
            address.append(separator);
            address.append("city:");
            Object fieldValue = input.city.value;
            if (fieldValue != null) {
                Query.appendQuoted(address, (String) fieldValue);
            } else {
                address.append("null");
            }
            separator = ",";
        }
        if (input.company.isDefined) {
            address.append(separator);
            address.append("company:");
            Object fieldValue = input.company.value;
            if (fieldValue != null) {
                Query.appendQuoted(address, (String) fieldValue);
            } else {
                address.append("null");
            }
            separator = ",";
        }
        if (input.country.isDefined) {
            address.append(separator);
            address.append("country:");
            Object fieldValue = input.country.value;
            if (fieldValue != null) {
                Query.appendQuoted(address, (String) fieldValue);
            } else {
                address.append("null");
            }
            separator = ",";
        }
        if (input.firstName.isDefined) {
            address.append(separator);
            address.append("firstName:");
            Object fieldValue = input.firstName.value;
            if (fieldValue != null) {
                Query.appendQuoted(address, (String) fieldValue);
            } else {
                address.append("null");
            }
            separator = ",";
        }
        if (input.lastName.isDefined) {
            address.append(separator);
            address.append("lastName:");
            Object fieldValue = input.lastName.value;
            if (fieldValue != null) {
                Query.appendQuoted(address, (String) fieldValue);
            } else {
                address.append("null");
            }
            separator = ",";
        }
        if (input.phone.isDefined) {
            address.append(separator);
            address.append("phone:");
            Object fieldValue = input.phone.value;
            if (fieldValue != null) {
                Query.appendQuoted(address, (String) fieldValue);
            } else {
                address.append("null");
            }
            separator = ",";
        }
        // Province decides the separator for zip. When province is written, zipSeparator keeps its
        // comma; otherwise it takes separator, which is still empty if no earlier field was
        // written. Example: with only zip defined, zip is written with no comma in front.
        if (input.province.isDefined) {
            address.append(separator);
            address.append("province:");
            Object fieldValue = input.province.value;
            if (fieldValue != null) {
                Query.appendQuoted(address, (String) fieldValue);
            } else {
                address.append("null");
            }
        } else {
            zipSeparator = separator;
        }
        if (input.zip.isDefined) {
            address.append(zipSeparator);
            address.append("zip:");
            Object fieldValue = input.zip.value;
            if (fieldValue != null) {
                Query.appendQuoted(address, (String) fieldValue);
            } else {
                address.append("null");
            }
        }
        // Closes the address object and the argument list, then opens the payload selection.
        address.append('}');
        mutation.builder.append(')');
        mutation.builder.append('{');
        StringBuilder output;
        // The payload, address and error queries all write into the same StringBuilder as the
        // mutation. Each addField call and each brace therefore lands in the request text in call
        // order.
        Query<RequestBuilder.AddressCreatePayloadQuery> payload = new RequestBuilder.AddressCreatePayloadQuery(output = mutation.builder);
        payload.addField("customerAddress");
        output.append('{');
        // Selects seven fields of the created address inside the customerAddress braces.
        Query<RequestBuilder.MailingAddressQuery> addressQuery = new RequestBuilder.MailingAddressQuery(output);
        addressQuery.addField("address1");
        addressQuery.addField("address2");
        addressQuery.addField("city");
        addressQuery.addField("province");
        addressQuery.addField("zip");
        addressQuery.addField("country");
        addressQuery.addField("countryCodeV2");
        output.append('}');
        // userErrors gets field plus whatever addMessage appends.
        payload.addField("userErrors");
        output.append('{');
        RequestBuilder.UserErrorQuery userErrors = new RequestBuilder.UserErrorQuery(output);
        userErrors.addField("field");
        userErrors.addMessage();
        output.append('}');
        // Closes the payload selection. The braces must stay balanced with the ones opened above.
        mutation.builder.append('}');
    }

    /**
     * Delivers one playback event to the listener passed as value. Kinds 1 to 5 report render
     * started, timeline changed, seek processed, idle and frame size changed; every other kind
     * reports the player released. Only kinds 2 and 5 read argument, as a PlaybackTimeline or a
     * FrameSize.
     */
    @Override
    public final void invoke(Object value) {
        switch (kind) {
            case 1:
                ((PlaybackListener) value).onRenderStarted();
                return;
            case 2:
                {
                    PlaybackTimeline timeline = (PlaybackTimeline) argument;
                    ((PlaybackListener) value).onTimelineChanged(timeline);
                    return;
                }
            case 3:
                ((PlaybackListener) value).onSeekProcessed();
                return;
            case 4:
                ((PlaybackListener) value).onIdle();
                return;
            // Sends two callbacks in order: onFrameSizeChanged with the new size, then
            // onSizeUpdated with no arguments.
            case 5:
                {
                    FrameSize size = (FrameSize) argument;
                    PlaybackListener listener = (PlaybackListener) value;
                    listener.onFrameSizeChanged(size);
                    int width = size.width;
                    listener.onSizeUpdated();
                    return;
                }
            default:
                ((PlaybackListener) value).onPlayerReleased();
                return;
        }
    }

    /**
     * Passes the receiver as a ChatActivity and argument as a Message to ChatActivity.z. Kind is
     * not read here.
     */
    @Override
    public final void onButtonClick() {
        ChatActivity.z((ChatActivity) receiver, (Message) argument);
    }
}
