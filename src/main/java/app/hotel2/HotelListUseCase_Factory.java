package app.hotel2;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for HotelListUseCase, in the form of the generated factories beside it: each get() builds a new
 * instance from the current values of its providers.
 */
public final class HotelListUseCase_Factory implements Factory<HotelListUseCase> {
    private final Provider<? extends loyalty.codes.CitizenCodeRepository> p0Provider;

    public HotelListUseCase_Factory(Provider<? extends loyalty.codes.CitizenCodeRepository> p0Provider) {
        this.p0Provider = p0Provider;
    }

    @Override
    public HotelListUseCase get() {
        return newInstance(p0Provider.get());
    }

    public static HotelListUseCase_Factory create(Provider<? extends loyalty.codes.CitizenCodeRepository> p0Provider) {
        return new HotelListUseCase_Factory(p0Provider);
    }

    public static HotelListUseCase newInstance(loyalty.codes.CitizenCodeRepository p0) {
        return new HotelListUseCase(p0);
    }
}
