/*
 * Supplies RedpointMetaDataMapper, which takes no dependencies, to the event mapper and visit
 * response mapper factories.
 */
package app.redpoint2;

import dagger.internal.Factory;

public final class MetaDataMapperProvider implements Factory<RedpointMetaDataMapper> {
    public static RedpointMetaDataMapper newInstance() {
        return new RedpointMetaDataMapper();
    }

    @Override
    public RedpointMetaDataMapper get() {
        return newInstance();
    }

    public static MetaDataMapperProvider create() {
        // Every create() returns the one shared factory, which is built when InstanceHolder is
        // first touched.
        return InstanceHolder.INSTANCE;
    }

    private static final class InstanceHolder {
        private static final MetaDataMapperProvider INSTANCE = new MetaDataMapperProvider();
    }
}
