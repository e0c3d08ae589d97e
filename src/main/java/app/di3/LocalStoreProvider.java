package app.di3;

import android.content.Context;

import app.localization.LocalizationHelper;
import inject.BindingFactory;
import inject.NullChecks;
import provision.ValueSource;

/**
 * Built from a Context, whereas most providers here take an Application.
 */
public final class LocalStoreProvider implements BindingFactory<LocalizationHelper>{
    private final AndroidSystemModule module;

    private final ValueSource<Context> contextProvider;

    public LocalStoreProvider(AndroidSystemModule module,
                              ValueSource<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    /**
     * The Context is read from contextProvider on each get(), and each call asks the module again.
     */
    @Override
    public LocalizationHelper get() {
        return provideLocalStore(module, contextProvider.get());
    }

    public static LocalStoreProvider create(AndroidSystemModule module,
                                            ValueSource<Context> contextProvider) {
        return new LocalStoreProvider(module, contextProvider);
    }

    /**
     * This static path works without an instance, and its result is checked by
     * NullChecks.requireFromModule.
     */
    public static LocalizationHelper provideLocalStore(AndroidSystemModule module, Context context) {
        return NullChecks.requireFromModule(module.provideLocalStore(context));
    }
}
