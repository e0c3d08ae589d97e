/*
 * Writes ProfileContentEntity objects into ObjectBox. The nested Factory creates a cursor for a
 * given transaction and native handle, and put sends the entity's id, json and timeStamp in one
 * native collect call. put then stores the id returned by that call back into the entity. The
 * property ids used by put are copied from ProfileContentEntityInfo when this class is
 * initialized, so that class's static fields are read first.
 */
package com.ralretia.app.openbox.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class ProfileContentEntityCursor extends Cursor<ProfileContentEntity> {
    private static final int jsonId;
    private static final ProfileContentEntityInfo.EntityIdGetter idGetter;
    private static final int timeStampId;

    static {
        // Caches the property ids, 3 for json and 2 for timeStamp, so put does not look up the
        // Property objects on every write.
        jsonId = ProfileContentEntityInfo.jsonProperty.id;
        timeStampId = ProfileContentEntityInfo.timeStampProperty.id;
        idGetter = ProfileContentEntityInfo.idGetter;
    }

    public ProfileContentEntityCursor(Transaction transaction, long cursorHandle, BoxStore boxStore) {
        super(transaction, cursorHandle, ProfileContentEntityInfo.INSTANCE, boxStore);
    }

    /**
     * An instance of this class is held in ProfileContentEntityInfo.cursorFactory; the library
     * calls createCursor with the transaction and native handle.
     */
    static final class Factory implements CursorFactory<ProfileContentEntity> {
        @Override
        public Cursor<ProfileContentEntity> createCursor(Transaction transaction, long cursorHandle, BoxStore boxStore) {
            return new ProfileContentEntityCursor(transaction, cursorHandle, boxStore);
        }
    }

    @Override
    protected long getId(ProfileContentEntity entity) {
        // Uses the same id getter that the info class exposes, so both paths read the id the same
        // way.
        return idGetter.getId(entity);
    }

    @Override
    public long put(ProfileContentEntity profileContentEntity) {
        String json = profileContentEntity.getJson();
        // A property id of 0 marks an unused slot, so a null json is left out of the write rather
        // than passed as a value.
        int jsonPropertyId = json != null ? jsonId : 0;
        // Writes the json and timeStamp properties in one native call and returns the stored id
        long id = Cursor.collect313311(this.cursor, profileContentEntity.getId(), 3, jsonPropertyId, json, 0, null, 0, null, 0, null, timeStampId, profileContentEntity.getTimeStamp(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0.0f, 0, 0.0d);
        // Copies the returned id into the entity, so after a put the object holds the id it is
        // stored under.
        profileContentEntity.setId(id);
        return id;
    }
}
