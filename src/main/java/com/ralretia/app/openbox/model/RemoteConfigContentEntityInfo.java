/*
 * Gives ObjectBox the metadata for RemoteConfigContentEntity, which stores id, timeStamp and json.
 * The static block builds the three Property objects with consecutive ordinals and property ids,
 * then allProperties and the primary key alias. INSTANCE is created earlier, when the field
 * initializers run. RemoteConfigContentEntityCursor reads the json and timeStamp property ids and
 * idGetter from this class, so changing them changes what its put call writes.
 */
package com.ralretia.app.openbox.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class RemoteConfigContentEntityInfo implements EntityInfo<RemoteConfigContentEntity> {
    /**
     * Holds the factory that the library uses to create RemoteConfigContentEntityCursor instances.
     */
    public static final CursorFactory<RemoteConfigContentEntity> cursorFactory = new RemoteConfigContentEntityCursor.Factory();
    static final EntityIdGetter idGetter = new EntityIdGetter();
    /**
     * Must be set before the static block, which passes it to every Property constructor.
     */
    public static final RemoteConfigContentEntityInfo INSTANCE = new RemoteConfigContentEntityInfo();
    public static final Class<RemoteConfigContentEntity> entityClass = RemoteConfigContentEntity.class;
    public static final Property<RemoteConfigContentEntity>[] allProperties;
    public static final Property<RemoteConfigContentEntity> idProperty;
    public static final Property<RemoteConfigContentEntity> jsonProperty;
    public static final Property<RemoteConfigContentEntity> primaryKeyProperty;
    public static final Property<RemoteConfigContentEntity> timeStampProperty;

    static final class EntityIdGetter implements IdGetter<RemoteConfigContentEntity> {
        @Override
        public long getId(RemoteConfigContentEntity object) {
            // Also reached from RemoteConfigContentEntityCursor.getId through the shared static
            // idGetter.
            return object.getId();
        }
    }

    @Override
    public CursorFactory<RemoteConfigContentEntity> getCursorFactory() {
        return cursorFactory;
    }

    @Override
    public IdGetter<RemoteConfigContentEntity> getIdGetter() {
        return idGetter;
    }

    @Override
    public Property<RemoteConfigContentEntity>[] getAllProperties() {
        return allProperties;
    }

    @Override
    public Class<RemoteConfigContentEntity> getEntityClass() {
        return entityClass;
    }

    @Override
    public String getEntityName() {
        return "RemoteConfigContentEntity";
    }

    @Override
    public String getDbName() {
        return "RemoteConfigContentEntity";
    }

    @Override
    public int getEntityId() {
        // Entity id 11 in the model; the other info classes use 1 through 10.
        return 11;
    }

    @Override
    public Property<RemoteConfigContentEntity> getIdProperty() {
        return primaryKeyProperty;
    }

    static {
        // Ordinal 0 and property id 1, flagged as the id property with database name "id".
        idProperty = new Property(INSTANCE, 0, 1, Long.TYPE, "id", true, "id");
        // Property id 2, which the cursor caches as timeStampId.
        timeStampProperty = new Property(INSTANCE, 1, 2, Long.TYPE, "timeStamp");
        // Property id 3, which the cursor caches as jsonId and passes only when json is not null.
        jsonProperty = new Property(INSTANCE, 2, 3, String.class, "json");
        // Listed in ordinal order 0 to 2, so each array index equals the Property's ordinal.
        allProperties = new Property[]{idProperty, timeStampProperty, jsonProperty};
        // Assigned after idProperty so that getIdProperty returns a set reference.
        primaryKeyProperty = idProperty;
    }
}
