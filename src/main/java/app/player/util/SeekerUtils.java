/*
 * Takes a timestamp seeker and returns without doing anything.
 */
package app.player.util;

import com.dordavel.com.google.android.exoplayer2.extractor.BinarySearchSeeker;

public final class SeekerUtils {
   public static void resetSeeker(BinarySearchSeeker.TimestampSeeker seeker) {}
}
