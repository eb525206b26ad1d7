package app.retry;

import j$.util.function.IntFunction;

import qrcode.BitGrid;

/**
 * Maps a row index to that row's pixel stream read from the grid.
 */
public final class IndexedColorMapper implements IntFunction {
    /**
     * This fixed size is passed along with every row.
     */
    public final int size = 120;
    public final BitGrid colorSource;

    public IndexedColorMapper(BitGrid colorSource) {
        this.colorSource = colorSource;
    }

    @Override
    public Object apply(int row) {
        return QrCodeUtils.createPixelStream(size, row, colorSource);
    }
}
