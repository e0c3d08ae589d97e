/*
 * Builds GetTime objects around a TimeSource: get() reads the injected provider and passes the
 * result to newInstance, creating a new GetTime on every call.
 */
package app.factories;

import dagger.internal.Factory;
import javax.inject.Provider;
import time.TimeSource;

public final class DependencyFactory implements Factory<GetTime> {

    private final Provider<TimeSource> inputProvider;

    public DependencyFactory(Provider<TimeSource> inputProvider) {
        this.inputProvider = inputProvider;
    }

    public static DependencyFactory create(Provider<TimeSource> inputProvider) {
        return new DependencyFactory(inputProvider);
    }

    /**
     * Usable without a factory instance by code that already holds a TimeSource.
     */
    public static GetTime newInstance(TimeSource input) {
        return new GetTime(input);
    }

    @Override
    public GetTime get() {
        return newInstance(inputProvider.get());
    }

}
