package app.auth.state;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for AuthStateObserver, in the form of the generated factories beside it: each get() builds a new
 * instance from the current values of its providers.
 */
public final class AuthStateObserver_Factory implements Factory<AuthStateObserver> {
    private final Provider<? extends auth.AuthRepository> p0Provider;

    public AuthStateObserver_Factory(Provider<? extends auth.AuthRepository> p0Provider) {
        this.p0Provider = p0Provider;
    }

    @Override
    public AuthStateObserver get() {
        return newInstance(p0Provider.get());
    }

    public static AuthStateObserver_Factory create(Provider<? extends auth.AuthRepository> p0Provider) {
        return new AuthStateObserver_Factory(p0Provider);
    }

    public static AuthStateObserver newInstance(auth.AuthRepository p0) {
        return new AuthStateObserver(p0);
    }
}
