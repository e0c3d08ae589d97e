/*
 * Supplies RedpointVisitorAttributesMapper, which has no constructor arguments, to
 * RedpointVisitRequestMapperFactory. The factory itself is a single shared instance.
 */
package app.redpoint2;

import dagger.internal.Factory;

public final class VisitorAttributesMapperProvider implements Factory<RedpointVisitorAttributesMapper> {
    public static RedpointVisitorAttributesMapper newInstance() {
        return new RedpointVisitorAttributesMapper();
    }

    @Override
    public RedpointVisitorAttributesMapper get() {
        // Returns a new mapper on each call. The mapper has no fields, and its one method maps
        // only its argument.
        return newInstance();
    }

    public static VisitorAttributesMapperProvider create() {
        return InstanceHolder.INSTANCE;
    }

    private static final class InstanceHolder {
        private static final VisitorAttributesMapperProvider INSTANCE = new VisitorAttributesMapperProvider();
    }
}
