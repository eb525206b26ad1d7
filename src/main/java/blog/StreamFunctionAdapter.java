/*
 * Bundles small callbacks for Rx, stream, map-state and player interfaces in one class, with kind
 * choosing the body where a method has more than one. accept logs errors for blog, brand-tab,
 * login and Instagram screens; apply reads a field or parsed value from users, messages, buttons,
 * strings, contexts, parse nodes or a player; test checks files, strings and messages;
 * createExtractors picks an extractor set. applyAsInt, evaluate, getKey and sendTo ignore kind.
 * ActionClickListener uses kind 4 as the failure handler of its email request.
 */
package blog;

import android.content.Context;

import app.brands.ui.BrandTabsFragment;
import logging.Logger2;
import app.login.LoginFragment;
import app.ui.widget.ShoppableInstagramModuleView;
import app.rx.function.ConsumerWithException;

import com.dordavel.channel.plugin.android.activity.webview.WebViewAttachmentModule;
import com.dordavel.channel.plugin.android.antlr.TextBlockParser;
import com.dordavel.channel.plugin.android.enumerate.DayOfWeekType;
import com.dordavel.channel.plugin.android.model.repo.MessagesRepo;
import com.dordavel.channel.plugin.android.model.rest.File;
import com.dordavel.channel.plugin.android.model.rest.Message;
import com.dordavel.channel.plugin.android.model.rest.SupportBotButton;
import com.dordavel.channel.plugin.android.model.rest.User;
import com.dordavel.channel.plugin.android.store.callback.MapStateCallback;
import com.dordavel.channel.plugin.android.util.ParseUtils;
import com.dordavel.com.annimon.stream.function.Function;
import com.dordavel.com.annimon.stream.function.Predicate;
import com.dordavel.com.annimon.stream.function.ToIntFunction;
import com.dordavel.com.google.android.exoplayer2.SimpleExoPlayer;
import com.dordavel.com.google.android.exoplayer2.drm.DefaultDrmSessionEventListener;
import com.dordavel.com.google.android.exoplayer2.extractor.Extractor;
import com.dordavel.com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.dordavel.com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor;
import com.dordavel.com.google.android.exoplayer2.extractor.ts.TsExtractor;
import com.dordavel.com.google.android.exoplayer2.util.EventDispatcher;
import com.dordavel.org.antlr.v4.runtime.tree.TerminalNode;

import io.channel.plugin.android.model.entity.Entity;

public final class StreamFunctionAdapter implements ConsumerWithException, Function, Predicate, ToIntFunction, MapStateCallback, EventDispatcher.Event, ExtractorsFactory, com.dordavel.com.google.android.exoplayer2.util.Predicate {

    // Selects which callback body this instance runs.
    public final int kind;

    public StreamFunctionAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object item) {
        int kind = this.kind;
        // The cast runs before the switch, so every kind requires a Throwable or null item in
        // accept.
        Throwable error = (Throwable) item;
        switch (kind) {
            case 0:
                int categoryDefault = BlogCategoryFragment.defaultIndex;
                // Kinds 0 and 1 attach a message naming the blog request that failed; kinds 2 to 4
                // log the error alone.
                Logger2.errorWithMessage(error, "Could not get blog category");
                return;
            case 1:
                int postDefault = BlogPostFragment.ZERO;
                Logger2.errorWithMessage(error, "Failed to load blog post");
                return;
            case 2:
                int brandTabsDefault = BrandTabsFragment.DEFAULT_VALUE;
                Logger2.error(error);
                return;
            case 3:
                Logger2.error(error);
                return;
            case 4:
                int loginDefault = LoginFragment.DEFAULT_FLAG;
                Logger2.error(error);
                return;
            default:
                // Any kind not listed, such as 5, passes the error to
                // ShoppableInstagramModuleView.logError.
                ShoppableInstagramModuleView.logError(error);
                return;
        }
    }

    @Override
    public final Object apply(Object item) {
        switch (this.kind) {
            case 6:
                return ((User) item).getPopUpChatId();
            case 9:
                return ((SupportBotButton) item).getText();
            case 10:
                return ((Message) item).getMarketing();
            case 11:
                return ((Message) item).isDeleted();
            case 14:
                // Kind 14 turns a day string into a DayOfWeekType through fromString.
                return DayOfWeekType.fromString((String) item);
            case 15:
                // Kind 15 returns the context's ContentResolver.
                return ((Context) item).getContentResolver();
            case 17:
                return ParseUtils.b(item);
            case 18:
                return ((TerminalNode) item).getText();
            case 19:
                return ((TextBlockParser.AttributeContext) item).TAG_NAME();
            case 20:
                // Kind 20 accepts any non-null object and returns its toString text.
                return item.toString();
            default:
                // Any unlisted kind, such as 7 or 21, reads the current position from a
                // SimpleExoPlayer.
                return ((SimpleExoPlayer) item).getCurrentPosition();
        }
    }

    @Override
    public final int applyAsInt(Object item) {
        // Unboxes the Integer whatever the kind; a null item throws NullPointerException.
        return ((Integer) item).intValue();
    }

    @Override
    public final Extractor[] createExtractors() {
        switch (this.kind) {
            // Kind 23 returns FragmentedMp4Extractor's array; every other kind returns
            // TsExtractor's.
            case 23:
                return FragmentedMp4Extractor.a();
            default:
                return TsExtractor.a();
        }
    }

    @Override
    public final boolean evaluate(Object item) {
        // For every kind, the item is cast to String and forwarded.
        return com.dordavel.com.google.android.exoplayer2.upstream.d_2.a((String) item);
    }

    @Override
    public final Object getKey(Object item) {
        // Uses the entity's id as its map key, for every kind.
        return ((Entity) item).getId();
    }

    /**
     * Calls onDrmSessionReleased on the listener it is given, for every kind.
     */
    @Override
    public final void sendTo(Object item) {
        ((DefaultDrmSessionEventListener) item).onDrmSessionReleased();
    }

    @Override
    public final boolean test(Object item) {
        // Kind 7 checks for a video file, kind 12 passes a string to WebViewAttachmentModule, and
        // any other kind passes a Message to MessagesRepo.
        switch (this.kind) {
            case 7:
                return ((File) item).isVideo();
            case 12:
                return WebViewAttachmentModule.a((String) item);
            default:
                return MessagesRepo.a((Message) item);
        }
    }
}
