package app.profile.cache;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for ProfileContentMapper, in the form of the generated factories beside it: each get() builds a new
 * instance from the current values of its providers.
 */
public final class ProfileContentMapper_Factory implements Factory<ProfileContentMapper> {
    private final Provider<? extends com.google.gson.Gson> p0Provider;

    public ProfileContentMapper_Factory(Provider<? extends com.google.gson.Gson> p0Provider) {
        this.p0Provider = p0Provider;
    }

    @Override
    public ProfileContentMapper get() {
        return newInstance(p0Provider.get());
    }

    public static ProfileContentMapper_Factory create(Provider<? extends com.google.gson.Gson> p0Provider) {
        return new ProfileContentMapper_Factory(p0Provider);
    }

    public static ProfileContentMapper newInstance(com.google.gson.Gson p0) {
        return new ProfileContentMapper(p0);
    }
}
