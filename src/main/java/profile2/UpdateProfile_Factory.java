package profile2;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for UpdateProfile, in the form of the generated factories beside it: each get() builds a new
 * instance from the current values of its providers.
 */
public final class UpdateProfile_Factory implements Factory<UpdateProfile> {
    private final Provider<? extends app.profile2.ProfileRepository> p0Provider;
    private final Provider<? extends profile2.GetProfile> p1Provider;

    public UpdateProfile_Factory(Provider<? extends app.profile2.ProfileRepository> p0Provider, Provider<? extends profile2.GetProfile> p1Provider) {
        this.p0Provider = p0Provider;
        this.p1Provider = p1Provider;
    }

    @Override
    public UpdateProfile get() {
        return newInstance(p0Provider.get(), p1Provider.get());
    }

    public static UpdateProfile_Factory create(Provider<? extends app.profile2.ProfileRepository> p0Provider, Provider<? extends profile2.GetProfile> p1Provider) {
        return new UpdateProfile_Factory(p0Provider, p1Provider);
    }

    public static UpdateProfile newInstance(app.profile2.ProfileRepository p0, profile2.GetProfile p1) {
        return new UpdateProfile(p0, p1);
    }
}
