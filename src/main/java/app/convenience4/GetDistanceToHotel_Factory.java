package app.convenience4;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for GetDistanceToHotel, in the form of the generated factories beside it: each get() builds a new
 * instance from the current values of its providers.
 */
public final class GetDistanceToHotel_Factory implements Factory<GetDistanceToHotel> {
    private final Provider<? extends app.hotelLocation.HotelLocationRanker> p0Provider;

    public GetDistanceToHotel_Factory(Provider<? extends app.hotelLocation.HotelLocationRanker> p0Provider) {
        this.p0Provider = p0Provider;
    }

    @Override
    public GetDistanceToHotel get() {
        return newInstance(p0Provider.get());
    }

    public static GetDistanceToHotel_Factory create(Provider<? extends app.hotelLocation.HotelLocationRanker> p0Provider) {
        return new GetDistanceToHotel_Factory(p0Provider);
    }

    public static GetDistanceToHotel newInstance(app.hotelLocation.HotelLocationRanker p0) {
        return new GetDistanceToHotel(p0);
    }
}
