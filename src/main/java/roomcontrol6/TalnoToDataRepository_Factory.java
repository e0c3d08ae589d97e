/*
 * Gives Dagger TalnoToDataRepository objects built from three dependencies: an IReckonApiProvider,
 * an ApiProvider and an IReckonResponseMapper. The constructor and create hold the providers
 * without calling them. get() calls each provider once, in the order p0, p1, p2, and passes the
 * results to newInstance.
 */
package roomcontrol6;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for TalnoToDataRepository, in the form of the generated factories beside it: each get() builds a new
 * instance from the current values of its providers.
 */
public final class TalnoToDataRepository_Factory implements Factory<TalnoToDataRepository> {
    private final Provider<? extends remote.IReckonApiProvider> p0Provider;
    /**
     * Unlike the blinds and curtains factories, this one takes an ApiProvider from data.api in the
     * middle slot. The argument order is therefore IReckon API, ApiProvider, mapper.
     */
    private final Provider<? extends data.api.ApiProvider> p1Provider;
    private final Provider<? extends com.ralretia.app.base_app.shared_data.ireckon.IReckonResponseMapper> p2Provider;

    public TalnoToDataRepository_Factory(Provider<? extends remote.IReckonApiProvider> p0Provider, Provider<? extends data.api.ApiProvider> p1Provider, Provider<? extends com.ralretia.app.base_app.shared_data.ireckon.IReckonResponseMapper> p2Provider) {
        this.p0Provider = p0Provider;
        this.p1Provider = p1Provider;
        this.p2Provider = p2Provider;
    }

    @Override
    public TalnoToDataRepository get() {
        return newInstance(p0Provider.get(), p1Provider.get(), p2Provider.get());
    }

    public static TalnoToDataRepository_Factory create(Provider<? extends remote.IReckonApiProvider> p0Provider, Provider<? extends data.api.ApiProvider> p1Provider, Provider<? extends com.ralretia.app.base_app.shared_data.ireckon.IReckonResponseMapper> p2Provider) {
        return new TalnoToDataRepository_Factory(p0Provider, p1Provider, p2Provider);
    }

    public static TalnoToDataRepository newInstance(remote.IReckonApiProvider p0, data.api.ApiProvider p1, com.ralretia.app.base_app.shared_data.ireckon.IReckonResponseMapper p2) {
        return new TalnoToDataRepository(p0, p1, p2);
    }
}
