/*
 * One object serves many callback interfaces, and the kind fixed at construction chooses the
 * branch in each method that switches on it. accept logs a Throwable for kinds 10 and 15 to 26,
 * and the two-argument apply totals a basket with shipping for kind 0 and folds Pair2 counts
 * otherwise. onCompleted, create and test also branch on kind to set a flag or start a job, pick a
 * registrar, or run a chat check. fromBundle, define, the one-argument apply and
 * createInterceptors ignore kind: they rebuild a subtitle cue from a Bundle, write an address
 * field selection, read one Long from a cursor and return a container extractor.
 */
package dispatch;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Layout;

import app.basket5.TotalCost;
import app.brands.ui.BrandsFragment;
import app.callbacks3.MediaSourceRegistry;
import app.date.RequestBuilder;
import app.dispatch2.AppContextHolder;
import app.rx.function.BiFunctionWithException;
import app.rx.function.ConsumerWithException;
import app.subscription.ShippingRateTaxResponse;

import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.dorravex.android.ui.MainActivity;
import com.dorravex.android.ui.basket.CheckoutActivityV2;
import com.dorravex.android.ui.blog.BlogCategoriesView;
import com.dorravex.android.ui.discover.ZalrizoProductsActivity;
import com.dorravex.android.ui.discover.RecentlyViewedActivity;
import com.dordavel.channel.plugin.android.activity.chat.type.ContentType;
import com.dordavel.channel.plugin.android.activity.chat.view.viewholder.MessageContentView;
import com.dordavel.channel.plugin.android.activity.chat.viewholder.BaseMessageHolder;
import com.dordavel.channel.plugin.android.activity.common.userchat.model.UserChatItem;
import com.dordavel.com.annimon.stream.function.Consumer;
import com.dordavel.com.annimon.stream.function.Predicate;

import components.ComponentContainer;
import components.ComponentFactory;

import config.ConfigStore;

import container.ContainerExtractor;

import events.EventCallback;

import extractor.Extractor;
import extractor.ExtractorProvider;

import features.FeatureRegistry;

import j$.util.concurrent.ConcurrentHashMap;

import java.math.BigDecimal;
import java.util.Map;

import jobs.FeatureJob;

import logging.Logger2;

import media.PlayerConfig;

import query.QueryNode;

import registry.RegistryEntry;

import subtitles.SubtitleCue;

import ui.account.AccountFragmentV2;

import util.Pair2;

public final class MultiHandler implements ComponentFactory, ConfigStore.Listener, MediaSourceRegistry.Function, PlayerConfig.Creator, ExtractorProvider, EventCallback, ConsumerWithException, RequestBuilder.FieldProvider, Predicate, Consumer, BiFunctionWithException {

    /**
     * Each switch numbers kinds on its own: accept lists 10 and 15 to 26, apply, onCompleted and
     * create single out 0, and test singles out 27, with everything else falling to each default.
     * An instance therefore only behaves as intended in the methods built for its kind; for
     * example, kind 0 in accept takes the default and casts its argument to MessageContentView.
     */
    public final int kind;

