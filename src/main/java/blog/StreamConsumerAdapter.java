/*
 * Bundles small callbacks for several interfaces in one class, with kind picking the body where a
 * method has more than one. accept logs errors for blog, filter, login, gallery and bookmark
 * screens, sends a marketing view event, or hands a Subscription to ExpirableEntityMapState. apply
 * maps channels, reactions, messages, users and strings to a field or parsed form, and
 * createExtractors picks an extractor set. onReviewFinished, evaluate and test ignore kind. Each
 * body casts its argument to the type it expects, so an instance must only be used through the
 * interface that handles its kind.
 */
package blog;

import app.basket.ui.BasketFragment;
import app.login.LoginFragment;
import review.ReviewFlowListener;
import review.ReviewResult;
import app.rx.function.ConsumerWithException;
import com.dorravex.android.ui.discover.FilterActivity;
import com.dorravex.android.ui.product.GalleryActivity;
import com.dorravex.ui.product.card.legacy.BookmarkView;
import com.dordavel.channel.plugin.android.action.MarketingAction;
import com.dordavel.channel.plugin.android.activity.chat.dialog.ReactionsDialog;
import com.dordavel.channel.plugin.android.antlr.TextBlockParser;
import com.dordavel.channel.plugin.android.model.rest.File;
import com.dordavel.channel.plugin.android.model.rest.Marketing;
import com.dordavel.channel.plugin.android.model.rest.Message;
import com.dordavel.channel.plugin.android.model.rest.Reaction;
import com.dordavel.channel.plugin.android.model.rest.User;
import com.dordavel.channel.plugin.android.store.state.ExpirableEntityMapState;
import com.dordavel.channel.plugin.android.view.media_thumbnail.FileAttachmentView;
import com.dordavel.com.annimon.stream.function.Consumer;
import com.dordavel.com.annimon.stream.function.Function;
import com.dordavel.com.annimon.stream.function.Predicate;
import com.dordavel.com.google.android.exoplayer2.extractor.Extractor;
import com.dordavel.com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.dordavel.com.google.android.exoplayer2.extractor.flv.FlvExtractor;
import com.dordavel.com.google.android.exoplayer2.extractor.ogg.OggExtractor;
import com.dordavel.com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.dordavel.org.antlr.v4.runtime.CharStreams;
import com.dordavel.rx.Subscription;

import io.channel.plugin.android.model.api.Channel;

import kotlin.jvm.internal.Intrinsics;
import logging.Logger2;

public final class StreamConsumerAdapter implements ConsumerWithException, ReviewFlowListener, Function, Predicate, Consumer, ExtractorsFactory, Id3Decoder.FramePredicate {

    // Selects which callback body this instance runs.
    public final int kind;

    /**
     * kind is stored as given and is read only by accept, apply and createExtractors.
     */
    public StreamConsumerAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object item) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                // Kinds 0 and 1 log with a message naming which blog request failed; kinds 2 to 5
                // log the error alone.
                Throwable categoryError = (Throwable) item;
                int categoryDefault = BlogCategoryFragment.defaultIndex;
                Logger2.errorWithMessage(categoryError, "Could not get blog category posts");
                return;
            case 1:
                Throwable postsError = (Throwable) item;
                int blogDefault = BlogFragment.defaultIndex;
                Logger2.errorWithMessage(postsError, "Could not get blog posts");
                return;
            case 2:
                Throwable filterError = (Throwable) item;
                int filterDefault = FilterActivity.DEFAULT_INDEX;
                Logger2.error(filterError);
                return;
            case 3:
                Logger2.error((Throwable) item);
                return;
            case 4:
                Throwable loginError = (Throwable) item;
                int loginDefault = LoginFragment.DEFAULT_FLAG;
                Logger2.error(loginError);
                return;
            case 5:
                Throwable galleryError = (Throwable) item;
                int galleryDefault = GalleryActivity.DEFAULT_INDEX;
                Logger2.error(galleryError);
                return;
            case 7:
                // Kind 7 leaves logging to BookmarkView.logError.
                BookmarkView.logError((Throwable) item);
                return;
            case 13:
                // Kind 13 expects a Marketing item, not a Throwable.
                MarketingAction.sendViewEvent((Marketing) item);
                return;
            default:
                // Any kind without a case here, such as 6 or 8, lands in this branch and needs a
                // Subscription item.
                ExpirableEntityMapState.b((Subscription) item);
                return;
        }
    }

    /**
     * Logs completion whatever the review result holds; the result is only checked for null.
     */
    @Override
    public final void onReviewFinished(ReviewResult reviewResult) {
        int basketDefault = BasketFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(reviewResult, "it");
        Logger2.info("Finished review flow");
    }

    @Override
    public final Object apply(Object item) {
        switch (this.kind) {
            // Kinds 8, 11, 12, 14 and 18 each read one value from their input: an id, a web page,
            // plain text or escape text.
            case 8:
                return ((Channel) item).getId();
            case 9:
                return ReactionsDialog.b((Reaction) item);
            case 11:
                return ((Message) item).getWebPage();
            case 12:
                return ((Message) item).getPlainText();
            case 14:
                return ((User) item).getId();
            case 16:
                // toUpperCase without a locale argument uses the JVM's default locale.
                return ((String) item).toUpperCase();
            case 17:
                // Kind 17 wraps the string in an ANTLR character stream.
                return CharStreams.fromString((String) item);
            case 18:
                return ((TextBlockParser.EscapeContext) item).getText();
            default:
                // Any other kind, such as 10, 13 or 15, passes the item as a String to
                // FileAttachmentView.
                return FileAttachmentView.c((String) item);
        }
    }

    @Override
    public final Extractor[] createExtractors() {
        // Kind 20 returns FlvExtractor's array; every other kind returns OggExtractor's.
        switch (this.kind) {
            case 20:
                return FlvExtractor.a();
            default:
                return OggExtractor.a();
        }
    }

    /**
     * Forwards the ID3 major version and the four id values unchanged to Id3Decoder; kind plays no
     * part.
     */
    @Override
    public final boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        return Id3Decoder.a(majorVersion, id0, id1, id2, id3);
    }

    @Override
    public final boolean test(Object item) {
        // True when the File reports itself as an image; kind plays no part, and a non-File item
        // throws ClassCastException.
        return ((File) item).isImage();
    }
}
