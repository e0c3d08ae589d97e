package profile2;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for GetProfile, in the form of the generated factories beside it: each get() builds a new
 * instance from the current values of its providers.
 */
public final class GetProfile_Factory implements Factory<GetProfile> {
    private final Provider<? extends app.profile2.ProfileRepository> p0Provider;
    private final Provider<? extends app.auth.state.LoggedInObserver> p1Provider;

    public GetProfile_Factory(Provider<? extends app.profile2.ProfileRepository> p0Provider, Provider<? extends app.auth.state.LoggedInObserver> p1Provider) {
        this.p0Provider = p0Provider;
        this.p1Provider = p1Provider;
    }

    @Override
    public GetProfile get() {
        return newInstance(p0Provider.get(), p1Provider.get());
    }

    public static GetProfile_Factory create(Provider<? extends app.profile2.ProfileRepository> p0Provider, Provider<? extends app.auth.state.LoggedInObserver> p1Provider) {
        return new GetProfile_Factory(p0Provider, p1Provider);
    }

    public static GetProfile newInstance(app.profile2.ProfileRepository p0, app.auth.state.LoggedInObserver p1) {
        return new GetProfile(p0, p1);
    }
}
