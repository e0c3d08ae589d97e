/*
 * Registers FaqContentEntity with ObjectBox by describing four stored fields: id, hotelCode,
 * timeStamp and json. The static block builds these Property objects in ordinal order, then
 * collects them in allProperties and marks idProperty as the primary key. INSTANCE is created
 * earlier among the field initializers, so it is non-null when the block passes it to each
 * Property. The cursor factory and id getter are handed to the library unchanged.
 */
package com.ralretia.app.openbox.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class FaqContentEntityInfo implements EntityInfo<FaqContentEntity> {
    public static final CursorFactory<FaqContentEntity> cursorFactory = new FaqContentEntityCursor.Factory();
    static final EntityIdGetter idGetter = new EntityIdGetter();
    /**
     * Initialized before the static block runs, which is required because every Property built
     * there receives this instance.
     */
    public static final FaqContentEntityInfo INSTANCE = new FaqContentEntityInfo();
    public static final Class<FaqContentEntity> entityClass = FaqContentEntity.class;
    public static final Property<FaqContentEntity>[] allProperties;
    public static final Property<FaqContentEntity> hotelCodeProperty;
    public static final Property<FaqContentEntity> idProperty;
    public static final Property<FaqContentEntity> jsonProperty;
    public static final Property<FaqContentEntity> primaryKeyProperty;
    public static final Property<FaqContentEntity> timeStampProperty;

    static final class EntityIdGetter implements IdGetter<FaqContentEntity> {
        @Override
        public long getId(FaqContentEntity object) {
            // Supplies the entity's long id to ObjectBox; the entity's own getter is the single
            // source of that value.
            return object.getId();
        }
    }

    @Override
    public CursorFactory<FaqContentEntity> getCursorFactory() {
        return cursorFactory;
    }

    @Override
    public IdGetter<FaqContentEntity> getIdGetter() {
        return idGetter;
    }

    @Override
    public Property<FaqContentEntity>[] getAllProperties() {
        return allProperties;
    }

    @Override
    public Class<FaqContentEntity> getEntityClass() {
        return entityClass;
    }

    @Override
    public String getEntityName() {
        return "FaqContentEntity";
    }

    @Override
    public String getDbName() {
        return "FaqContentEntity";
    }

    @Override
    public int getEntityId() {
        // Entity id 3 in the model; changing it would make the model disagree with any data
        // already stored under this number.
        return 3;
    }

    @Override
    public Property<FaqContentEntity> getIdProperty() {
        return primaryKeyProperty;
    }

    static {
        // Ordinal 0 with property id 1; true and "id" mark it as the id column.
        idProperty = new Property(INSTANCE, 0, 1, Long.TYPE, "id", true, "id");
        hotelCodeProperty = new Property(INSTANCE, 1, 2, String.class, "hotelCode");
        // Ordinal 2 and property id 3; each ordinal is one less than its property id throughout
        // this block.
        timeStampProperty = new Property(INSTANCE, 2, 3, Long.TYPE, "timeStamp");
        jsonProperty = new Property(INSTANCE, 3, 4, String.class, "json");
        // Indexes 0 to 3 match the ordinals given above, so a new field needs its ordinal and its
        // array position to agree.
        allProperties = new Property[]{idProperty, hotelCodeProperty, timeStampProperty, jsonProperty};
        // Assigned last so that getIdProperty never returns an unset field.
        primaryKeyProperty = idProperty;
    }
}
