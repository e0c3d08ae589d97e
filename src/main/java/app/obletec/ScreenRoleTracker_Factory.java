package app.obletec;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for ScreenRoleTracker, in the form of the generated factories beside it: each get() builds a new
 * instance from the current values of its providers.
 */
public final class ScreenRoleTracker_Factory implements Factory<ScreenRoleTracker> {
    private final Provider<? extends app.analytics.Tracker> p0Provider;
    private final Provider<? extends screen.GetCurrentScreenCategory> p1Provider;

    public ScreenRoleTracker_Factory(Provider<? extends app.analytics.Tracker> p0Provider, Provider<? extends screen.GetCurrentScreenCategory> p1Provider) {
        this.p0Provider = p0Provider;
        this.p1Provider = p1Provider;
    }

    @Override
    public ScreenRoleTracker get() {
        return newInstance(p0Provider.get(), p1Provider.get());
    }

    public static ScreenRoleTracker_Factory create(Provider<? extends app.analytics.Tracker> p0Provider, Provider<? extends screen.GetCurrentScreenCategory> p1Provider) {
        return new ScreenRoleTracker_Factory(p0Provider, p1Provider);
    }

    public static ScreenRoleTracker newInstance(app.analytics.Tracker p0, screen.GetCurrentScreenCategory p1) {
        return new ScreenRoleTracker(p0, p1);
    }
}
