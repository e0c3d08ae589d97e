package app.invoice.mapper;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for RalbelorInvoiceAddressMapper, in the form of the generated factories beside it: each get() builds a new
 * instance from the current values of its providers.
 */
public final class RalbelorInvoiceAddressMapper_Factory implements Factory<RalbelorInvoiceAddressMapper> {
    private final Provider<? extends app.masterdata.usecase.GetCountry> p0Provider;

    public RalbelorInvoiceAddressMapper_Factory(Provider<? extends app.masterdata.usecase.GetCountry> p0Provider) {
        this.p0Provider = p0Provider;
    }

    @Override
    public RalbelorInvoiceAddressMapper get() {
        return newInstance(p0Provider.get());
    }

    public static RalbelorInvoiceAddressMapper_Factory create(Provider<? extends app.masterdata.usecase.GetCountry> p0Provider) {
        return new RalbelorInvoiceAddressMapper_Factory(p0Provider);
    }

    public static RalbelorInvoiceAddressMapper newInstance(app.masterdata.usecase.GetCountry p0) {
        return new RalbelorInvoiceAddressMapper(p0);
    }
}
