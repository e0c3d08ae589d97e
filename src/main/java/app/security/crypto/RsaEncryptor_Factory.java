package app.security.crypto;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for RsaEncryptor, in the form of the generated factories beside it: each get() builds a new
 * instance from the current values of its providers.
 */
public final class RsaEncryptor_Factory implements Factory<RsaEncryptor> {

    @Override
    public RsaEncryptor get() {
        return newInstance();
    }

    public static RsaEncryptor_Factory create() {
        return new RsaEncryptor_Factory();
    }

    public static RsaEncryptor newInstance() {
        return new RsaEncryptor();
    }
}
