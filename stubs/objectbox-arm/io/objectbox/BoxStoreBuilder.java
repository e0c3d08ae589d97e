// Stand-in for ObjectBox's BoxStoreBuilder (objectbox-java 4.0.3) on Arm machines, where the
// JNI library that the served builder's build() loads is not served (objectbox-linux holds the
// x64 library only): collects the entities' EntityInfo and builds the in-memory BoxStore stand-in.
// Compiled only under the objectbox-arm profile (pom.xml); x86 builds use the served classes.
package io.objectbox;

import java.util.ArrayList;
import java.util.List;

public class BoxStoreBuilder {

    final List<EntityInfo<?>> entityInfoList = new ArrayList<>();

    /** The model names the entities' ids; the in-memory store needs only their EntityInfo. */
    public BoxStoreBuilder(byte[] model) {
    }

    /** The context gives the database directory; the in-memory store has none. */
    public BoxStoreBuilder androidContext(Object context) {
        return this;
    }

    public void entity(EntityInfo<?> entityInfo) {
        entityInfoList.add(entityInfo);
    }

    public BoxStore build() {
        return new BoxStore(this);
    }
}
