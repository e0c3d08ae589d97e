/*
 * Supplies PrivaVanEncryptionService objects from six providers: an encryption mapper, a byte
 * array generator, AES and RSA encryptors, a public key loader and a Gson instance. The factory
 * holds only the providers; get() reads each one once, in field order, and passes the values to
 * newInstance, which calls the service's constructor. create and the constructor take the same six
 * providers in the same order, so a parameter added to the service has to be added to the fields,
 * both signatures and the get() call together.
 */
package passport.scan;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for PrivaVanEncryptionService, in the form of the generated factories beside it: each get() builds a new
 * instance from the current values of its providers.
 */
public final class PrivaVanEncryptionService_Factory implements Factory<PrivaVanEncryptionService> {
    private final Provider<? extends app.passport2.PassportEncryptionMapper> p0Provider;
    private final Provider<? extends app.security.crypto.ByteArrayGenerator> p1Provider;
    private final Provider<? extends app.security.crypto.AesEncryptor> p2Provider;
    private final Provider<? extends app.security.crypto.RsaEncryptor> p3Provider;
    private final Provider<? extends app.security.crypto.PublicKeyLoader> p4Provider;
    private final Provider<? extends com.google.gson.Gson> p5Provider;

    public PrivaVanEncryptionService_Factory(Provider<? extends app.passport2.PassportEncryptionMapper> p0Provider, Provider<? extends app.security.crypto.ByteArrayGenerator> p1Provider, Provider<? extends app.security.crypto.AesEncryptor> p2Provider, Provider<? extends app.security.crypto.RsaEncryptor> p3Provider, Provider<? extends app.security.crypto.PublicKeyLoader> p4Provider, Provider<? extends com.google.gson.Gson> p5Provider) {
        this.p0Provider = p0Provider;
        this.p1Provider = p1Provider;
        this.p2Provider = p2Provider;
        this.p3Provider = p3Provider;
        this.p4Provider = p4Provider;
        this.p5Provider = p5Provider;
    }

    @Override
    public PrivaVanEncryptionService get() {
        // Each get() call asks every provider again, so this factory keeps nothing it read between
        // calls.
        return newInstance(p0Provider.get(), p1Provider.get(), p2Provider.get(), p3Provider.get(), p4Provider.get(), p5Provider.get());
    }

    public static PrivaVanEncryptionService_Factory create(Provider<? extends app.passport2.PassportEncryptionMapper> p0Provider, Provider<? extends app.security.crypto.ByteArrayGenerator> p1Provider, Provider<? extends app.security.crypto.AesEncryptor> p2Provider, Provider<? extends app.security.crypto.RsaEncryptor> p3Provider, Provider<? extends app.security.crypto.PublicKeyLoader> p4Provider, Provider<? extends com.google.gson.Gson> p5Provider) {
        return new PrivaVanEncryptionService_Factory(p0Provider, p1Provider, p2Provider, p3Provider, p4Provider, p5Provider);
    }

    /**
     * Lets a caller build the service from values it already holds, without going through
     * providers.
     */
    public static PrivaVanEncryptionService newInstance(app.passport2.PassportEncryptionMapper p0, app.security.crypto.ByteArrayGenerator p1, app.security.crypto.AesEncryptor p2, app.security.crypto.RsaEncryptor p3, app.security.crypto.PublicKeyLoader p4, com.google.gson.Gson p5) {
        return new PrivaVanEncryptionService(p0, p1, p2, p3, p4, p5);
    }
}
