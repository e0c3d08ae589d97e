/*
 * Dagger Factory that, on each get(), takes the current Context from its provider and passes it to
 * the BoxStoreProvider module's getBoxStore. Whether that returns a new or a shared store is
 * decided by getBoxStore.
 */
package app.objectbox;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.objectbox.BoxStore;

import javax.inject.Provider;

/**
 * Supplies the BoxStore of BoxStoreProvider, built from a Context.
 */
public final class BoxStoreProviderFactory implements Factory<BoxStore> {
    private final BoxStoreProvider module;
    private final Provider<Context> contextProvider;

    public BoxStoreProviderFactory(BoxStoreProvider module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public BoxStore get() {
        return provideBoxStore(module, contextProvider.get());
    }

    public static BoxStoreProviderFactory create(BoxStoreProvider module, Provider<Context> contextProvider) {
        return new BoxStoreProviderFactory(module, contextProvider);
    }

    public static BoxStore provideBoxStore(BoxStoreProvider instance, Context context) {
        // checkNotNullFromProvides throws if getBoxStore returns null, so a missing store fails at
        // injection rather than at first use.
        return Preconditions.checkNotNullFromProvides(instance.getBoxStore(context));
    }
}
