/*
 * Supplies RedpointPreferences to the graph, built from the Context that its provider returns at
 * each get().
 */
package app.eventqueue;

import dagger.internal.Factory;
import javax.inject.Provider;
import android.content.Context;

public final class RedpointPreferencesFactory implements Factory<RedpointPreferences> {
    private final Provider<Context> contextProvider;

    public RedpointPreferencesFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static RedpointPreferencesFactory create(Provider<Context> contextProvider) {
        return new RedpointPreferencesFactory(contextProvider);
    }

    public static RedpointPreferences newInstance(Context context) {
        return new RedpointPreferences(context);
    }

    @Override
    public RedpointPreferences get() {
        // No instance is cached here, so each get() constructs a new RedpointPreferences.
        return newInstance(contextProvider.get());
    }
}
