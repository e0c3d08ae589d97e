package app.reservation.mapping;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for PersonMapper, in the form of the generated factories beside it: each get() builds a new
 * instance from the current values of its providers.
 */
public final class PersonMapper_Factory implements Factory<PersonMapper> {

    @Override
    public PersonMapper get() {
        return newInstance();
    }

    public static PersonMapper_Factory create() {
        return new PersonMapper_Factory();
    }

    public static PersonMapper newInstance() {
        return new PersonMapper();
    }
}
