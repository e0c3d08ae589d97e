package app.gson;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsonProvider2 implements Factory<Gson> {
    private final GsonProvider module;

    public GsonProvider2(GsonProvider module) {
        this.module = module;
    }

    @Override
    public Gson get() {
        return provideGson(module);
    }

    /**
     * The Gson from createGson is passed through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static Gson provideGson(GsonProvider instance) {
        return Preconditions.checkNotNullFromProvides(instance.createGson());
    }
}
