package torbero.analytics;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for EventTracker, in the form of the generated factories beside it: each get() builds a new
 * instance from the current values of its providers.
 */
public final class EventTracker_Factory implements Factory<EventTracker> {
    private final Provider<? extends app.quarorex.OblanorEventTracker> p0Provider;
    private final Provider<? extends androidx.appcompat.app.AppCompatActivity> p1Provider;

    public EventTracker_Factory(Provider<? extends app.quarorex.OblanorEventTracker> p0Provider, Provider<? extends androidx.appcompat.app.AppCompatActivity> p1Provider) {
        this.p0Provider = p0Provider;
        this.p1Provider = p1Provider;
    }

    @Override
    public EventTracker get() {
        return newInstance(p0Provider.get(), p1Provider.get());
    }

    public static EventTracker_Factory create(Provider<? extends app.quarorex.OblanorEventTracker> p0Provider, Provider<? extends androidx.appcompat.app.AppCompatActivity> p1Provider) {
        return new EventTracker_Factory(p0Provider, p1Provider);
    }

    public static EventTracker newInstance(app.quarorex.OblanorEventTracker p0, androidx.appcompat.app.AppCompatActivity p1) {
        return new EventTracker(p0, p1);
    }
}
