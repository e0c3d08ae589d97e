package app.nfc2;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for ReservationReminderSource, in the form of the generated factories beside it: each get() builds a new
 * instance from the current values of its providers.
 */
public final class ReservationReminderSource_Factory implements Factory<ReservationReminderSource> {
    private final Provider<? extends passport.session.PassportSession> p0Provider;

    public ReservationReminderSource_Factory(Provider<? extends passport.session.PassportSession> p0Provider) {
        this.p0Provider = p0Provider;
    }

    @Override
    public ReservationReminderSource get() {
        return newInstance(p0Provider.get());
    }

    public static ReservationReminderSource_Factory create(Provider<? extends passport.session.PassportSession> p0Provider) {
        return new ReservationReminderSource_Factory(p0Provider);
    }

    public static ReservationReminderSource newInstance(passport.session.PassportSession p0) {
        return new ReservationReminderSource(p0);
    }
}
