package reservation.mapper;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for PaymentSessionRequestFactory, in the form of the generated factories beside it: each get() builds a new
 * instance from the current values of its providers.
 */
public final class PaymentSessionRequestFactory_Factory implements Factory<PaymentSessionRequestFactory> {

    @Override
    public PaymentSessionRequestFactory get() {
        return newInstance();
    }

    public static PaymentSessionRequestFactory_Factory create() {
        return new PaymentSessionRequestFactory_Factory();
    }

    public static PaymentSessionRequestFactory newInstance() {
        return new PaymentSessionRequestFactory();
    }
}
