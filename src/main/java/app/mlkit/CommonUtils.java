/*
 * Looks up the app's version code and throws the formatted result away. Its only visible effect is
 * an error log through logger when the package lookup fails.
 */
package app.mlkit;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

public final class CommonUtils {
    public static final ce.h_2 logger = new ce.h_2("CommonUtils", "");

    public static void readVersionCode(Context context) {
        try {
            String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            ce.h_2 log = logger;
            String message = "Exception thrown when trying to get app version ".concat(e.toString());
            // Level 6 is Log.ERROR; the message gets log.b prepended when that prefix is not null.
            if (Log.isLoggable(log.a, 6)) {
                String prefix = log.b;
                Log.e("CommonUtils", prefix != null ? prefix.concat(message) : message);
            }
        }
    }
}