    public MultiHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object obj) {
        // The listed kinds cast obj to Throwable and log it, so a non-Throwable argument here
        // throws ClassCastException.
        switch (kind) {
            case 10:
            case 20:
            case 21:
            case 24:
            case 25:
            case 26:
                Logger2.logError(((Throwable) obj));
                break;
            case 15:
                Throwable it6 = ((Throwable) obj);

                int initialIndex = MainActivity.INITIAL_INDEX;

                Logger2.logError(it6);
                break;
            case 16:
                Throwable it7 = ((Throwable) obj);

                int defaultMode = AccountFragmentV2.DEFAULT_MODE;

                Logger2.logError(it7);
                break;
            case 17:
                Throwable it8 = ((Throwable) obj);

                int paymentMethodNone = CheckoutActivityV2.PAYMENT_METHOD_NONE;

                Logger2.logError(it8);
                break;
            case 18:
                Throwable it18 = ((Throwable) obj);

                int blogDefaultIndex = BlogCategoriesView.DEFAULT_INDEX;

                // Kind 18 is the only branch that logs with a message text.
                Logger2.logError(it18, "Could not fetch blog categories");
                break;
            case 19:
                Throwable it11 = ((Throwable) obj);

                int defaultTabIndex = BrandsFragment.DEFAULT_TAB_INDEX;

                Logger2.logError(it11);
                break;
            case 22:
                Throwable it14 = ((Throwable) obj);

                int zalrizoDefaultIndex = ZalrizoProductsActivity.DEFAULT_INDEX;

                Logger2.logError(it14);
                break;
            case 23:
                Throwable it15 = ((Throwable) obj);

                int recentDefaultIndex = RecentlyViewedActivity.DEFAULT_INDEX;

                Logger2.logError(it15);
                break;
            default:
                // Every unlisted kind, including 0 to 9, 11 to 14 and 27, casts obj to
                // MessageContentView and hands it to BaseMessageHolder.b.
                BaseMessageHolder.b(((MessageContentView) obj));
                break;
        }
    }

    @Override
    public Object apply(Object first, Object second) {
        switch (kind) {
            case 0:
                BigDecimal basketCost = ((BigDecimal) first);
                ShippingRateTaxResponse shippingRate = ((ShippingRateTaxResponse) second);

                BigDecimal shippingCost = new BigDecimal(shippingRate.rate);

                // The rate becomes a BigDecimal and is added exactly, so a basket of 10.50 and a
                // rate of 4.25 give 14.75; TotalCost keeps all three amounts.
                BigDecimal totalCost = basketCost.add(shippingCost);

                return new TotalCost(basketCost, shippingCost, totalCost);
            default:
                Pair2 acc = ((Pair2) first);
                Pair2 next = ((Pair2) second);

                // Any kind other than 0 folds pairs: the first values are added as ints and the
                // second value comes from next, so (3, x) then (2, y) gives (5, y). intValue
                // truncates non-integral numbers, and large sums wrap like int addition.
                Pair2 newAcc = new Pair2(((Number) acc.first).intValue() + ((Number) next.first).intValue(), next.second);

                return newAcc;
        }
    }

    @Override
    public Extractor[] createInterceptors(Uri uri, Map map) {
        // The Uri and the map are ignored, and each call gets a fresh one-element array from the
        // no-argument overload.
        return createInterceptors();
    }

    @Override
    public PlayerConfig fromBundle(Bundle bundle) {
        SubtitleCue defaults = SubtitleCue.EMPTY;
        SubtitleCue.Builder builder = new SubtitleCue.Builder();

        // Each field is read from the Bundle under SubtitleCue.keyForField(n). A missing key, or a
        // null object value, leaves the builder's own default for that field.
        CharSequence text = bundle.getCharSequence(SubtitleCue.keyForField(0));
        if (text != null) {
            builder.text = text;
        }
        Layout.Alignment textAlignment = (Layout.Alignment) bundle.getSerializable(SubtitleCue.keyForField(1));
        if (textAlignment != null) {
            builder.textAlignment = textAlignment;
        }
        Layout.Alignment multiRowAlignment = (Layout.Alignment) bundle.getSerializable(SubtitleCue.keyForField(2));
        if (multiRowAlignment != null) {
            builder.multiRowAlignment = multiRowAlignment;
        }
        Bitmap bitmap = (Bitmap) bundle.getParcelable(SubtitleCue.keyForField(3));
        if (bitmap != null) {
            builder.bitmap = bitmap;
        }
        // Line and lineType are applied only as a pair: if either key is missing, neither is set,
        // even when the other key holds a value.
        if (bundle.containsKey(SubtitleCue.keyForField(4)) && bundle.containsKey(SubtitleCue.keyForField(5))) {
            float line = bundle.getFloat(SubtitleCue.keyForField(4));
            int lineType = bundle.getInt(SubtitleCue.keyForField(5));
            builder.line = line;
            builder.lineType = lineType;
        }
        if (bundle.containsKey(SubtitleCue.keyForField(6))) {
            builder.lineAnchor = bundle.getInt(SubtitleCue.keyForField(6));
        }
        if (bundle.containsKey(SubtitleCue.keyForField(7))) {
            builder.position = bundle.getFloat(SubtitleCue.keyForField(7));
        }
        if (bundle.containsKey(SubtitleCue.keyForField(8))) {
            builder.positionAnchor = bundle.getInt(SubtitleCue.keyForField(8));
        }
        // Text size follows the same pairing rule, using keys 10 and 9.
        if (bundle.containsKey(SubtitleCue.keyForField(10)) && bundle.containsKey(SubtitleCue.keyForField(9))) {
            float textSize = bundle.getFloat(SubtitleCue.keyForField(10));
            int textSizeType = bundle.getInt(SubtitleCue.keyForField(9));
            builder.textSize = textSize;
            builder.textSizeType = textSizeType;
        }
        if (bundle.containsKey(SubtitleCue.keyForField(11))) {
            builder.size = bundle.getFloat(SubtitleCue.keyForField(11));
        }
        if (bundle.containsKey(SubtitleCue.keyForField(12))) {
            builder.bitmapHeight = bundle.getFloat(SubtitleCue.keyForField(12));
        }
        if (bundle.containsKey(SubtitleCue.keyForField(13))) {
            builder.windowColor = bundle.getInt(SubtitleCue.keyForField(13));
            builder.windowColorSet = true;
        }
        // Key 14 gates the window colour: a colour read from key 13 counts only if key 14 holds
        // true. A missing key 14 reads as false and clears the flag that was set just above.
        if (!bundle.getBoolean(SubtitleCue.keyForField(14), false)) {
            builder.windowColorSet = false;
        }
        if (bundle.containsKey(SubtitleCue.keyForField(15))) {
            builder.verticalType = bundle.getInt(SubtitleCue.keyForField(15));
        }
        if (bundle.containsKey(SubtitleCue.keyForField(16))) {
            builder.shearDegrees = bundle.getFloat(SubtitleCue.keyForField(16));
        }

        return builder.build();
    }

    @Override
    public void define(RequestBuilder.FieldSink sink) {
        sink.addField("defaultAddress");
        // AddressQuery writes into the same output buffer as the sink. The brace must open after
        // defaultAddress and close after the last subfield, or the subfields fall outside the
        // braces.
        sink.output.append('{');
        QueryNode<RequestBuilder.AddressQuery> address = new RequestBuilder.AddressQuery(sink.output);
        address.addField("address1");
        address.addField("address2");
        address.addField("city");
        address.addField("province");
        address.addField("zip");
        address.addField("country");
        address.addField("countryCodeV2");
        sink.output.append('}');
    }

    @Override
    public void onCompleted(boolean enabled) {
        switch (kind) {
            case 0:
                // Kind 0 only ever sets featureEnabled to true; a false result leaves any earlier
                // value in place.
                if (enabled) {
                    AppContextHolder.featureEnabled = true;
                    return;
                }
                else {
                    AppContextHolder instance = AppContextHolder.INSTANCE;

                    return;
                }
            default:
                // Every other kind runs a FeatureJob on the shared executor when enabled and does
                // nothing when disabled.
                if (enabled) {
                    ConcurrentHashMap entries = FeatureRegistry.ENTRIES;
                    FeatureJob job = new FeatureJob(1);
                    try {
                        AppContextHolder.getExecutor().execute(job);
                    } catch (Exception e) {
                        // a failed submission is ignored
                    }
                }
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        Cursor cursor = ((Cursor) obj);
        RegistryEntry defaultEntry = MediaSourceRegistry.DEFAULT_ENTRY;
        // Advances the cursor one row and returns column 0 as a Long, or null when no row is left.
        // The cursor is not closed here, so its owner must close it.
        return !cursor.moveToNext() ? null : Long.valueOf(cursor.getLong(0));
    }

    @Override
    public Object create(ComponentContainer container) {
        // Kind 0 passes the container to TransportRegistrar; every other kind passes it to
        // FirebaseInstallationsRegistrar.
        switch (kind) {
            case 0:
                return TransportRegistrar.a(container);
            default:
                return FirebaseInstallationsRegistrar.a(container);
        }
    }

    @Override
    public boolean test(Object obj) {
        // Kind 27 expects a ContentType and any other kind expects a String, so a mismatched
        // argument throws ClassCastException.
        switch (kind) {
            case 27:
                return ((ContentType) obj).isValid();
            default:
                return UserChatItem.a(((String) obj));
        }
    }

    public Extractor[] createInterceptors() {
        // A new array is built on every call, so a caller can change it without affecting anyone
        // else.
        return new Extractor[] {new ContainerExtractor()};
    }
}
