// Stand-in for ObjectBox's BoxStore (objectbox-java 4.0.3) on Arm machines, where its JNI library
// is not served (objectbox-linux holds the x64 library only): the store keeps one in-memory Box
// per entity that the builder named, for as long as the process runs.
// Compiled only under the objectbox-arm profile (pom.xml); x86 builds use the served classes.
package io.objectbox;

import java.util.HashMap;
import java.util.Map;

public class BoxStore {

    private final Map<Class<?>, EntityInfo<?>> entityInfos = new HashMap<>();
    private final Map<Class<?>, Box<?>> boxes = new HashMap<>();

    BoxStore(BoxStoreBuilder builder) {
        for (EntityInfo<?> info : builder.entityInfoList) {
            entityInfos.put(info.getEntityClass(), info);
        }
    }

    @SuppressWarnings("unchecked")
    <T> EntityInfo<T> getEntityInfo(Class<T> entityClass) {
        EntityInfo<T> info = (EntityInfo<T>) entityInfos.get(entityClass);
        if (info == null) {
            throw new IllegalArgumentException(entityClass + " is not a known entity");
        }
        return info;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> Box<T> boxFor(Class<T> entityClass) {
        Box<T> box = (Box<T>) boxes.get(entityClass);
        if (box == null) {
            getEntityInfo(entityClass);
            box = new Box<>(this, entityClass);
            boxes.put(entityClass, box);
        }
        return box;
    }
}
