/*
 * Describes MunicipalityContentEntity to ObjectBox with three fields: id, timeStamp and json.
 * timeStampProperty and jsonProperty are built by field initializers right after INSTANCE. The
 * static block, which runs after all field initializers, creates idProperty and then builds
 * allProperties in ordinal order. The getters return these static objects, along with the cursor
 * factory and the id getter that the library needs to write entities and read their ids.
 */
package com.ralretia.app.openbox.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class MunicipalityContentEntityInfo implements EntityInfo<MunicipalityContentEntity> {
    public static final CursorFactory<MunicipalityContentEntity> cursorFactory = new MunicipalityContentEntityCursor.Factory();
    static final EntityIdGetter idGetter = new EntityIdGetter();
    /**
     * Declared above jsonProperty and timeStampProperty, so it is already set when their
     * initializers pass it to Property.
     */
    public static final MunicipalityContentEntityInfo INSTANCE = new MunicipalityContentEntityInfo();
    public static final Class<MunicipalityContentEntity> entityClass = MunicipalityContentEntity.class;
    public static final Property<MunicipalityContentEntity>[] allProperties;
    public static final Property<MunicipalityContentEntity> idProperty;
    /**
     * Ordinal 2 and property id 3; it is built by a field initializer, before the static block.
     */
    public static final Property<MunicipalityContentEntity> jsonProperty = new Property(INSTANCE, 2, 3, String.class, "json");
    public static final Property<MunicipalityContentEntity> primaryKeyProperty;
    /**
     * Ordinal 1 and property id 2, so it sits between id and json in allProperties.
     */
    public static final Property<MunicipalityContentEntity> timeStampProperty = new Property(INSTANCE, 1, 2, Long.TYPE, "timeStamp");

    static final class EntityIdGetter implements IdGetter<MunicipalityContentEntity> {
        @Override
        public long getId(MunicipalityContentEntity object) {
            // Gives ObjectBox the entity's current long id.
            return object.getId();
        }
    }

    @Override
    public CursorFactory<MunicipalityContentEntity> getCursorFactory() {
        return cursorFactory;
    }

    @Override
    public IdGetter<MunicipalityContentEntity> getIdGetter() {
        return idGetter;
    }

    @Override
    public Property<MunicipalityContentEntity>[] getAllProperties() {
        return allProperties;
    }

    @Override
    public Class<MunicipalityContentEntity> getEntityClass() {
        return entityClass;
    }

    @Override
    public String getEntityName() {
        return "MunicipalityContentEntity";
    }

    @Override
    public String getDbName() {
        return "MunicipalityContentEntity";
    }

    @Override
    public int getEntityId() {
        // Entity id 9 in the model; changing it would break the link between this class and its
        // stored data.
        return 9;
    }

    @Override
    public Property<MunicipalityContentEntity> getIdProperty() {
        return primaryKeyProperty;
    }

    static {
        // Ordinal 0 with property id 1, marked as the id property with database name "id".
        idProperty = new Property(INSTANCE, 0, 1, Long.TYPE, "id", true, "id");
        // Uses the two properties set by field initializers plus idProperty, listed in ordinal
        // order 0, 1, 2.
        allProperties = new Property[]{idProperty, timeStampProperty, jsonProperty};
        // Set last, so getIdProperty returns the initialized idProperty.
        primaryKeyProperty = idProperty;
    }
}
