/*
 * Packs many small callbacks into one class, and the kind field, fixed at construction, picks the
 * branch that accept, apply and test run. In accept, kinds 0 to 3 handle a Throwable and any other
 * kind passes its argument to BaseMessageHolder. In apply, each listed kind casts its argument and
 * returns one value taken from it. In test, kind 17 checks a MIME type and any other kind checks a
 * file. invoke reports a position discontinuity for every kind, and the other methods each forward
 * to one fixed helper without reading kind.
 */
package playback;

import android.content.Intent;

import com.dorravex.android.ui.blog.MostRecentBlogPostsView;
import com.dorravex.android.ui.module.widget.VCategoryRow;
import com.dordavel.channel.plugin.android.activity.chat.ChatActivity;
import com.dordavel.channel.plugin.android.activity.chat.model.SendItem;
import com.dordavel.channel.plugin.android.activity.chat.view.viewholder.MessageContentView;
import com.dordavel.channel.plugin.android.activity.chat.viewholder.BaseMessageHolder;
import com.dordavel.channel.plugin.android.activity.webview.WebViewAttachmentModule;
import com.dordavel.channel.plugin.android.antlr.TextBlockParser;
import com.dordavel.channel.plugin.android.enumerate.DayOfWeekType;
import com.dordavel.channel.plugin.android.model.repo.PluginRepo;
import com.dordavel.channel.plugin.android.model.rest.File;
import com.dordavel.channel.plugin.android.model.rest.Message;
import com.dordavel.channel.plugin.android.model.rest.Reaction;
import com.dordavel.channel.plugin.android.model.rest.media.instagram.InstagramMediaEntity;
import com.dordavel.channel.plugin.android.store.callback.MapStateCallback;
import com.dordavel.channel.plugin.android.store.callback.StateCallback;
import com.dordavel.channel.plugin.android.store.state.BooleanState;
import com.dordavel.channel.plugin.android.util.AssetUtils;
import com.dordavel.channel.plugin.android.util.message.MessageParser;
import com.dordavel.channel.plugin.android.view.popup.BubblePopupView;
import com.dordavel.channel.plugin.android.view.video_player.AbsVideoPlayerView;
import com.dordavel.channel.plugin.android.view.video_player.AttachmentVideoPlayerView;
import com.dordavel.com.annimon.stream.function.Consumer;
import com.dordavel.com.annimon.stream.function.Function;
import com.dordavel.com.annimon.stream.function.Predicate;
import com.dordavel.com.google.android.exoplayer2.drm.DefaultDrmSessionEventListener;
import com.dordavel.com.google.android.exoplayer2.extractor.Extractor;
import com.dordavel.com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.dordavel.com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;
import com.dordavel.com.google.android.exoplayer2.extractor.ts.PsExtractor;
import com.dordavel.com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.dordavel.com.google.android.exoplayer2.util.EventDispatcher;
import com.dordavel.okhttp3.MediaType;
import com.dordavel.org.antlr.v4.runtime.CommonTokenStream;

import app.basket.BasketFragment;
import app.instagram.InstagramFeedFragment;
import app.rx.function.ConsumerWithException;

import io.channel.okhttp3.Dns;
import io.channel.plugin.android.model.api.Manager;
import io.channel.plugin.android.model.entity.ProfileEntity;
import io.sentry.Sentry;
import io.sentry.SentryOptions;
import io.sentry.android.core.SentryAndroid;
import io.sentry.android.core.SentryAndroidOptions;

import java.net.UnknownHostException;
import java.util.List;
import java.util.Queue;

import com.google.android.exoplayer2.util.ListenerSet;
import logging.Logger2;

import media.PlayerApi;

