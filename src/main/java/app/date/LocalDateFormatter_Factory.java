package app.date;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for LocalDateFormatter, in the form of the generated factories beside it: each get() builds a new
 * instance from the current values of its providers.
 */
public final class LocalDateFormatter_Factory implements Factory<LocalDateFormatter> {

    @Override
    public LocalDateFormatter get() {
        return newInstance();
    }

    public static LocalDateFormatter_Factory create() {
        return new LocalDateFormatter_Factory();
    }

    public static LocalDateFormatter newInstance() {
        return new LocalDateFormatter();
    }
}
