/*
 * Provides the ChaCha block permutation on a 16-word int state. littleEndianInts turns bytes into
 * the 32-bit little-endian words of such a state. doubleRounds scrambles that array in place
 * through repeated quarterRound calls.
 */
package proto;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

public final class ChaChaCore {
    /**
     * A zero-length buffer holds no ints, so this is an empty array.
     */
    public static final int[] EMPTY_WORDS = ChaChaCore.littleEndianInts(new byte[0]);

    public static void doubleRounds(int[] block) {
        // Each pass runs one column round (indices 0-4-8-12 and so on) and then one diagonal round
        // (0-5-10-15 and so on), so 10 passes give 20 rounds.
        for (int i = 0; i < 10; i++) {
            ChaChaCore.quarterRound(0, 4, 8, 12, block);
            ChaChaCore.quarterRound(1, 5, 9, 13, block);
            ChaChaCore.quarterRound(2, 6, 10, 14, block);
            ChaChaCore.quarterRound(3, 7, 11, 15, block);
            ChaChaCore.quarterRound(0, 5, 10, 15, block);
            ChaChaCore.quarterRound(1, 6, 11, 12, block);
            ChaChaCore.quarterRound(2, 7, 8, 13, block);
            ChaChaCore.quarterRound(3, 4, 9, 14, block);
        }
    }

    public static void quarterRound(int a, int b, int c, int d, int[] block) {
        // Int addition wraps modulo 2^32, as the ChaCha quarter round needs.
        block[a] += block[b];
        block[d] = block[d] ^ block[a];
        // Java masks shift distances to five bits, so >>> -16 acts as >>> 16 and this is a left
        // rotation by 16; likewise -12, -8 and -7 below become >>> 20, 24 and 25, giving rotations
        // by 12, 8 and 7.
        block[d] = block[d] >>> -16 | block[d] << 16;
        block[c] += block[d];
        block[b] = block[b] ^ block[c];
        block[b] = block[b] >>> -12 | block[b] << 12;
        block[a] += block[b];
        block[d] = block[d] ^ block[a];
        block[d] = block[d] >>> -8 | block[d] << 8;
        block[c] += block[d];
        block[b] = block[b] ^ block[c];
        block[b] = block[b] >>> -7 | block[b] << 7;
    }

    public static int[] littleEndianInts(byte[] bytes) {
        // asIntBuffer keeps only whole four-byte groups, so 10 input bytes give 2 ints and the
        // last 2 bytes are dropped.
        IntBuffer as = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).asIntBuffer();
        int[] result = new int[as.remaining()];
        as.get(result);
        return result;
    }
}
