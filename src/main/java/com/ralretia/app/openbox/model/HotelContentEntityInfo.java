/*
 * Makes HotelContentEntity known to ObjectBox through four static Property objects: id, hotelCode,
 * timeStamp and json. These are created in the static block after INSTANCE exists, because each
 * constructor takes the info instance. getAllProperties returns the full set, and getIdProperty
 * returns the primary key, which points to idProperty. cursorFactory creates the cursors that
 * store entities, while idGetter reads an entity's long id for the library.
 */
package com.ralretia.app.openbox.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class HotelContentEntityInfo implements EntityInfo<HotelContentEntity> {
    public static final CursorFactory<HotelContentEntity> cursorFactory = new HotelContentEntityCursor.Factory();
    static final EntityIdGetter idGetter = new EntityIdGetter();
    /**
     * Set up among the field initializers, which finish before the static block builds the
     * Property objects that reference it.
     */
    public static final HotelContentEntityInfo INSTANCE = new HotelContentEntityInfo();
    public static final Class<HotelContentEntity> entityClass = HotelContentEntity.class;
    public static final Property<HotelContentEntity>[] allProperties;
    public static final Property<HotelContentEntity> hotelCodeProperty;
    public static final Property<HotelContentEntity> idProperty;
    public static final Property<HotelContentEntity> jsonProperty;
    public static final Property<HotelContentEntity> primaryKeyProperty;
    public static final Property<HotelContentEntity> timeStampProperty;

    static final class EntityIdGetter implements IdGetter<HotelContentEntity> {
        @Override
        public long getId(HotelContentEntity object) {
            // Returns the entity's current id; the library reads it through this getter instead of
            // touching the field itself.
            return object.getId();
        }
    }

    @Override
    public CursorFactory<HotelContentEntity> getCursorFactory() {
        return cursorFactory;
    }

    @Override
    public IdGetter<HotelContentEntity> getIdGetter() {
        return idGetter;
    }

    @Override
    public Property<HotelContentEntity>[] getAllProperties() {
        return allProperties;
    }

    @Override
    public Class<HotelContentEntity> getEntityClass() {
        return entityClass;
    }

    @Override
    public String getEntityName() {
        // The name the model uses for this entity; getDbName below returns the same string as the
        // stored name.
        return "HotelContentEntity";
    }

    @Override
    public String getDbName() {
        return "HotelContentEntity";
    }

    @Override
    public int getEntityId() {
        // Entity id 4 in the model; the other info classes use different numbers, so the model can
        // tell the entities apart.
        return 4;
    }

    @Override
    public Property<HotelContentEntity> getIdProperty() {
        return primaryKeyProperty;
    }

    static {
        // First ordinal, 0, and property id 1; the true flag makes this the entity's id property.
        idProperty = new Property(INSTANCE, 0, 1, Long.TYPE, "id", true, "id");
        hotelCodeProperty = new Property(INSTANCE, 1, 2, String.class, "hotelCode");
        // timeStamp is a primitive long, passed as Long.TYPE rather than the boxed Long class.
        timeStampProperty = new Property(INSTANCE, 2, 3, Long.TYPE, "timeStamp");
        jsonProperty = new Property(INSTANCE, 3, 4, String.class, "json");
        // Ordinal order 0 to 3 is kept, so each Property's array index equals its ordinal.
        allProperties = new Property[]{idProperty, hotelCodeProperty, timeStampProperty, jsonProperty};
        // Must come after idProperty is assigned; getIdProperty hands this field to the library.
        primaryKeyProperty = idProperty;
    }
}
