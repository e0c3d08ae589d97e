// Stand-in for the Adyen 3DS2 SDK's ContentEncryptionAlgorithm (the 3DS2 SDK is not served as the
// in-tree JOSE code calls it): the JWE AES-CBC with HMAC-SHA2 content encryption algorithms, each
// naming the JCA algorithms of its encryption key and its MAC key.
package com.adyen.threeds2.internal.jose.jwa.contentencryption;

public enum ContentEncryptionAlgorithm {
    A128CBC_HS256("HmacSHA256"),
    A192CBC_HS384("HmacSHA384"),
    A256CBC_HS512("HmacSHA512");

    private final String macAlgorithm;

    ContentEncryptionAlgorithm(String macAlgorithm) {
        this.macAlgorithm = macAlgorithm;
    }

    public String getKeyAlgorithm() {
        return "AES";
    }

    public String getMacAlgorithm() {
        return macAlgorithm;
    }
}
