// Stand-in for ObjectBox's Box (objectbox-java 4.0.3) on Arm machines, where its JNI library is
// not served (objectbox-linux holds the x64 library only): the entities of one class, kept in
// memory by id. put runs the generated cursor's put, which assigns the id (a new one for id 0) and
// writes it back into the entity; an entity put with the id of a stored one replaces it.
// Compiled only under the objectbox-arm profile (pom.xml); x86 builds use the served classes.
package io.objectbox;

import io.objectbox.query.QueryBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.TreeMap;

import javax.annotation.Nullable;

public class Box<T> {

    private final BoxStore store;
    private final Class<T> entityClass;
    private final TreeMap<Long, T> entities = new TreeMap<>();
    private long lastId;

    Box(BoxStore store, Class<T> entityClass) {
        this.store = store;
        this.entityClass = entityClass;
    }

    synchronized long assignId(long id) {
        if (id == 0) {
            return ++lastId;
        }
        lastId = Math.max(lastId, id);
        return id;
    }

    public synchronized List<T> getAll() {
        return new ArrayList<>(entities.values());
    }

    public synchronized long put(T entity) {
        try (Cursor<T> cursor = new Transaction(store, 0, 0).createCursor(entityClass)) {
            long id = cursor.put(entity);
            entities.put(id, entity);
            return id;
        }
    }

    public synchronized void put(@Nullable Collection<T> entities) {
        if (entities == null) {
            return;
        }
        for (T entity : entities) {
            put(entity);
        }
    }

    public void putBatched(@Nullable Collection<T> entities, int batchSize) {
        put(entities);
    }

    public synchronized void removeAll() {
        entities.clear();
    }

    public QueryBuilder<T> query() {
        return new QueryBuilder<>(this, 0, store.getEntityInfo(entityClass).getEntityName());
    }

    public Class<T> getEntityClass() {
        return entityClass;
    }
}
