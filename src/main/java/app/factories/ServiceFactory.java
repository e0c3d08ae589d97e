package app.factories;

import app.clock.WallClock;
import dagger.internal.Factory;

/**
 * Only the factory is shared. Every get() or create() builds a new WallClock.
 */
public final class ServiceFactory implements Factory<WallClock> {
    public static ServiceFactory getInstance() {
        return SingletonHolder.getInstance();
    }

    public static WallClock create() {
        return new WallClock();
    }

    @Override
    public WallClock get() {
        return create();
    }

    /**
     * instance is built once, when getInstance first loads this holder class.
     */
    private static final class SingletonHolder {
        private static final ServiceFactory instance = new ServiceFactory();

        static ServiceFactory getInstance() {
            return instance;
        }
    }
}
