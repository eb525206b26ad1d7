/*
 * Implements an authenticated-encryption primitive over a 32-byte key. encrypt checks the key
 * length, then passes the associated data, the message argument and the plaintext to
 * ChaCha20Cipher.seal.
 */
package proto;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;

public final class ChaCha20AeadImpl implements AeadPrimitive {
    @Override
    public final byte[] encrypt(byte[] key, byte[] message, byte[] associatedData, byte[] plaintext) throws GeneralSecurityException {
        // Any key length other than getKeySize (32) is rejected before a cipher is built, so a
        // 16-byte key throws.
        if (key.length != getKeySize()) {
            throw new InvalidAlgorithmParameterException("Unexpected key length: " + getKeySize());
        }
        // A new cipher is built on each call, so no key state is kept between calls;
        // ByteBuffer.wrap shares the associated-data array rather than copying it.
        return new ChaCha20Cipher(key).seal(ByteBuffer.wrap(associatedData), message, plaintext);
    }

    @Override
    public final int getKeySize() {
        return 32;
    }

    @Override
    public final byte[] getDefaultNonce() {
        return ChaChaConstants.DEFAULT_NONCE;
    }
}
