/*
 * Static helpers fall into four groups: argument and state checks, Bundle reads and writes,
 * bit-field reads on an int array, and posting a notification. The checks throw
 * IllegalArgumentException, IllegalStateException, IndexOutOfBoundsException or
 * NullPointerException, some with formatted messages. The bit-field readers treat the array as
 * five-int slots and read data[slot*5 + k], so the array must reach the field being read. Only a
 * few methods call each other: checkRange calls outOfBoundsMessage, and getEndOffset calls
 * classifyBits.
 */
package app.util;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import co.tapcart.app.id_QaPyGxehK5.R;

import com.dorravex.android.ui.SplashActivity;
import com.google.common.base.Strings;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class CoreHelpers {
    // Messages are logged only when this level is 3 or lower.
    public static int logLevel = 5;
    /**
     * These are three separate objects, so comparing any two of them by reference gives false.
     */
    public static final CoreHelpers INSTANCE = new CoreHelpers();
    public static final CoreHelpers DEFAULT = new CoreHelpers();
    public static final CoreHelpers SHARED = new CoreHelpers();
    /**
     * All three entries start as false.
     */
    public static boolean[] flags = new boolean[3];

    /**
     * The message is whatever string the caller passes as className.
     */
    public static void checkNotNull(Object value, String className) {
        if (value == null) {
            throw new NullPointerException(className);
        }
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void checkStateNotNull(Object reference) {
        if (reference == null) {
            throw new IllegalStateException();
        }
    }

    /**
     * The check passes only for 0 <= index < size. For index 5 and size 3 the message is "index
     * (5) must be less than size (3)". A negative size is rejected with IllegalArgumentException
     * only when index is non-negative. A negative index always gets the "must not be negative"
     * message.
     */
    public static void checkIndex(int index, int size) {
        if (index >= 0 && index < size) {
            return;
        }
        String format;
        if (index >= 0) {
            if (size < 0) {
                throw new IllegalArgumentException("negative size: " + size);
            }
            format = Strings.lenientFormat("%s (%s) must be less than size (%s)", "index", Integer.valueOf(index), Integer.valueOf(size));
        } else {
            format = Strings.lenientFormat("%s (%s) must not be negative", "index", Integer.valueOf(index));
        }
        throw new IndexOutOfBoundsException(format);
    }

    /**
     * Only Double and Long keep their type under the key "value". Any other value goes through
     * toString, so an Integer 7 is stored as the string "7", and a null value throws a
     * NullPointerException.
     */
    public static void putValue(Bundle bundle, Object value) {
        if (value instanceof Double) {
            bundle.putDouble("value", ((Double) value).doubleValue());
        } else if (value instanceof Long) {
            bundle.putLong("value", ((Long) value).longValue());
        } else {
            bundle.putString("value", value.toString());
        }
    }

    /**
     * The check passes when 0 <= start <= end <= containerSize. The start index is checked before
     * the end index, so start 6, end 7, size 5 reports the start. Start 2, end 1, size 5 reports
     * that end is less than start.
     */
    public static void checkRange(int start, int end, int containerSize) {
        if (start < 0 || end < start || end > containerSize) {
            String message = null;
            if (start < 0 || start > containerSize) {
                message = outOfBoundsMessage(start, containerSize, "start index");
            } else if (end < 0 || end > containerSize) {
                message = outOfBoundsMessage(end, containerSize, "end index");
            } else {
                message = Strings.lenientFormat("end index (%s) must not be less than start index (%s)", end, start);
            }

            throw new IndexOutOfBoundsException(message);
        }
    }

    /**
     * A negative index is reported before the size is checked. A negative size with a non-negative
     * index throws instead of returning a message.
     */
    public static String outOfBoundsMessage(int index, int containerSize, String containerLabel) {
        if (index < 0) {
            return Strings.lenientFormat("%s (%s) must not be negative", containerLabel, index);
        } else if (containerSize < 0) {
            throw new IllegalArgumentException("negative size: " + containerSize);
        }
        return Strings.lenientFormat("%s (%s) must not be greater than size (%s)", containerLabel, index, containerSize);
    }

    public static void checkArgument(boolean expression) {
        if (!expression) throw new IllegalArgumentException();

    }

    /**
     * String.valueOf turns a null message into the text "null".
     */
    public static void checkArgument(boolean expression, String errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

    public static void requireNonNegative(int value) {
        if (value < 0) throw new IllegalArgumentException();
    }

    /**
     * The key is checked first, so a null key and a null value together give "null key in entry:
     * null=null". The StringBuilder capacities only set its starting size.
     */
    public static void checkEntryNotNull(Object key, Object value) {
        if (key == null) {
            String sInVal = String.valueOf(value);
            StringBuilder sb = new StringBuilder(sInVal.length() + 24);
            sb.append("null key in entry: ").append("null=").append(sInVal);
            throw new NullPointerException(sb.toString());
        } else if (value == null) {
            String sInKey = String.valueOf(key);
            StringBuilder sb2 = new StringBuilder(sInKey.length() + 26);
            sb2.append("null value in entry: ").append(sInKey).append("=null");
            throw new NullPointerException(sb2.toString());
        }
    }

    /**
     * The range is the same as in checkIndex, but the exception carries no message.
     */
    public static void checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException();
        }
    }

    public long currentTime() {
        return System.currentTimeMillis();
    }

    // Slots are five ints wide; the second int keeps a 26-bit value below its flag bits.
    public static final int getOffsetBits(int slot, int[] data) {
        // For slot 2 this reads data[11]. If that holds 0x4C000005, the result is 5, because the
        // flag bits above bit 25 are dropped.
        return data[(slot * 5) + 1] & 0x3FFFFFF;
    }

    /**
     * notificationId is used both as the PendingIntent request code and as the notification id.
     * Posting again with the same id replaces the shown notification, and FLAG_CANCEL_CURRENT
     * replaces its old PendingIntent. The log line is written at error level whatever logLevel
     * holds.
     */
    public static void showNotification(Context context, String channelId, String title, String body, int notificationId, String deeplink, String analyticsEvent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = new Intent(context, SplashActivity.class);
        intent.putExtra("deeplink", deeplink);

        intent.putExtra("ANALYTICS_EVENT_EXTRA", analyticsEvent);
        // If a SplashActivity is already open in the task, it is reused and the activities above
        // it are closed, instead of stacking a new copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent activity = PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
        builder.setSmallIcon(R.drawable.ic_notification);
        builder.setContentTitle(title);
        builder.setContentText(body);
        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        style.bigText(body);
        builder.setStyle(style);
        builder.setContentIntent(activity);
        builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        Notification build = builder.build();
        Intrinsics.checkNotNullExpressionValue(build, "Builder(context, channel\u2026\n                .build()");
        // The OR keeps the flags the builder already set and adds auto-cancel, so a tap dismisses
        // the notification.
        build.flags = Notification.FLAG_AUTO_CANCEL | build.flags;
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        Timber.e("Showing push notification: " + notificationId + " " + channelId + " " + title + " " + body);
        manager.notify(notificationId, build);
    }

    public static final boolean hasAllBits(int value, int mask) {
        // True only when every bit of mask is set in value. A mask of 0 is always true.
        return (value & mask) == mask;
    }

    /**
     * Bits 28 and up of field 1 are shifted down arithmetically and turned into a count, then
     * field 4 is added. For example, 0x30000000 gives 3, which classifies to 2, so the result is 2
     * + data[slot*5+4]. If bit 31 is set, the shift is negative and classifies as 3.
     */
    public static final int getEndOffset(int slot, int[] data) {
        return classifyBits(data[(slot * 5) + 1] >> 28) + data[(slot * 5) + 4];
    }

    /**
     * This returns field 3 of the slot unchanged.
     */
    public static final int getSizeField(int slot, int[] data) {
        return data[(slot * 5) + 3];
    }

    /**
     * A missing key and a key holding null both give defaultValue. A value of any other type
     * throws and names the key, the expected class and the actual class.
     */
    public static Object getBundleValue(Bundle bundle, String key, Class type, Object defaultValue) {
        Object value = bundle.get(key);
        if (value == null) {
            return defaultValue;
        }
        if (type.isInstance(value)) {
            return type.cast(value);
        }
        throw new IllegalStateException(String.format("Invalid conditional user property field type. '%s' expected [%s] but was [%s]", key, type.getCanonicalName(), value.getClass().getCanonicalName()));
    }

    /**
     * Zero passes; only values below zero throw.
     */
    public static void checkNonNegative(int count, String label) {
        if (count < 0) {
            int capacity = label.length() + 40;
            StringBuilder stringBuilder = new StringBuilder(capacity);
            stringBuilder.append(label);
            stringBuilder.append(" cannot be negative but was: ");
            stringBuilder.append(count);
            throw new IllegalArgumentException(stringBuilder.toString());
        }
    }

    /**
     * Bit 30 lies inside the bits that getEndOffset shifts down.
     */
    public static final boolean isBit30Set(int slot, int[] data) {
        return (data[(slot * 5) + 1] & 0x40000000) != 0;
    }

    /**
     * Bit 26 is the first bit above the 26-bit value read by getOffsetBits.
     */
    public static final boolean isBit26Set(int slot, int[] data) {
        return (data[(slot * 5) + 1] & 0x4000000) != 0;
    }

    /**
     * Bit 28 is also the lowest of the bits that getEndOffset classifies.
     */
    public static final boolean isBit28Set(int slot, int[] data) {
        return (data[(slot * 5) + 1] & 0x10000000) != 0;
    }

    /**
     * For inputs 0 to 7 this counts the set bits: 0 gives 0, 1, 2 and 4 give 1, and 3, 5 and 6
     * give 2. Seven, any larger value and any negative value all give 3.
     */
    public static final int classifyBits(int bits) {
        if (bits == 0) {
            return 0;
        }
        if (bits == 1 || bits == 2 || bits == 4) {
            return 1;
        }
        return (bits == 3 || bits == 5 || bits == 6) ? 2 : 3;
    }

    public CoreHelpers() {
    }

    /**
     * The int argument is ignored.
     */
    public CoreHelpers(int value) {
    }

}
