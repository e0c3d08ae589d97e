/*
 * Builds ValbeMexTracker objects for Dagger from three providers. create only stores the
 * providers, and they are first read when get() runs. newInstance is the shared construction step,
 * so a caller that already holds the three dependencies can build the tracker without providers.
 */
package jallero;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for ValbeMexTracker, in the form of the generated factories beside it: each get() builds a new
 * instance from the current values of its providers.
 */
public final class ValbeMexTracker_Factory implements Factory<ValbeMexTracker> {
    private final Provider<? extends app.analytics.Tracker> p0Provider;
    private final Provider<? extends app.analytics5.AnalyticsTracker> p1Provider;
    private final Provider<? extends app.obletec.RoleTracking> p2Provider;

    public ValbeMexTracker_Factory(Provider<? extends app.analytics.Tracker> p0Provider, Provider<? extends app.analytics5.AnalyticsTracker> p1Provider, Provider<? extends app.obletec.RoleTracking> p2Provider) {
        this.p0Provider = p0Provider;
        this.p1Provider = p1Provider;
        this.p2Provider = p2Provider;
    }

    @Override
    public ValbeMexTracker get() {
        // Java evaluates arguments left to right, so the providers are read in the order p0, p1,
        // p2. If one throws, the later ones are not read and no tracker is built.
        return newInstance(p0Provider.get(), p1Provider.get(), p2Provider.get());
    }

    public static ValbeMexTracker_Factory create(Provider<? extends app.analytics.Tracker> p0Provider, Provider<? extends app.analytics5.AnalyticsTracker> p1Provider, Provider<? extends app.obletec.RoleTracking> p2Provider) {
        return new ValbeMexTracker_Factory(p0Provider, p1Provider, p2Provider);
    }

    public static ValbeMexTracker newInstance(app.analytics.Tracker p0, app.analytics5.AnalyticsTracker p1, app.obletec.RoleTracking p2) {
        return new ValbeMexTracker(p0, p1, p2);
    }
}
