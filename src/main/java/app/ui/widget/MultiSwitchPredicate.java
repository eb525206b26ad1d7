/*
 * Multiplexes many single-purpose callbacks behind one class and branches on the int supplied at
 * construction. accept reports Throwables, g handles a finished task, apply(Object) maps its
 * argument to a value, test evaluates a condition and createExtractors picks an extractor set,
 * each by switching on kind. getKey, sendTo and transform ignore kind and serve the map-state,
 * event-dispatch and store-selector roles. Every branch casts its argument to the type it expects,
 * so pairing a kind with the wrong argument type throws ClassCastException.
 */
package app.ui.widget;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;

import app.basket.BasketFragment;
import app.logging.Logger2;

import com.dorravex.android.ui.module.widget.VCategoryRow;
import com.dorravex.ui.storepickup.StorePickupFragment;
import com.dorravex.ui.views.searchbar.SearchBarView;
import com.dordavel.channel.plugin.android.activity.chat.ChatActivity;
import com.dordavel.channel.plugin.android.activity.chat.view.attachment.AttachmentsLayout;
import com.dordavel.channel.plugin.android.activity.chat.viewholder.AbsHostMessageHolder;
import com.dordavel.channel.plugin.android.antlr.TextBlockLexer;
import com.dordavel.channel.plugin.android.antlr.TextBlockParser;
import com.dordavel.channel.plugin.android.deserializer.MessageDeserializer;
import com.dordavel.channel.plugin.android.enumerate.DayOfWeekType;
import com.dordavel.channel.plugin.android.global.PrefSupervisor;
import com.dordavel.channel.plugin.android.model.repo.LoungeRepo;
import com.dordavel.channel.plugin.android.model.rest.Block;
import com.dordavel.channel.plugin.android.model.rest.File;
import com.dordavel.channel.plugin.android.model.rest.Message;
import com.dordavel.channel.plugin.android.model.rest.Session;
import com.dordavel.channel.plugin.android.model.rest.SupportBotButton;
import com.dordavel.channel.plugin.android.network.ProgressRequestBody;
import com.dordavel.channel.plugin.android.store.callback.MapStateCallback;
import com.dordavel.channel.plugin.android.util.ParseUtils;
import com.dordavel.channel.plugin.android.util.draw.Display;
import com.dordavel.channel.plugin.android.view.popup.BubblePopupView;
import com.dordavel.channel.plugin.android.view.video_player.AbsVideoPlayerView;
import com.dordavel.com.annimon.stream.function.Function;
import com.dordavel.com.annimon.stream.function.Predicate;
import com.dordavel.com.google.android.exoplayer2.SimpleExoPlayer;
import com.dordavel.com.google.android.exoplayer2.drm.DefaultDrmSessionEventListener;
import com.dordavel.com.google.android.exoplayer2.extractor.Extractor;
import com.dordavel.com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.dordavel.com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;
import com.dordavel.com.google.android.exoplayer2.extractor.ts.AdtsExtractor;
import com.dordavel.com.google.android.exoplayer2.util.EventDispatcher;
import com.dordavel.org.antlr.v4.runtime.CommonTokenStream;

import io.channel.plugin.android.model.api.Manager;
import io.channel.plugin.android.model.entity.PersonEntity;
import io.intercom.android.sdk.state.State;
import io.intercom.android.sdk.store.Store;

/** Shared callback whose behaviour is selected by {@code kind}. */
public final class MultiSwitchPredicate implements lt.d_2, ch.a_2, Function, Predicate, MapStateCallback, EventDispatcher.Event, ExtractorsFactory, Store.Selector {

    /**
     * Shared by every switching method; for example, kind 26 selects the MP3 extractors in
     * createExtractors yet lands on the default branch in accept, g, apply and test.
     */
    public final int kind;

    public MultiSwitchPredicate(int i) {
        this.kind = i;
    }

    @Override
    public final void accept(Object obj) {
        // Kind 0 hands the error to VCategoryRow and kind 1 to ImageGridView; kind 2 and all other
        // kinds log it through Logger2.
        switch (this.kind) {
            case 0:
                VCategoryRow.onLoadError((Throwable) obj);
                return;
            case 1:
                ImageGridView.onLoadError((Throwable) obj);
                return;
            case 2:
                Logger2.logError((Throwable) obj);
                return;
            default:
                int i3 = SearchBarView.NO_FLAGS;
                Logger2.logError((Throwable) obj);
                return;
        }
    }

    @Override
    public final void g(ch.n_2 task) {
        // Only kind 3 logs that the review flow finished; any other kind makes the ru.l_2.g call
        // under a different label and logs nothing.
        switch (this.kind) {
            case 3:
                int i = BasketFragment.defaultPosition;
                ru.l_2.g(task, "<anonymous parameter 0>");
                Logger2.log("Finished review flow");
                return;
            default:
                int i2 = StorePickupFragment.INITIAL_VALUE;
                ru.l_2.g(task, "it");
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Kinds that this switch does not list, including 7, 12 and 17 that test uses, fall to the
        // default branch, which requires a SimpleExoPlayer.
        switch (this.kind) {
            case 6:
                return ChatActivity.H((Intent) obj);
            case 8:
                return AbsHostMessageHolder.d((PersonEntity) obj);
            case 9:
                return ((Message) obj).getId();
            case 10:
                return ((Message) obj).getForm();
            case 11:
                return MessageDeserializer.a((SupportBotButton) obj);
            case 13:
                return ((DayOfWeekType) obj).getIndex();
            case 14:
                return ProgressRequestBody.a((String) obj);
            case 15:
                return PrefSupervisor.getJwt((Context) obj);
            case 18:
                return Display.a((KeyguardManager) obj);
            case 19:
                // A new token stream is built around the lexer on each call, so calls never share
                // a stream.
                return new CommonTokenStream((TextBlockLexer) obj);
            case 20:
                return ((TextBlockParser.VariableFallbackContext) obj).getText();
            case 21:
                return ((Block) obj).getFormattedSpanMessage();
            case 23:
                return AbsVideoPlayerView.b((String) obj);
            default:
                // The long playback position is autoboxed to Long for the Object return type.
                return ((SimpleExoPlayer) obj).getCurrentPosition();
        }
    }

    @Override
    public final Extractor[] createExtractors() {
        // Kind 26 yields the MP3 extractors, and every other kind gets the ADTS ones.
        switch (this.kind) {
            case 26:
                return Mp3Extractor.b();
            default:
                return AdtsExtractor.a();
        }
    }

    /**
     * Keys map-state entries by the Session's chat id, whatever the kind.
     */
    @Override
    public final Object getKey(Object obj) {
        return ((Session) obj).getChatId();
    }

    /**
     * Calls onDrmKeysRestored on the listener regardless of kind.
     */
    @Override
    public final void sendTo(Object obj) {
        ((DefaultDrmSessionEventListener) obj).onDrmKeysRestored();
    }

    @Override
    public final boolean test(Object obj) {
        // Only kinds 7, 12 and 17 are listed; all others default to BubblePopupView, so for those
        // kinds the argument must be a File.
        switch (this.kind) {
            case 7:
                return AttachmentsLayout.a((File) obj);
            case 12:
                return LoungeRepo.a((Manager) obj);
            case 17:
                return ParseUtils.a((Integer) obj);
            default:
                return BubblePopupView.g((File) obj);
        }
    }

    @Override
    public final Object transform(Object obj) {
        // Selects the programmatic carousel part of the store State, and kind plays no role.
        return ((State) obj).programmaticCarouselState();
    }
}
