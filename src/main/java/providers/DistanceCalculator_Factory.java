package providers;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for DistanceCalculator, in the form of the generated factories beside it: each get() builds a new
 * instance from the current values of its providers.
 */
public final class DistanceCalculator_Factory implements Factory<DistanceCalculator> {

    @Override
    public DistanceCalculator get() {
        return newInstance();
    }

    public static DistanceCalculator_Factory create() {
        return new DistanceCalculator_Factory();
    }

    public static DistanceCalculator newInstance() {
        return new DistanceCalculator();
    }
}
