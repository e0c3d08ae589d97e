/*
 * Creates a new ReservationCodeCache on every get call. Every get call yields a separate cache,
 * while getInstance hands out one shared factory object.
 */
package device;

public final class ReservationCodeCacheFactory implements dagger.internal.Factory<ReservationCodeCache> {
    public static ReservationCodeCache newInstance() {
        return new ReservationCodeCache();
    }

    @Override
    public ReservationCodeCache get() {
        return newInstance();
    }

    public static ReservationCodeCacheFactory getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Loaded on first access only, so INSTANCE is created lazily and exactly once.
     */
    private static final class SingletonHolder {
        private static final ReservationCodeCacheFactory INSTANCE = new ReservationCodeCacheFactory();
    }
}
