package app.date;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for DateParser, in the form of the generated factories beside it: each get() builds a new
 * instance from the current values of its providers.
 */
public final class DateParser_Factory implements Factory<DateParser> {

    @Override
    public DateParser get() {
        return newInstance();
    }

    public static DateParser_Factory create() {
        return new DateParser_Factory();
    }

    public static DateParser newInstance() {
        return new DateParser();
    }
}
