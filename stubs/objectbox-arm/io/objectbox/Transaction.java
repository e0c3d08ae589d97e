// Stand-in for ObjectBox's Transaction (objectbox-java 4.0.3) on Arm machines, where its JNI
// library is not served (objectbox-linux holds the x64 library only): the in-memory store needs no
// transaction, so this only opens the generated cursors that assign the ids of put entities.
// Compiled only under the objectbox-arm profile (pom.xml); x86 builds use the served classes.
package io.objectbox;

import java.io.Closeable;

public class Transaction implements Closeable {

    private final BoxStore store;

    public Transaction(BoxStore store, long transaction, int initialCommitCount) {
        this.store = store;
    }

    public <T> Cursor<T> createCursor(Class<T> entityClass) {
        EntityInfo<T> info = store.getEntityInfo(entityClass);
        return info.getCursorFactory().createCursor(this, Cursor.open(store.boxFor(entityClass)), store);
    }

    public BoxStore getStore() {
        return store;
    }

    @Override
    public void close() {
    }
}