public final class SwitchCallback implements ListenerSet.Event, ConsumerWithException, Function, Consumer, MapStateCallback, StateCallback, Predicate,
        EventDispatcher.Event, Id3Decoder.FramePredicate, ExtractorsFactory, Dns, Sentry.OptionsConfiguration {

    /**
     * Picks the branch in accept, apply and test. A kind that a method's switch does not list
     * falls to that method's default branch, which casts the argument to the type that branch
     * expects.
     */
    public final int kind;

    /**
     * The caller must pick a kind that matches the method that will be called, since each method
     * has its own set of cases.
     */
    public SwitchCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object o) {
        // Kinds 0, 1 and 3 log through Logger2, and kind 2 goes to VCategoryRow.logSetupError. Any
        // other kind expects a MessageContentView, so passing a Throwable with such a kind throws
        // ClassCastException.
        switch (kind) {
            case 0:
                Throwable t = (Throwable)o;
                int blogDefault = MostRecentBlogPostsView.defaultValue;
                // Wraps the cause with a fixed message, so the logged error adds context and keeps
                // the original throwable as its cause.
                RuntimeException e = new RuntimeException("Failed to get blog posts", t);
                Logger2.logError(e);
                break;
            case 1:
                Throwable t2 = (Throwable)o;
                int initialPage = InstagramFeedFragment.INITIAL_PAGE;
                Logger2.logError(t2);
                break;
            case 2:
                VCategoryRow.logSetupError((Throwable)o);
                break;
            case 3:
                Throwable t3 = (Throwable)o;
                int basketPosition = BasketFragment.defaultPosition;
                Logger2.logError(t3);
                break;
            default:
                BaseMessageHolder.a((MessageContentView) o);
        }
    }

    @Override
    public void invoke(Object o) {
        PlaybackListener listener = (PlaybackListener)o;
        // The switch has only a default branch, so every kind reaches both calls: first the
        // no-argument onPositionDiscontinuity, then the overload that receives kind.
        switch (kind) {
            default:
                listener.onPositionDiscontinuity();
                listener.onPositionDiscontinuity(kind);
        }
    }

    /**
     * Only kind is stored, and invoke later passes it to the listener.
     */
    public SwitchCallback(int kind, PlayerApi.PlaybackPosition oldPosition, PlayerApi.PlaybackPosition newPosition, PlaybackListener.EventInfo eventInfo) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object o) {
        // Each case casts the argument to the type its kind expects and returns one value. A
        // mismatched argument throws ClassCastException. Kinds not listed, such as 0 to 3, 9, 15,
        // 16, 17 and 21, fall to the default branch.
        switch (kind) {
            case 4:
                PluginRepo plugnRepo = (PluginRepo)o;
                return plugnRepo.getUser();
            case 5:
                Intent intent = (Intent)o;
                return ChatActivity.x(intent);
            case 6:
                Queue queue = (Queue)o;
                // Removes and returns the head of the queue. For an empty queue poll returns null,
                // and the cast lets that null through.
                return (SendItem) queue.poll();
            case 7:
                Reaction reaction = (Reaction)o;
                return reaction.getCount();
            case 8:
                ProfileEntity profile = (ProfileEntity)o;
                return profile.getName();
            case 10:
                Message message = (Message)o;
                return message.getFiles();
            case 11:
                String url = (String)o;
                return WebViewAttachmentModule.b(url);
            case 12:
                Manager manager = (Manager)o;
                return manager.getId();
            case 13:
                DayOfWeekType dayOfWeekType = (DayOfWeekType)o;
                return dayOfWeekType.getString();
            case 14:
                return MediaType.parse((String)o);
            case 18:
                TextBlockParser.TagContext tagContext = (TextBlockParser.TagContext)o;
                return MessageParser.b(tagContext);
            case 19:
                CommonTokenStream tokenStream = (CommonTokenStream)o;
                // Builds a new parser over the given token stream on every call, so no parser
                // instance is shared between calls.
                return new TextBlockParser(tokenStream);
            case 20:
                InstagramMediaEntity instagramMedia = (InstagramMediaEntity)o;
                return instagramMedia.getMediaType();
            case 22:
                File file = (File)o;
                return BubblePopupView.h(file);
            case 23:
                String url2 = (String)o;
                return AbsVideoPlayerView.c(url2);
            default:
                // Reached by every kind not listed above, so such kinds must be given a Long here
                // or the cast fails.
                Long num = (Long)o;
                return AttachmentVideoPlayerView.f(num);
        }
    }

    /**
     * Does not read kind, so every instance resolves host names the same way. Any
     * UnknownHostException raised while resolving propagates to the caller.
     */
    @Override
    public List lookup(String hostName) throws UnknownHostException {
        return io.channel.okhttp3.b.a(hostName);
    }

    @Override
    public void configure(SentryOptions sentryOptions) {
        // The cast requires a SentryAndroidOptions instance; any other SentryOptions type throws
        // ClassCastException.
        SentryAndroid.a((SentryAndroidOptions)sentryOptions);
    }

    @Override
    public Extractor[] createExtractors() {
        return PsExtractor.a();
    }

    @Override
    public Object getKey(Object message) {
        // Uses each message's chat id as its key, so the argument must be a Message.
        return ((Message)message).getChatId();
    }

    @Override
    public void sendTo(Object eventListener) {
        ((DefaultDrmSessionEventListener)eventListener).onDrmKeysLoaded();
    }

    @Override
    public boolean evaluate(int type, int codecId, int codecLengthInBits, int codecSampleRateHz, int codecConstraints) {
        return Mp3Extractor.a(type, codecId, codecLengthInBits, codecSampleRateHz, codecConstraints);
    }

    @Override
    public boolean test(Object o) {
        // Kind 17 checks a MIME type string. Every other kind expects a File and returns its
        // isPreviewable result.
        switch (kind) {
            case 17:
                String mimeType = (String)o;
                return AssetUtils.a(mimeType);
            default:
                File file = (File)o;
                return file.isPreviewable();
        }
    }

    @Override
    public boolean updated(Object oldValue, Object newValue) {
        // Both values must be Booleans, and they reach BooleanState.a in the order they were
        // received, old value first.
        Boolean newBoolean = (Boolean)oldValue;
        Boolean oldBoolean = (Boolean)newValue;
        return BooleanState.a(newBoolean, oldBoolean);
    }

}
