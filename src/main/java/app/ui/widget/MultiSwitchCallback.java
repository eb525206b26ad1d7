/*
 * Bundles several unrelated callback roles into one class and uses the int fixed at construction
 * to pick a branch inside the methods that switch on it. accept casts its argument to Throwable
 * and reports it, apply(Object) casts its argument to the type its kind expects and returns a
 * derived value, and createExtractors chooses an extractor set. apply(int), buildCacheKey, sendTo
 * and updated ignore the kind. A caller must pair each kind with an argument of the type that
 * branch casts to, or the cast throws ClassCastException.
 */
package app.ui.widget;

import android.content.Context;
import android.telephony.TelephonyManager;

import app.basket.BasketFragment;
import app.logging.Logger2;

import com.dorravex.ui.product.card.legacy.ProductCellView;
import com.dorravex.ui.views.BasketToolbarButtonView;
import com.dordavel.channel.plugin.android.activity.chat.viewholder.AbsHostMessageHolder;
import com.dordavel.channel.plugin.android.activity.webview.WebViewAttachmentModule;
import com.dordavel.channel.plugin.android.model.rest.Message;
import com.dordavel.channel.plugin.android.model.rest.media.instagram.InstagramChildren;
import com.dordavel.channel.plugin.android.model.rest.media.instagram.InstagramChildrenData;
import com.dordavel.channel.plugin.android.network.UserAgentInterceptor;
import com.dordavel.channel.plugin.android.store.callback.StateCallback;
import com.dordavel.channel.plugin.android.store.state.EnumState;
import com.dordavel.channel.plugin.android.view.video_player.AttachmentVideoPlayerView;
import com.dordavel.com.annimon.stream.function.Function;
import com.dordavel.com.annimon.stream.function.IntFunction;
import com.dordavel.com.google.android.exoplayer2.drm.DefaultDrmSessionEventListener;
import com.dordavel.com.google.android.exoplayer2.extractor.Extractor;
import com.dordavel.com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.dordavel.com.google.android.exoplayer2.extractor.amr.AmrExtractor;
import com.dordavel.com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;
import com.dordavel.com.google.android.exoplayer2.extractor.wav.WavExtractor;
import com.dordavel.com.google.android.exoplayer2.upstream.DataSpec;
import com.dordavel.com.google.android.exoplayer2.upstream.cache.CacheKeyFactory;
import com.dordavel.com.google.android.exoplayer2.upstream.cache.CacheUtil;
import com.dordavel.com.google.android.exoplayer2.util.EventDispatcher;
import com.dordavel.org.antlr.v4.runtime.tree.TerminalNode;

import java.util.List;

/** Shared callback whose behaviour is selected by {@code kind}. */
public final class MultiSwitchCallback implements lt.d_2, Function, IntFunction, StateCallback, EventDispatcher.Event, ExtractorsFactory, CacheKeyFactory {

    /**
     * Branch selector whose meaning depends on the method called; for example, kind 20 selects the
     * AMR extractors in createExtractors but falls to the default branch in both accept and
     * apply(Object).
     */
    public final int kind;

    public MultiSwitchCallback(int i) {
        this.kind = i;
    }

    @Override
    public final void accept(Object obj) {
        // Only kinds 0 to 2 are listed; any other kind, such as 5, takes the default branch, which
        // also passes the Throwable to Logger2.logError.
        switch (this.kind) {
            case 0:
                // Kind 0 is the one branch that sends the error to ProductGridView instead of
                // Logger2.
                ProductGridView.onLoadError((Throwable) obj);
                return;
            case 1:
                int i2 = BasketFragment.defaultPosition;
                Logger2.logError((Throwable) obj);
                return;
            case 2:
                int i3 = ProductCellView.DEFAULT_INT;
                Logger2.logError((Throwable) obj);
                return;
            default:
                int i4 = BasketToolbarButtonView.DEFAULT_FLAGS;
                Logger2.logError((Throwable) obj);
                return;
        }
    }

    @Override
    public final Object apply(int i) {
        // Every kind uses the same delegate, and the int argument is forwarded unchanged.
        return WebViewAttachmentModule.c(i);
    }

    @Override
    public final Object apply(Object obj) {
        // Kinds 0 to 3, 9, 13, negative values and anything above 17 reach the default branch, so
        // for those kinds the argument must be a Long.
        switch (this.kind) {
            case 4:
                return AbsHostMessageHolder.f((String) obj);
            case 5:
                // Kinds 5 and 6 both return the message id.
                return ((Message) obj).getId();
            case 6:
                return ((Message) obj).getId();
            case 7:
                return ((Message) obj).getButtons();
            case 8:
                return ((Message) obj).getState();
            case 10:
                return ((Message) obj).getMarketing();
            case 11:
                return InstagramChildren.a((InstagramChildrenData) obj);
            case 12:
                return UserAgentInterceptor.a((Context) obj);
            case 14:
                // Reads the SIM country ISO code from the TelephonyManager passed in.
                return ((TelephonyManager) obj).getSimCountryIso();
            case 15:
                return ((TerminalNode) obj).getText();
            case 16:
                // String.toLowerCase() with no argument applies the rules of the default locale.
                return ((String) obj).toLowerCase();
            case 17:
                // The int size is autoboxed to Integer to satisfy the Object return type.
                return ((List) obj).size();
            default:
                return AttachmentVideoPlayerView.j((Long) obj);
        }
    }

    @Override
    public final String buildCacheKey(DataSpec dataSpec) {
        // Ignores kind, so the cache key depends only on the DataSpec.
        return CacheUtil.getKey(dataSpec);
    }

    @Override
    public final Extractor[] createExtractors() {
        // Kind 20 yields the AMR extractors, kind 21 the MP4 ones, and every other kind the WAV
        // ones.
        switch (this.kind) {
            case 20:
                return AmrExtractor.a();
            case 21:
                return Mp4Extractor.a();
            default:
                return WavExtractor.a();
        }
    }

    /**
     * Ignores kind, and the argument must be a DefaultDrmSessionEventListener or the cast fails.
     */
    @Override
    public final void sendTo(Object obj) {
        ((DefaultDrmSessionEventListener) obj).onDrmKeysRestored();
    }

    @Override
    public final boolean updated(Object obj, Object obj2) {
        // Ignores kind; both arguments are cast to Enum before the delegate is called.
        return EnumState.a((Enum) obj, (Enum) obj2);
    }
}
