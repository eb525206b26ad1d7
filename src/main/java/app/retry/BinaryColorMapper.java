/*
 * Turns one row of a BitMatrix into pixel colors: for a given column, a set bit yields black and a
 * clear bit yields white.
 */
package app.retry;

import android.graphics.Color;

import java.util.function.IntUnaryOperator;

import com.google.zxing.common.BitMatrix;

public final class BinaryColorMapper implements IntUnaryOperator {
    public final BitMatrix bitMatrix;
    public final int row;

    @Override
    public int applyAsInt(int column) {
        return bitMatrix.get(column, row) ? Color.BLACK : Color.WHITE;
    }

    public BinaryColorMapper(int row, BitMatrix bitMatrix) {
        this.bitMatrix = bitMatrix;
        this.row = row;
    }
}
