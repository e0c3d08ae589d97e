/*
 * Describes ProfileContentEntity to ObjectBox with id, timeStamp and json fields. The static block
 * creates each Property with its ordinal and property id, then gathers them in allProperties and
 * sets the primary key to idProperty. INSTANCE is created earlier among the field initializers, so
 * it is ready for those constructors. ProfileContentEntityCursor reads jsonProperty.id,
 * timeStampProperty.id and idGetter from here when it is initialized, and put depends on those
 * values.
 */
package com.ralretia.app.openbox.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class ProfileContentEntityInfo implements EntityInfo<ProfileContentEntity> {
    /**
     * Holds the factory that creates ProfileContentEntityCursor instances for the library.
     */
    public static final CursorFactory<ProfileContentEntity> cursorFactory = new ProfileContentEntityCursor.Factory();
    static final EntityIdGetter idGetter = new EntityIdGetter();
    /**
     * Created before the static block, because every Property built there takes this instance as
     * its owner.
     */
    public static final ProfileContentEntityInfo INSTANCE = new ProfileContentEntityInfo();
    public static final Class<ProfileContentEntity> entityClass = ProfileContentEntity.class;
    public static final Property<ProfileContentEntity>[] allProperties;
    public static final Property<ProfileContentEntity> idProperty;
    public static final Property<ProfileContentEntity> jsonProperty;
    public static final Property<ProfileContentEntity> primaryKeyProperty;
    public static final Property<ProfileContentEntity> timeStampProperty;

    static final class EntityIdGetter implements IdGetter<ProfileContentEntity> {
        @Override
        public long getId(ProfileContentEntity object) {
            // Also used by ProfileContentEntityCursor.getId, which reads the same static idGetter
            // field.
            return object.getId();
        }
    }

    @Override
    public CursorFactory<ProfileContentEntity> getCursorFactory() {
        return cursorFactory;
    }

    @Override
    public IdGetter<ProfileContentEntity> getIdGetter() {
        return idGetter;
    }

    @Override
    public Property<ProfileContentEntity>[] getAllProperties() {
        return allProperties;
    }

    @Override
    public Class<ProfileContentEntity> getEntityClass() {
        return entityClass;
    }

    @Override
    public String getEntityName() {
        return "ProfileContentEntity";
    }

    @Override
    public String getDbName() {
        return "ProfileContentEntity";
    }

    @Override
    public int getEntityId() {
        // Entity id 10 in the model; it must not clash with the numbers used by the other entity
        // info classes.
        return 10;
    }

    @Override
    public Property<ProfileContentEntity> getIdProperty() {
        return primaryKeyProperty;
    }

    static {
        // Ordinal 0 and property id 1; true and "id" identify the id property.
        idProperty = new Property(INSTANCE, 0, 1, Long.TYPE, "id", true, "id");
        // Property id 2, which the cursor copies into timeStampId and passes in its put call.
        timeStampProperty = new Property(INSTANCE, 1, 2, Long.TYPE, "timeStamp");
        // Property id 3, which the cursor uses as jsonId when the json value is not null.
        jsonProperty = new Property(INSTANCE, 2, 3, String.class, "json");
        // Ordinals 0 to 2 in order, matching each Property's index in the array.
        allProperties = new Property[]{idProperty, timeStampProperty, jsonProperty};
        // getIdProperty hands this to the library; it only refers to idProperty after the line
        // above has run.
        primaryKeyProperty = idProperty;
    }
}
