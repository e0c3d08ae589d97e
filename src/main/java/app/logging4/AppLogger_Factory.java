package app.logging4;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for AppLogger, in the form of the generated factories beside it: each get() builds a new
 * instance from the current values of its providers.
 */
public final class AppLogger_Factory implements Factory<AppLogger> {

    @Override
    public AppLogger get() {
        return newInstance();
    }

    public static AppLogger_Factory create() {
        return new AppLogger_Factory();
    }

    public static AppLogger newInstance() {
        return new AppLogger();
    }
}
