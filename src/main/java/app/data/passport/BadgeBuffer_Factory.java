package app.data.passport;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for BadgeBuffer, in the form of the generated factories beside it: each get() builds a new
 * instance from the current values of its providers.
 */
public final class BadgeBuffer_Factory implements Factory<BadgeBuffer> {

    @Override
    public BadgeBuffer get() {
        return newInstance();
    }

    public static BadgeBuffer_Factory create() {
        return new BadgeBuffer_Factory();
    }

    public static BadgeBuffer newInstance() {
        return new BadgeBuffer();
    }
}
