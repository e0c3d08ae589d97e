package app.checkin.data;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for CheckinStateStore, in the form of the generated factories beside it: each get() builds a new
 * instance from the current values of its providers.
 */
public final class CheckinStateStore_Factory implements Factory<CheckinStateStore> {
    private final Provider<? extends storage.KeyValueStore> p0Provider;
    private final Provider<? extends com.google.gson.Gson> p1Provider;

    public CheckinStateStore_Factory(Provider<? extends storage.KeyValueStore> p0Provider, Provider<? extends com.google.gson.Gson> p1Provider) {
        this.p0Provider = p0Provider;
        this.p1Provider = p1Provider;
    }

    @Override
    public CheckinStateStore get() {
        return newInstance(p0Provider.get(), p1Provider.get());
    }

    public static CheckinStateStore_Factory create(Provider<? extends storage.KeyValueStore> p0Provider, Provider<? extends com.google.gson.Gson> p1Provider) {
        return new CheckinStateStore_Factory(p0Provider, p1Provider);
    }

    public static CheckinStateStore newInstance(storage.KeyValueStore p0, com.google.gson.Gson p1) {
        return new CheckinStateStore(p0, p1);
    }
}
