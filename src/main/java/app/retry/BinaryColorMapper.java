package app.retry;

import j$.util.function.IntUnaryOperator;

import qrcode.BitGrid;

public final class BinaryColorMapper implements IntUnaryOperator {
    public final BitGrid colorSource;
    public final int colorValue;

    @Override
    public int applyAsInt(int index) {
        // Set bits become opaque black and clear bits become opaque white, as ARGB ints.
        return colorSource.isSet(index, colorValue) ? 0xFF000000 : 0xFFFFFFFF;
    }

    public BinaryColorMapper(int colorValue, BitGrid colorSource) {
        this.colorSource = colorSource;
        this.colorValue = colorValue;
    }
}
