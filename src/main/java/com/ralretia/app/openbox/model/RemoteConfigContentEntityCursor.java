/*
 * Stores RemoteConfigContentEntity objects through ObjectBox. The Factory creates a cursor for a
 * transaction and native handle, and put writes the json and timeStamp values with the entity's id
 * in a single native collect call. The property ids come from RemoteConfigContentEntityInfo in the
 * static block, so that class must be initialized before this one can write anything. After the
 * call, the id the store reports is written back into the entity.
 */
package com.ralretia.app.openbox.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class RemoteConfigContentEntityCursor extends Cursor<RemoteConfigContentEntity> {
    private static final int jsonId;
    private static final RemoteConfigContentEntityInfo.EntityIdGetter idGetter;
    private static final int timeStampId;

    static {
        // The cached ids are 3 for json and 2 for timeStamp, taken from the info class's Property
        // objects once at class load.
        jsonId = RemoteConfigContentEntityInfo.jsonProperty.id;
        timeStampId = RemoteConfigContentEntityInfo.timeStampProperty.id;
        idGetter = RemoteConfigContentEntityInfo.idGetter;
    }

    public RemoteConfigContentEntityCursor(Transaction transaction, long cursorHandle, BoxStore boxStore) {
        super(transaction, cursorHandle, RemoteConfigContentEntityInfo.INSTANCE, boxStore);
    }

    /**
     * RemoteConfigContentEntityInfo.cursorFactory holds an instance of this class and returns it
     * to the library, which calls createCursor.
     */
    static final class Factory implements CursorFactory<RemoteConfigContentEntity> {
        @Override
        public Cursor<RemoteConfigContentEntity> createCursor(Transaction transaction, long cursorHandle, BoxStore boxStore) {
            return new RemoteConfigContentEntityCursor(transaction, cursorHandle, boxStore);
        }
    }

    @Override
    protected long getId(RemoteConfigContentEntity entity) {
        // Shares the info class's id getter, so the cursor and the library read the id the same
        // way.
        return idGetter.getId(entity);
    }

    @Override
    public long put(RemoteConfigContentEntity remoteConfigContentEntity) {
        String json = remoteConfigContentEntity.getJson();
        // When json is null, its property id becomes 0, which leaves that string slot unused and
        // nothing is written for json.
        int jsonPropertyId = json != null ? jsonId : 0;
        // Writes the json and timeStamp properties in one native call and returns the stored id
        long id = Cursor.collect313311(this.cursor, remoteConfigContentEntity.getId(), 3, jsonPropertyId, json, 0, null, 0, null, 0, null, timeStampId, remoteConfigContentEntity.getTimeStamp(), 0, (long) 0, 0, (long) 0, 0, 0, 0, 0, 0, 0, 0, 0.0f, 0, 0.0d);
        // Writes the stored id back, so the caller's object holds the id that put returns.
        remoteConfigContentEntity.setId(id);
        return id;
    }
}
