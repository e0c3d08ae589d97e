/*
 * Supplies a new TrackerSession on every get call, with no dependencies. getInstance returns one
 * shared factory, created lazily through a nested holder class.
 */
package app.analytics;

import dagger.internal.Factory;

public final class SimpleServiceProvider implements Factory<TrackerSession> {
    public static TrackerSession newInstance() {
        return new TrackerSession();
    }

    @Override
    public TrackerSession get() {
        return newInstance();
    }

    public static SimpleServiceProvider getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static final class SingletonHolder {
        private static final SimpleServiceProvider INSTANCE = new SimpleServiceProvider();
    }
}
