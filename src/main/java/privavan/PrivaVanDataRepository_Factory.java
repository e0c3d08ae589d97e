/*
 * Supplies PrivaVanDataRepository objects from four providers: the IsoDep passport reader, the
 * passport session, a passport error mapper and the NFC adapter. get() reads each provider once
 * per call, in field order, and passes the values to newInstance, which calls the repository's
 * constructor in that same order.
 */
package privavan;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for PrivaVanDataRepository, in the form of the generated factories beside it: each get() builds a new
 * instance from the current values of its providers.
 */
public final class PrivaVanDataRepository_Factory implements Factory<PrivaVanDataRepository> {
    private final Provider<? extends passport.scan.IsoDepPassportReader> p0Provider;
    private final Provider<? extends passport.session.PassportSession> p1Provider;
    private final Provider<? extends app.passport2.PassportErrorMapper> p2Provider;
    /**
     * The NFC adapter comes from a provider like the other dependencies, so the factory itself
     * never looks up the device's adapter.
     */
    private final Provider<? extends android.nfc.NfcAdapter> p3Provider;

    public PrivaVanDataRepository_Factory(Provider<? extends passport.scan.IsoDepPassportReader> p0Provider, Provider<? extends passport.session.PassportSession> p1Provider, Provider<? extends app.passport2.PassportErrorMapper> p2Provider, Provider<? extends android.nfc.NfcAdapter> p3Provider) {
        this.p0Provider = p0Provider;
        this.p1Provider = p1Provider;
        this.p2Provider = p2Provider;
        this.p3Provider = p3Provider;
    }

    @Override
    public PrivaVanDataRepository get() {
        return newInstance(p0Provider.get(), p1Provider.get(), p2Provider.get(), p3Provider.get());
    }

    public static PrivaVanDataRepository_Factory create(Provider<? extends passport.scan.IsoDepPassportReader> p0Provider, Provider<? extends passport.session.PassportSession> p1Provider, Provider<? extends app.passport2.PassportErrorMapper> p2Provider, Provider<? extends android.nfc.NfcAdapter> p3Provider) {
        return new PrivaVanDataRepository_Factory(p0Provider, p1Provider, p2Provider, p3Provider);
    }

    /**
     * Takes the four values directly, so a caller that already holds them can build the repository
     * without providers.
     */
    public static PrivaVanDataRepository newInstance(passport.scan.IsoDepPassportReader p0, passport.session.PassportSession p1, app.passport2.PassportErrorMapper p2, android.nfc.NfcAdapter p3) {
        return new PrivaVanDataRepository(p0, p1, p2, p3);
    }
}
