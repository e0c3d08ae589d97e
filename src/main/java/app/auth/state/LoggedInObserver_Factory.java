package app.auth.state;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for LoggedInObserver, in the form of the generated factories beside it: each get() builds a new
 * instance from the current values of its providers.
 */
public final class LoggedInObserver_Factory implements Factory<LoggedInObserver> {
    private final Provider<? extends auth.AuthRepository> p0Provider;

    public LoggedInObserver_Factory(Provider<? extends auth.AuthRepository> p0Provider) {
        this.p0Provider = p0Provider;
    }

    @Override
    public LoggedInObserver get() {
        return newInstance(p0Provider.get());
    }

    public static LoggedInObserver_Factory create(Provider<? extends auth.AuthRepository> p0Provider) {
        return new LoggedInObserver_Factory(p0Provider);
    }

    public static LoggedInObserver newInstance(auth.AuthRepository p0) {
        return new LoggedInObserver(p0);
    }
}
