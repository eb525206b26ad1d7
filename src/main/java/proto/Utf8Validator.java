/*
 * Checks whether a byte range is well-formed UTF-8. It first skips a leading ASCII run, then
 * classifies each lead byte by its signed value and checks the continuation bytes, rejecting
 * overlong forms, surrogates and code points above the Unicode range. An incomplete sequence at
 * the end is handed to Utf8Partial.partialState, and only a final state of 0 counts as valid.
 */
package proto;

public abstract class Utf8Validator {
    public static boolean isValidUtf8(byte[] bytes, int offset, int length) {
        int pos = offset;

        // Java bytes are signed, so any byte at 0x80 or above is negative and ends the ASCII fast
        // path.
        while (pos < length) {
            int curByte = bytes[pos];
            if (curByte < 0)
                break;
            pos += 1;
        }
        int state = 0;
        while (pos < length) {
            int leadByte = bytes[pos];
            pos += 1;
            if (leadByte >= 0)
                continue;
            // -32 is 0xE0 and -16 is 0xF0. Leads at or above -16 start four-byte sequences, leads
            // from -32 to -17 start three-byte sequences, and lower negative leads start two-byte
            // sequences.
            if (leadByte >= -32) {
                if (leadByte >= -16) {
                    // four-byte sequence
                    if (pos >= length - 2) {
                        // Fewer than three bytes follow the lead, so the sequence is incomplete
                        // and partialState decides the result.
                        state = Utf8Partial.partialState(bytes, pos, length);
                        break;
                    }
                    int byte2 = bytes[pos];
                    // Continuation bytes are at most -65 (0xBF). The shifted sum is zero only for
                    // valid lead and second-byte pairs: F0 90 gives 0 and passes, F0 8F gives -1
                    // and is rejected as overlong, and F4 90 gives 1 and is rejected as above
                    // U+10FFFF.
                    if (byte2 <= -65 && (byte2 + 112 + (leadByte << 28) >> 30) == 0
                            && bytes[pos + 1] <= -65 && bytes[pos + 2] <= -65) {
                        pos += 3;
                        continue;
                    }
                    state = -1;
                    break;
                }
                // three-byte sequence
                if (pos >= length - 1) {
                    // Fewer than two bytes follow the lead, so the incomplete tail goes to
                    // partialState.
                    state = Utf8Partial.partialState(bytes, pos, length);
                    break;
                }
                int byte2 = bytes[pos];
                // After E0 (-32) the second byte must be at least A0 (-96) to exclude overlong
                // forms; after ED (-19) it must be below A0 to exclude UTF-16 surrogates.
                if (byte2 <= -65 && (leadByte != -32 || byte2 >= -96) && (leadByte != -19 || byte2 < -96)
                        && bytes[pos + 1] <= -65) {
                    pos += 2;
                    continue;
                }
                state = -1;
                break;
            }
            // two-byte sequence
            if (pos >= length || leadByte < -62 || bytes[pos] > -65) {
                state = -1;
                break;
            }
            pos += 1;
        }
        // -1 marks a malformed sequence, and a nonzero partial state marks an unfinished one; both
        // report false.
        return state == 0;
    }
}
