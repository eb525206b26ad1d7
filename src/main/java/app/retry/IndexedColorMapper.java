/*
 * Maps a row index to the pixel stream that QrCodeUtilsKt.createPixelStream builds for that row of
 * the matrix, with a fixed size of 120.
 */
package app.retry;

import java.util.function.IntFunction;

import com.google.zxing.common.BitMatrix;

public final class IndexedColorMapper implements IntFunction {
    public final int size = 120;
    public final BitMatrix colorSource;

    public IndexedColorMapper(BitMatrix colorSource) {
        this.colorSource = colorSource;
    }

    @Override
    public Object apply(int row) {
        return QrCodeUtilsKt.createPixelStream(size, row, colorSource);
    }
}
