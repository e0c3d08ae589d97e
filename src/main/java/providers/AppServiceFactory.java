/*
 * Returns a fresh AppService on each get call. It shares one factory instance through getInstance;
 * a nested holder class creates that instance lazily on first use.
 */
package providers;

public final class AppServiceFactory implements j31.b_2<AppService> {
    public static AppService newInstance() {
        return new AppService();
    }

    @Override
    public AppService get() {
        return newInstance();
    }

    public static AppServiceFactory getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static final class SingletonHolder {
        private static final AppServiceFactory INSTANCE = new AppServiceFactory();
    }
}
