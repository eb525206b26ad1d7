/*
 * An immutable value that holds a non-null PendingIntent, where equality and hashing depend on
 * that intent alone.
 */
package review;

import android.app.PendingIntent;

public final class ReviewInfo extends ReviewInfoBase {

    public final PendingIntent pendingIntent;

    public ReviewInfo(PendingIntent pendingIntent) {
        if (pendingIntent == null)
            throw new NullPointerException("Null pendingIntent");
        this.pendingIntent = pendingIntent;
    }

    @Override
    public final PendingIntent getPendingIntent() {
        return pendingIntent;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this)
            return true;
        else if (obj instanceof ReviewInfoBase) {
            // Any ReviewInfoBase counts as equal when its getPendingIntent is equal, even if it is
            // a different subclass.
            ReviewInfoBase that = (ReviewInfoBase) obj;
            return pendingIntent.equals(that.getPendingIntent());
        } else
            return false;
    }

    @Override
    public final int hashCode() {
        return pendingIntent.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        String pendingIntent = String.valueOf(this.pendingIntent);
        // The extra 26 characters size the buffer for the fixed text: "ReviewInfo{pendingIntent="
        // is 25 characters and "}" is 1.
        return new StringBuilder(pendingIntent.length() + 26).append("ReviewInfo{pendingIntent=").append(pendingIntent)
                .append("}").toString();
    }
}
