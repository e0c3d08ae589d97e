package app.security.crypto;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for AesEncryptor, in the form of the generated factories beside it: each get() builds a new
 * instance from the current values of its providers.
 */
public final class AesEncryptor_Factory implements Factory<AesEncryptor> {

    @Override
    public AesEncryptor get() {
        return newInstance();
    }

    public static AesEncryptor_Factory create() {
        return new AesEncryptor_Factory();
    }

    public static AesEncryptor newInstance() {
        return new AesEncryptor();
    }
}
