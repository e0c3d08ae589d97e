package app.session3;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for SessionStateHandler, in the form of the generated factories beside it: each get() builds a new
 * instance from the current values of its providers.
 */
public final class SessionStateHandler_Factory implements Factory<SessionStateHandler> {
    private final Provider<? extends app.session.tracking.AppSessionListener> p0Provider;

    public SessionStateHandler_Factory(Provider<? extends app.session.tracking.AppSessionListener> p0Provider) {
        this.p0Provider = p0Provider;
    }

    @Override
    public SessionStateHandler get() {
        return newInstance(p0Provider.get());
    }

    public static SessionStateHandler_Factory create(Provider<? extends app.session.tracking.AppSessionListener> p0Provider) {
        return new SessionStateHandler_Factory(p0Provider);
    }

    public static SessionStateHandler newInstance(app.session.tracking.AppSessionListener p0) {
        return new SessionStateHandler(p0);
    }
}
