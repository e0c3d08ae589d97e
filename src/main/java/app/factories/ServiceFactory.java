package app.factories;

import inject.BindingFactory;

/**
 * Only the factory is shared. Every get() or create() builds a new Clock2.
 */
public final class ServiceFactory implements BindingFactory<Clock2> {
    public static ServiceFactory getInstance() {
        return SingletonHolder.getInstance();
    }

    public static Clock2 create() {
        return new Clock2();
    }

    @Override
    public Clock2 get() {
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
