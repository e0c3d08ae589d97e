/*
 * Holds a combined content-encryption secret and splits it into two keys, each with its own copy
 * of the bytes: the first half of the bytes becomes the MAC key and the second half the AES key.
 * Callers read the halves through the getters, and destroy() and isDestroyed() treat the combined
 * key and both halves as one unit. Every method also updates the two static counters, which all
 * instances share, and branches on the parity of values derived from them.
 */
package com.adyen.threeds2.internal.jose.jwa.contentencryption;

import java.security.Key;
import java.util.Arrays;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;
import javax.security.auth.DestroyFailedException;
import javax.security.auth.Destroyable;

/**
 * Special immutable SecretKeySpec that holds the combination key of a jose content encryption algorithm.
 * The key can be destroyed/cleaned.
 *
 */
public final class ContentEncryptionKey extends SecretKeySpec {
    // Counters feeding the branch predicates spread through the methods
    private static int flowState;
    private static int flowCounter;
    /**
     * The aes key from the combination key
     */
    private final SecretKey aesKey;
    /**
     * The hmac key from the combination key
     */
    private final SecretKey hmacKey;

    /**
     * Constructor for a combined key
     *
     * @param encoded                   the key material of the entire combined secret.
     * @param contentEncryptionAlgorithm the algorithm to use
     */
    public ContentEncryptionKey(byte[] encoded, ContentEncryptionAlgorithm contentEncryptionAlgorithm) {
        // The whole combined array becomes this key's own material under the key algorithm;
        // SecretKeySpec rejects a null or empty array with an IllegalArgumentException, before the
        // split below runs.
        super(encoded, contentEncryptionAlgorithm.getKeyAlgorithm());

        // Re-create AES Key
        int keyLength = encoded.length;
        // The AES half is the upper range and keeps the combined key's algorithm name; copyOfRange
        // gives it its own array, so later changes to encoded do not reach it.
        aesKey = new SecretKeySpec(
                Arrays.copyOfRange(encoded, keyLength / 2, keyLength),
                contentEncryptionAlgorithm.getKeyAlgorithm());
        // Re-create HMAC Key
        hmacKey = new SecretKeySpec(
                Arrays.copyOfRange(encoded, 0, keyLength / 2),
                contentEncryptionAlgorithm.getMacAlgorithm());
    }

    /**
     * Constructor for a combined key
     *
     * @param secretKey                 the SecretKey from which all the same material will be derived.
     * @param contentEncryptionAlgorithm the algorithm to use
     */
    public ContentEncryptionKey(SecretKey secretKey, ContentEncryptionAlgorithm contentEncryptionAlgorithm) {
        // Works from the key's encoded bytes, so a key whose getEncoded returns null is rejected
        // by the SecretKeySpec constructor.
        this(secretKey.getEncoded(), contentEncryptionAlgorithm);
    }

    static {
        // Runs once when the class is initialized, before any instance exists; if the library
        // cannot be loaded, class initialization fails and no key can be built.
        System.loadLibrary("cfb344");
        flowState = 0;
        flowCounter = 1;
    }

    /**
     * Getter for the aesKey
     *
     * @return the aes key
     */
    public final SecretKey getAesKey() {
        int i = flowCounter;
        // (a & b) + (a | b) equals a + b, so j is the counter plus 5; with the starting counter of
        // 1 it is 6, which is even, so the getter reaches the key.
        int j = (i & 5) + (i | 5);
        flowState = j % 128;
        if (j % 2 != 0) {
            throw null;
        }
        SecretKey secretKey = aesKey;
        int k = i & 123;
        int l = (i ^ 123 | k) << 1;
        int m = -((i | 123) & ~k);
        int n = ((l | m) << 1) - (m ^ l);
        flowState = n % 128;
        if (n % 2 != 0) {
            throw null;
        }
        return secretKey;
    }

    /**
     * Getter for the hmacKey
     *
     * @return the hmac key
     */
    public final Key getHmacKey() {
        int i = flowState;
        // This works out to flowState + 51, so from the starting state 0 it is 51; here an even
        // value, not an odd one, takes the other branch.
        int j = ((i ^ 51 | i & 51) << 1) - (~i & 51 | i & ~51);
        int k = j % 128;
        flowCounter = k;
        if (j % 2 == 0) {
            throw null;
        }
        SecretKey secretKey = hmacKey;
        int l = k & ~89 | ~k & 89;
        int m = (k & 89) << 1;
        int n = (l ^ m) + ((m & l) << 1);
        flowState = n % 128;
        if (n % 2 != 0) {
            throw null;
        }
        return secretKey;
    }

