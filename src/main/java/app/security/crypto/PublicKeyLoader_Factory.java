package app.security.crypto;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for PublicKeyLoader, in the form of the generated factories beside it: each get() builds a new
 * instance from the current values of its providers.
 */
public final class PublicKeyLoader_Factory implements Factory<PublicKeyLoader> {
    private final Provider<? extends factory.KeyTable> p0Provider;

    public PublicKeyLoader_Factory(Provider<? extends factory.KeyTable> p0Provider) {
        this.p0Provider = p0Provider;
    }

    @Override
    public PublicKeyLoader get() {
        return newInstance(p0Provider.get());
    }

    public static PublicKeyLoader_Factory create(Provider<? extends factory.KeyTable> p0Provider) {
        return new PublicKeyLoader_Factory(p0Provider);
    }

    public static PublicKeyLoader newInstance(factory.KeyTable p0) {
        return new PublicKeyLoader(p0);
    }
}
