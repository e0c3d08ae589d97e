package passport.scan;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for IsoDepPassportReader, in the form of the generated factories beside it: each get() builds a new
 * instance from the current values of its providers.
 */
public final class IsoDepPassportReader_Factory implements Factory<IsoDepPassportReader> {
    private final Provider<? extends passport.scan.PassportDataService> p0Provider;
    private final Provider<? extends app.passport3.CardServiceFactory> p1Provider;

    public IsoDepPassportReader_Factory(Provider<? extends passport.scan.PassportDataService> p0Provider, Provider<? extends app.passport3.CardServiceFactory> p1Provider) {
        this.p0Provider = p0Provider;
        this.p1Provider = p1Provider;
    }

    @Override
    public IsoDepPassportReader get() {
        return newInstance(p0Provider.get(), p1Provider.get());
    }

    public static IsoDepPassportReader_Factory create(Provider<? extends passport.scan.PassportDataService> p0Provider, Provider<? extends app.passport3.CardServiceFactory> p1Provider) {
        return new IsoDepPassportReader_Factory(p0Provider, p1Provider);
    }

    public static IsoDepPassportReader newInstance(passport.scan.PassportDataService p0, app.passport3.CardServiceFactory p1) {
        return new IsoDepPassportReader(p0, p1);
    }
}
