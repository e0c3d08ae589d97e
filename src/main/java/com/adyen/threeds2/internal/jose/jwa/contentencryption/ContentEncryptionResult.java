/*
 * Holds the three outputs of one content-encryption run: initialization vector, ciphertext and
 * authentication tag. Each is copied in on construction and copied out on every read, so neither
 * the producer nor any reader shares storage with this object. destroy() zero-fills the held
 * arrays in place. Every method also steps two static counters that all instances share.
 */
package com.adyen.threeds2.internal.jose.jwa.contentencryption;

import java.util.Arrays;

public final class ContentEncryptionResult {
    // Counters feeding the branch predicates spread through the methods
    private static int flowState = 0;
    private static int flowCounter = 1;
    private final byte[] encryptedPayload;
    private final byte[] authenticationTag;
    private final byte[] initializationVector;

    /**
     * Each argument is copied when non-null and stored as null otherwise; the constructor is
     * package-private, so only code in this package can build results.
     */
    ContentEncryptionResult(byte[] initializationVector, byte[] encryptedPayload, byte[] authenticationTag) {
        this.initializationVector = initializationVector != null ? Arrays.copyOf(initializationVector, initializationVector.length) : null;
        this.encryptedPayload = encryptedPayload != null ? Arrays.copyOf(encryptedPayload, encryptedPayload.length) : null;
        this.authenticationTag = authenticationTag != null ? Arrays.copyOf(authenticationTag, authenticationTag.length) : null;
    }

    /**
     * Returns a fresh copy on each call; a null vector makes the length read throw
     * NullPointerException instead of returning null.
     */
    public final byte[] getInitializationVector() {
        int i = flowState;
        // (i ^ 73) + ((i & 73) << 1) equals i + 73: XOR adds the bits without carry and the
        // shifted AND adds the carries.
        int j = (i ^ 73) + ((i & 73) << 1);
        flowCounter = j % 128;
        int i2 = j % 2;
        byte[] copyOf = Arrays.copyOf(initializationVector, initializationVector.length);
        int i3 = flowState;
        int i4 = i3 & 51;
        int i5 = i4 + (i3 | 51);
        flowCounter = i5 % 128;
        int i6 = i5 % 2;
        return copyOf;
    }

    /**
     * Follows the same copy-on-read rule as the vector; the length is kept, so an empty ciphertext
     * yields an empty array.
     */
    public final byte[] getEncryptedPayload() {
        int i = flowCounter;
        int i2 = i ^ 33;
        int i4 = ((i & 33 | i2) << 1) - i2;
        flowState = i4 % 128;
        if (i4 % 2 != 0) {
            byte[] bArr = encryptedPayload;
            Arrays.copyOf(bArr, bArr.length);
            throw null;
        }
        byte[] bArr2 = encryptedPayload;
        byte[] copyOf = Arrays.copyOf(bArr2, bArr2.length);
        int i6 = flowState;
        int i7 = (i6 & 23) + (i6 | 23);
        flowCounter = i7 % 128;
        int i8 = i7 % 2;
        return copyOf;
    }

    public final byte[] getAuthenticationTag() {
        int i = flowState;
        int i2 = i & 5;
        int i3 = (i | 5) & ~i2;
        int i4 = i2 << 1;
        int i5 = (i3 & i4) + (i3 | i4);
        flowCounter = i5 % 128;
        byte[] bArr = authenticationTag;
        byte[] copyOf;
        if (i5 % 2 == 0) {
            copyOf = Arrays.copyOf(bArr, bArr.length);
            int i6 = 77 / 0;
        } else {
            copyOf = Arrays.copyOf(bArr, bArr.length);
        }
        int i7 = flowCounter;
        int i12 = ((i7 | 75) << 1) - (i7 ^ 75);
        flowState = i12 % 128;
        int i13 = i12 % 2;
        return copyOf;
    }

    /**
     * Overwrites each non-null array with zeros in place, in the order vector, payload, tag.
     * Lengths stay the same, so later getters return zero-filled arrays of the original sizes,
     * while copies already handed out keep their bytes.
     */
    public final void destroy() {
        int i = flowCounter;
        int i1 = i & 91;
        int i2 = i1 - ~(i ^ 91 | i1) - 1;
        int i3 = i2 % 128;
        flowState = i3;
        ivFill: {
            if (i2 % 2 != 0) {
                byte[] bArr = initializationVector;
                int i4 = 74 / 0;
                if (bArr == null) {
                    break ivFill;
                }
            } else if (this.initializationVector == null) {
                break ivFill;
            }
            int i4 = ((i3 | 27) << 1) - (i3 ^ 27);
            flowCounter = i4 % 128;
            int i5 = i4 % 2;
            Arrays.fill(this.initializationVector, (byte) 0);
            int i6 = flowState;
            int i7 = i6 & 83;
            int i8 = (i6 | 83) & ~i7;
            int i9 = i7 << 1;
            int i10 = ((i8 | i9) << 1) - (i8 ^ i9);
            flowCounter = i10 % 128;
            int i11 = i10 % 2;
        }
        // A null payload is skipped, as are a null vector above and a null tag below.
        byte[] bArr2 = this.encryptedPayload;
        if (bArr2 != null) {
            int i13 = flowCounter;
            int i14 = ((i13 | 63) << 1) - (~i13 & 63 | i13 & ~63);
            flowState = i14 % 128;
            int i15 = i14 % 2;
            Arrays.fill(bArr2, (byte) 0);
            int i16 = flowCounter;
            int i17 = i16 ^ 109;
            int i18 = ((i16 & 109 | i17) << 1) - ~-i17 - 1;
            flowState = i18 % 128;
            int i19 = i18 % 2;
        }
        byte[] bArr3 = this.authenticationTag;
        if (bArr3 != null) {
            int i24 = flowCounter;
            int i25 = ((i24 ^ 77 | i24 & 77) << 1) - ~-(~i24 & 77 | i24 & ~77) - 1;
            flowState = i25 % 128;
            int i26 = i25 % 2;
            Arrays.fill(bArr3, (byte) 0);
            int i29 = flowCounter;
            int i30 = i29 | 97;
            int i31 = (i30 << 1) - ~-(~(i29 & 97) & i30) - 1;
            flowState = i31 % 128;
            int i32 = i31 % 2;
        }
        int i33 = flowState + 67;
        flowCounter = i33 % 128;
        if (i33 % 2 == 0) {
            int i34 = 85 / 0;
        }
    }
}
