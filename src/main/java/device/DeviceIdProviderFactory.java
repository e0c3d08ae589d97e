/*
 * Returns a fresh DeviceIdProvider on each get call, using its no-argument constructor. One
 * factory instance is shared through getInstance.
 */
package device;

public final class DeviceIdProviderFactory implements dagger.internal.Factory<DeviceIdProvider> {
    public static DeviceIdProvider newInstance() {
        return new DeviceIdProvider();
    }

    @Override
    public DeviceIdProvider get() {
        return newInstance();
    }

    public static DeviceIdProviderFactory getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * This class loads only on the first getInstance call, so the shared instance is built once,
     * on first use, under JVM class initialization.
     */
    private static final class SingletonHolder {
        private static final DeviceIdProviderFactory INSTANCE = new DeviceIdProviderFactory();
    }
}
