package app.passport;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for CodeMapper, in the form of the generated factories beside it: each get() builds a new
 * instance from the current values of its providers.
 */
public final class CodeMapper_Factory implements Factory<CodeMapper> {

    @Override
    public CodeMapper get() {
        return newInstance();
    }

    public static CodeMapper_Factory create() {
        return new CodeMapper_Factory();
    }

    public static CodeMapper newInstance() {
        return new CodeMapper();
    }
}