    /**
     * Indicates if the destruction of this key has completed.
     *
     * @return true if all keys have been destroyed.
     */
    @Override
    public final boolean isDestroyed() {
        int i = flowCounter;
        // XOR adds the bits without carry and the shifted AND adds the carries, so j is
        // flowCounter + 25.
        int j = (i ^ 25) + ((i & 25) << 1);
        flowState = j % 128;

        // aesDestroyed ends as 1 when aesKey is null or reports itself destroyed, and 0 otherwise;
        // either condition jumps out to the block that sets 1.
        int aesDestroyed;
        aesCheck: {
            aesGone: {
                if (j % 2 != 0) {
                    SecretKey secretKey = aesKey;
                    int k = 27 / 0;
                    if (secretKey == null) {
                        break aesGone;
                    }
                } else if (aesKey == null) {
                    break aesGone;
                }
                int k = ((i | 109) << 1) - ~-(i ^ 109) - 1;
                flowState = k % 128;
                int l = k % 2;
                if (!aesKey.isDestroyed()) {
                    int m = flowState;
                    int n = (m | 87) << 1;
                    int o = -(~m & 87 | m & ~87);
                    int p = (n ^ o) + ((o & n) << 1);
                    flowCounter = p % 128;
                    int q = p % 2;
                    aesDestroyed = 0;
                    break aesCheck;
                }
            }
            int k = flowState + 13;
            flowCounter = k % 128;
            int l = k % 2;
            aesDestroyed = 1;
        }

        // The HMAC half is judged the same way: a null half or one already destroyed counts as
        // destroyed.
        Destroyable destroyable = hmacKey;
        int hmacDestroyed;
        hmacCheck: {
            hmacGone: {
                if (destroyable != null) {
                    int m = flowState;
                    int n = m & 5;
                    int o = ((m ^ 5 | n) << 1) - ~-((m | 5) & ~n) - 1;
                    flowCounter = o % 128;
                    if (o % 2 == 0) {
                        boolean destroyed = destroyable.isDestroyed();
                        int p = 40 / 0;
                        if (destroyed) {
                            break hmacGone;
                        }
                    } else if (destroyable.isDestroyed()) {
                        break hmacGone;
                    }
                    int p = flowState;
                    int q = p ^ 7;
                    int r = (p & 7) << 1;
                    int s = (q & r) + (r | q);
                    flowCounter = s % 128;
                    int t = s % 2;
                    hmacDestroyed = 0;
                    break hmacCheck;
                }
            }
            int m = flowCounter + 99;
            flowState = m % 128;
            int n = m % 2;
            hmacDestroyed = 1;
        }

        // True comes back only when the superclass reports the combined key destroyed and both
        // halves count as destroyed; every other combination falls through to false.
        if (super.isDestroyed()) {
            int m = flowCounter;
            int n = (m & 28) + (m | 28) - 1;
            int o = n % 128;
            flowState = o;
            if (n % 2 != 0) {
                throw null;
            }
            if ((aesDestroyed ^ 1) == 0 && hmacDestroyed == 1) {
                int p = (o ^ 17 | o & 17) << 1;
                int q = -(o & ~17 | ~o & 17);
                int r = ((p | q) << 1) - (p ^ q);
                int s = r % 128;
                flowCounter = s;
                int t = r % 2;
                int u = (s ^ 121) + ((s & 121) << 1);
                flowState = u % 128;
                if (u % 2 != 0) {
                    int v = 4 / 0;
                }
                return true;
            }
        }
        int i1 = flowCounter;
        int i2 = i1 & 71;
        int i5 = ((i1 | 71) & ~i2) + (i2 << 1);
        flowState = i5 % 128;
        if (i5 % 2 != 0) {
            throw null;
        }
        return false;
    }

    /**
     * When destroy is invoked we clean-up any of our state.
     *
     * @throws DestroyFailedException when something went wrong with cleaning up state.
     */
    @Override
    public final void destroy() throws DestroyFailedException {
        int i = flowCounter;
        int k = i & 99;
        int l = k + (i ^ 99 | k);
        flowState = l % 128;
        if (l % 2 != 0) {
            super.destroy();
            throw null;
        }
        // The combined key is destroyed first, then the AES half, then the HMAC half; a
        // DestroyFailedException from any step propagates and leaves the later parts as they were.
        super.destroy();
        // A null half is skipped, in line with isDestroyed, which counts a null half as destroyed.
        if (aesKey != null) {
            aesKey.destroy();
            int n = (flowCounter & 115) + (flowCounter | 115);
            flowState = n % 128;
            int m = n % 2;
        }
        if (hmacKey != null) {
            int i1 = flowState;
            int i4 = (i1 & 108) + (i1 | 108) - 1;
            flowCounter = i4 % 128;
            int i5 = i4 % 2;
            hmacKey.destroy();
            int i6 = flowCounter;
            int i7 = i6 & 19;
            int i9 = (i6 ^ 19) | i7;
            int i13 = (i7 ^ i9) + ((i9 & i7) << 1);
            flowState = i13 % 128;
            int i14 = i13 % 2;
        }
        int i15 = flowState;
        int i16 = i15 ^ 105;
        int i17 = (i15 & 105) << 1;
        int i18 = (i16 | i17) + (i16 & i17);
        flowCounter = i18 % 128;
        if (i18 % 2 == 0) {
            String str = null;
            str.isEmpty();
        }
    }

    public static native void m(Object from, Object to);
}
