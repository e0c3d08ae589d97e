package app.hotel2;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for HotelDetailsUseCase, in the form of the generated factories beside it: each get() builds a new
 * instance from the current values of its providers.
 */
public final class HotelDetailsUseCase_Factory implements Factory<HotelDetailsUseCase> {
    private final Provider<? extends loyalty.codes.CitizenCodeRepository> p0Provider;

    public HotelDetailsUseCase_Factory(Provider<? extends loyalty.codes.CitizenCodeRepository> p0Provider) {
        this.p0Provider = p0Provider;
    }

    @Override
    public HotelDetailsUseCase get() {
        return newInstance(p0Provider.get());
    }

    public static HotelDetailsUseCase_Factory create(Provider<? extends loyalty.codes.CitizenCodeRepository> p0Provider) {
        return new HotelDetailsUseCase_Factory(p0Provider);
    }

    public static HotelDetailsUseCase newInstance(loyalty.codes.CitizenCodeRepository p0) {
        return new HotelDetailsUseCase(p0);
    }
}
