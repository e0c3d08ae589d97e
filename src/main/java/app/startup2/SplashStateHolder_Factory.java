package app.startup2;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for SplashStateHolder, in the form of the generated factories beside it: each get() builds a new
 * instance from the current values of its providers.
 */
public final class SplashStateHolder_Factory implements Factory<SplashStateHolder> {

    @Override
    public SplashStateHolder get() {
        return newInstance();
    }

    public static SplashStateHolder_Factory create() {
        return new SplashStateHolder_Factory();
    }

    public static SplashStateHolder newInstance() {
        return new SplashStateHolder();
    }
}
