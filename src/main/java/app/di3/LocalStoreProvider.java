/*
 * Supplies a Play Core ReviewManager: get() passes the Context from the injected provider through
 * the static provideLocalStore to AndroidSystemModule.provideReviewManager, and a null result
 * raises an exception.
 */
package app.di3;

import android.content.Context;

import com.google.android.play.core.review.ReviewManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LocalStoreProvider implements Factory<ReviewManager>{
    private final AndroidSystemModule module;

    private final Provider<Context> contextProvider;

    public LocalStoreProvider(AndroidSystemModule module,
                              Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public ReviewManager get() {
        // The context is read from its provider on each call and no manager is cached, so repeated
        // get() calls each reach the module.
        return provideLocalStore(module, contextProvider.get());
    }

    public static LocalStoreProvider create(AndroidSystemModule module,
                                            Provider<Context> contextProvider) {
        return new LocalStoreProvider(module, contextProvider);
    }

    /**
     * This static path works without an instance, and its result is checked by
     * Preconditions.checkNotNullFromProvides.
     */
    public static ReviewManager provideLocalStore(AndroidSystemModule module, Context context) {
        return Preconditions.checkNotNullFromProvides(module.provideReviewManager(context));
    }
}
