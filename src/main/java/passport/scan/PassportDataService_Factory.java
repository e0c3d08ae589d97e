/*
 * Supplies PassportDataService objects to the dependency graph from four providers: a mapper and
 * factories for the passport service, card files and data groups. create wraps the providers, and
 * get() reads each one once and hands the values to newInstance, which calls the service's
 * constructor. A change to that constructor's parameters needs the fields, both signatures and the
 * argument order changed together.
 */
package passport.scan;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for PassportDataService, in the form of the generated factories beside it: each get() builds a new
 * instance from the current values of its providers.
 */
public final class PassportDataService_Factory implements Factory<PassportDataService> {
    /**
     * The provider fields are final and never replaced; whether two get() calls share a mapper or
     * factory depends only on what these providers return.
     */
    private final Provider<? extends app.passport2.PassportMapper> p0Provider;
    private final Provider<? extends app.passport3.PassportServiceFactory> p1Provider;
    private final Provider<? extends app.passport3.CardFileFactory> p2Provider;
    private final Provider<? extends app.passport3.DataGroupFactory> p3Provider;

    public PassportDataService_Factory(Provider<? extends app.passport2.PassportMapper> p0Provider, Provider<? extends app.passport3.PassportServiceFactory> p1Provider, Provider<? extends app.passport3.CardFileFactory> p2Provider, Provider<? extends app.passport3.DataGroupFactory> p3Provider) {
        this.p0Provider = p0Provider;
        this.p1Provider = p1Provider;
        this.p2Provider = p2Provider;
        this.p3Provider = p3Provider;
    }

    @Override
    public PassportDataService get() {
        return newInstance(p0Provider.get(), p1Provider.get(), p2Provider.get(), p3Provider.get());
    }

    public static PassportDataService_Factory create(Provider<? extends app.passport2.PassportMapper> p0Provider, Provider<? extends app.passport3.PassportServiceFactory> p1Provider, Provider<? extends app.passport3.CardFileFactory> p2Provider, Provider<? extends app.passport3.DataGroupFactory> p3Provider) {
        return new PassportDataService_Factory(p0Provider, p1Provider, p2Provider, p3Provider);
    }

    /**
     * Builds the service straight from values, with no provider involved, for callers that already
     * hold all four dependencies.
     */
    public static PassportDataService newInstance(app.passport2.PassportMapper p0, app.passport3.PassportServiceFactory p1, app.passport3.CardFileFactory p2, app.passport3.DataGroupFactory p3) {
        return new PassportDataService(p0, p1, p2, p3);
    }
}
