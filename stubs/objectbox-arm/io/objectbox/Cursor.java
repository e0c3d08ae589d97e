// Stand-in for ObjectBox's Cursor (objectbox-java 4.0.3) on Arm machines, where its JNI library
// is not served (objectbox-linux holds the x64 library only). The generated cursors' put hands
// the entity's values to the static collect methods; the Box stand-in keeps the entity object
// itself, so these only assign the id: the call that completes a put returns the given id, or
// the box's next one for an entity with id 0.
// Compiled only under the objectbox-arm profile (pom.xml); x86 builds use the served classes.
package io.objectbox;

import java.io.Closeable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import javax.annotation.Nullable;

public abstract class Cursor<T> implements Closeable {

    protected static final int PUT_FLAG_COMPLETE = 2;

    /** The box behind each open cursor handle, for the static collect methods. */
    private static final Map<Long, Box<?>> OPEN = new ConcurrentHashMap<>();
    private static final AtomicLong LAST_HANDLE = new AtomicLong();

    protected final Transaction tx;
    protected final long cursor;
    protected final EntityInfo<T> entityInfo;
    protected final BoxStore boxStoreForEntities;

    protected Cursor(Transaction tx, long cursor, EntityInfo<T> entityInfo, BoxStore boxStore) {
        this.tx = tx;
        this.cursor = cursor;
        this.entityInfo = entityInfo;
        this.boxStoreForEntities = boxStore;
    }

    static long open(Box<?> box) {
        long handle = LAST_HANDLE.incrementAndGet();
        OPEN.put(handle, box);
        return handle;
    }

    protected abstract long getId(T entity);

    public abstract long put(T entity);

    @Override
    public void close() {
        OPEN.remove(cursor);
    }

    private static long collect(long cursor, long id, int flags) {
        if ((flags & PUT_FLAG_COMPLETE) == 0) {
            return id;
        }
        return OPEN.get(cursor).assignId(id);
    }

    protected static long collect313311(long cursor, long keyIfComplete, int flags,
            int idStr1, @Nullable String valueStr1, int idStr2, @Nullable String valueStr2,
            int idStr3, @Nullable String valueStr3, int idBytes, @Nullable byte[] valueBytes,
            int idLong1, long valueLong1, int idLong2, long valueLong2, int idLong3, long valueLong3,
            int idInt1, int valueInt1, int idInt2, int valueInt2, int idInt3, int valueInt3,
            int idFloat, float valueFloat, int idDouble, double valueDouble) {
        return collect(cursor, keyIfComplete, flags);
    }

    protected static long collectStringList(long cursor, long keyIfComplete, int flags,
            int idStringList, @Nullable List<String> stringList) {
        return collect(cursor, keyIfComplete, flags);
    }
}
