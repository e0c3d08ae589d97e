package app.convenience4;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for IsInHotel, in the form of the generated factories beside it: each get() builds a new
 * instance from the current values of its providers.
 */
public final class IsInHotel_Factory implements Factory<IsInHotel> {
    private final Provider<? extends app.convenience4.GetDistanceToHotel> p0Provider;
    private final Provider<? extends wifi.ConnectedToHotelWiFi> p1Provider;

    public IsInHotel_Factory(Provider<? extends app.convenience4.GetDistanceToHotel> p0Provider, Provider<? extends wifi.ConnectedToHotelWiFi> p1Provider) {
        this.p0Provider = p0Provider;
        this.p1Provider = p1Provider;
    }

    @Override
    public IsInHotel get() {
        return newInstance(p0Provider.get(), p1Provider.get());
    }

    public static IsInHotel_Factory create(Provider<? extends app.convenience4.GetDistanceToHotel> p0Provider, Provider<? extends wifi.ConnectedToHotelWiFi> p1Provider) {
        return new IsInHotel_Factory(p0Provider, p1Provider);
    }

    public static IsInHotel newInstance(app.convenience4.GetDistanceToHotel p0, wifi.ConnectedToHotelWiFi p1) {
        return new IsInHotel(p0, p1);
    }
}
