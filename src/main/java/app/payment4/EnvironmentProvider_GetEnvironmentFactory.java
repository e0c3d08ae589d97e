/*
 * Dagger factory that supplies the Adyen checkout Environment from the EnvironmentProvider module.
 * Each get() asks the module again. checkNotNullFromProvides throws if that result is null, so
 * null is never injected.
 */
package app.payment4;

import com.adyen.checkout.core.Environment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EnvironmentProvider_GetEnvironmentFactory implements Factory<Environment> {
    private final EnvironmentProvider module;

    public EnvironmentProvider_GetEnvironmentFactory(EnvironmentProvider module) {
        this.module = module;
    }

    @Override
    public Environment get() {
        return getEnvironment(module);
    }

    public static EnvironmentProvider_GetEnvironmentFactory create(EnvironmentProvider module) {
        return new EnvironmentProvider_GetEnvironmentFactory(module);
    }

    public static Environment getEnvironment(EnvironmentProvider module) {
        return Preconditions.checkNotNullFromProvides(module.getEnvironment());
    }
}
