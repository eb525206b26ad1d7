package app.retry;

import java.util.function.IntUnaryOperator;

import com.google.zxing.common.BitMatrix;

public final class BinaryColorMapper implements IntUnaryOperator {
    public final BitMatrix colorSource;
    public final int colorValue;

    @Override
    public int applyAsInt(int index) {
        // Set bits become opaque black and clear bits become opaque white, as ARGB ints.
        return colorSource.get(index, colorValue) ? 0xFF000000 : 0xFFFFFFFF;
    }

    public BinaryColorMapper(int colorValue, BitMatrix colorSource) {
        this.colorSource = colorSource;
        this.colorValue = colorValue;
    }
}
