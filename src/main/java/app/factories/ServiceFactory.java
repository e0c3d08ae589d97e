package app.factories;

import app.clock.SystemClock2;
import dagger.internal.Factory;

/**
 * Only the factory is shared. Every get() or create() builds a new SystemClock2.
 */
public final class ServiceFactory implements Factory<SystemClock2> {
    public static ServiceFactory getInstance() {
        return SingletonHolder.getInstance();
    }

    public static SystemClock2 create() {
        return new SystemClock2();
    }

    @Override
    public SystemClock2 get() {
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
