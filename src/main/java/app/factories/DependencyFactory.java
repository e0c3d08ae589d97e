package app.factories;

import inject.BindingFactory;
import provision.ValueSource;
import time.TimeSource;

public final class DependencyFactory implements BindingFactory<GetTime> {

    private final ValueSource<TimeSource> inputProvider;

    public DependencyFactory(ValueSource<TimeSource> inputProvider) {
        this.inputProvider = inputProvider;
    }

    public static DependencyFactory create(ValueSource<TimeSource> inputProvider) {
        return new DependencyFactory(inputProvider);
    }

    public static GetTime newInstance(TimeSource input) {
        return new GetTime(input);
    }

    /**
     * Each call reads inputProvider again and wraps the result in a new GetTime. Nothing is
     * cached.
     */
    @Override
    public GetTime get() {
        return newInstance(inputProvider.get());
    }

}
