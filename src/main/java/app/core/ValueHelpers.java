/*
 * Helpers for hashing, string concatenation and code-to-name or code-to-color mapping, plus small
 * wrappers around ExoPlayer cache metadata and Compose. Some mappers throw on unknown codes while
 * others return the string "null". The composer helpers close groups and nodes and rely on the
 * caller having opened them earlier.
 */
package app.core;

import app.dropdown.LoadingIndicatorHolder;

import androidx.compose.foundation.MutatePriority;
import androidx.compose.foundation.gestures.ScrollableState;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.google.android.exoplayer2.upstream.cache.ContentMetadata;
import com.google.android.exoplayer2.upstream.cache.DefaultContentMetadata;

import java.nio.ByteBuffer;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class ValueHelpers {
    /**
     * Int arithmetic that wraps on overflow: a list hash of 10, an offset of 2 and a factor of 31
     * give (10 + 2) * 31 = 372.
     */
    public static int combineHash(List list, int offset, int factor) {
        return (list.hashCode() + offset) * factor;
    }

    public static String concat4(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }

    public static String concatWithInt(String text, int value) {
        return text + value;
    }

    /**
     * Codes other than 1 and 2 return the literal string "null".
     */
    public static String workRequestActionName(int value) {
        switch (value) {
            case 1: {
                return "RUN_AS_NON_EXPEDITED_WORK_REQUEST";
            }
            case 2: {
                return "DROP_WORK_REQUEST";
            }
        }
        return "null";
    }

    /**
     * Same labels as activityTypeName, but any other code throws NullPointerException instead of
     * returning "null".
     */
    public static String sortTypeName(int value) {
        switch (value) {
            case 1: {
                return "TRENDING";
            }
            case 2: {
                return "RECOMMENDED";
            }
            default: {
                throw null;
            }
        }
    }

    public static String activityTypeName(int value) {
        switch (value) {
            case 1: {
                return "TRENDING";
            }
            case 2: {
                return "RECOMMENDED";
            }
        }
        return "null";
    }

    /**
     * Codes 1 to 5 only; 0 returns the string "null".
     */
    public static String auctionStatusName(int value) {
        switch (value) {
            case 1: {
                return "OPEN";
            }
            case 2: {
                return "CLOSED";
            }
            case 3: {
                return "WON";
            }
            case 4: {
                return "WINNING";
            }
            case 5: {
                return "OUTBID";
            }
        }
        return "null";
    }

    /**
     * Codes 3 and 4 share one color. Codes outside 1 to 5 throw NullPointerException.
     */
    public static String colorHexFor(int value) {
        switch (value) {
            case 1: {
                return "#0F8524";
            }
            case 2: {
                return "#A9A9A9";
            }
            case 3: {
                return "#7300ff";
            }
            case 4: {
                return "#7300ff";
            }
            case 5: {
                return "#ff0000";
            }
        }
        throw null;
    }

    // Stored content length, or -1 when none is recorded
    public static long contentLength(ContentMetadata metadata) {
        // Throws ClassCastException for any other ContentMetadata implementation.
        DefaultContentMetadata mapMetadata = (DefaultContentMetadata) metadata;
        byte[] bytes = mapMetadata.get("exo_len", (byte[]) null);
        if (bytes != null) {
            // ByteBuffer reads the first eight bytes as a big-endian long, so an array shorter
            // than eight bytes throws BufferUnderflowException.
            return ByteBuffer.wrap(bytes).getLong();
        }
        return -1L;
    }

    public static Object scrollDefault(ScrollableState target, Function2 block, Continuation continuation) {
        // Runs the block at default priority. The result is whatever the suspending scroll call
        // returns, which may be the coroutine-suspended marker.
        return target.scroll(MutatePriority.Default, block, continuation);
    }

    public static Modifier weight(Modifier modifier, float weight) {
        RowScopeInstance scope = RowScopeInstance.INSTANCE;
        // fill is true, so the weighted child takes all of its share of the row's space.
        return scope.weight(modifier, weight, true);
    }

    /**
     * Same composer sequence as finishComposerBlock plus one trailing endReplaceableGroup call, run only after the
     * indicator is emitted.
     */
    public static void finishLoadingIndicator(Modifier modifier, Composer composer, int changed, int defaults) {
        LoadingIndicatorHolder.LoadingIndicator(modifier, composer, changed, defaults);
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
    }

    /**
     * Closes two groups, then a node, then two more groups. This order must mirror the earlier
     * start calls in reverse.
     */
    public static void finishComposerBlock(Composer composer) {
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
    }

    /**
     * Inverse of activityTypeName: "TRENDING" gives 1 and "RECOMMENDED" gives 2. Null throws
     * NullPointerException, and any other name throws IllegalArgumentException.
     */
    public static int parseActivityType(String name) {
        int result;
        if (name != null) {
            if (name.equals("TRENDING")) {
                return 1;
            }
            if (!name.equals("RECOMMENDED")) throw new IllegalArgumentException("No enum constant com.dorravex.presentation.plp.ProductsListPurpose.Zalrizo.ActivityType.".concat(name));
            result = 2;
        } else {
            throw new NullPointerException("Name is null");
        }
        return result;
    }
}
