/*
 * Maps HotelDetailsContentEntity to an ObjectBox entity with id, hotelCode, timeStamp and json
 * fields. The static fields are filled in two stages: field initializers create the factory, id
 * getter, INSTANCE and entity class, and then the static block creates each Property, the
 * allProperties array and the primary key alias. The getters only return these fields or fixed
 * values. The library uses them to create cursors, read ids and know the entity's name and number.
 */
package com.ralretia.app.openbox.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class HotelDetailsContentEntityInfo implements EntityInfo<HotelDetailsContentEntity> {
    public static final CursorFactory<HotelDetailsContentEntity> cursorFactory = new HotelDetailsContentEntityCursor.Factory();
    static final EntityIdGetter idGetter = new EntityIdGetter();
    /**
     * Must be non-null before the static block, whose Property constructors all receive this
     * object as their owning entity.
     */
    public static final HotelDetailsContentEntityInfo INSTANCE = new HotelDetailsContentEntityInfo();
    public static final Class<HotelDetailsContentEntity> entityClass = HotelDetailsContentEntity.class;
    public static final Property<HotelDetailsContentEntity>[] allProperties;
    public static final Property<HotelDetailsContentEntity> hotelCodeProperty;
    public static final Property<HotelDetailsContentEntity> idProperty;
    public static final Property<HotelDetailsContentEntity> jsonProperty;
    public static final Property<HotelDetailsContentEntity> primaryKeyProperty;
    public static final Property<HotelDetailsContentEntity> timeStampProperty;

    static final class EntityIdGetter implements IdGetter<HotelDetailsContentEntity> {
        @Override
        public long getId(HotelDetailsContentEntity object) {
            // Delegates to the entity's getter, so the value reported to ObjectBox is whatever id
            // the object currently holds.
            return object.getId();
        }
    }

    @Override
    public CursorFactory<HotelDetailsContentEntity> getCursorFactory() {
        return cursorFactory;
    }

    @Override
    public IdGetter<HotelDetailsContentEntity> getIdGetter() {
        return idGetter;
    }

    @Override
    public Property<HotelDetailsContentEntity>[] getAllProperties() {
        return allProperties;
    }

    @Override
    public Class<HotelDetailsContentEntity> getEntityClass() {
        return entityClass;
    }

    @Override
    public String getEntityName() {
        return "HotelDetailsContentEntity";
    }

    @Override
    public String getDbName() {
        // Returns the same string as getEntityName, so the model name and the stored name match.
        return "HotelDetailsContentEntity";
    }

    @Override
    public int getEntityId() {
        // Entity id 5 in the model; this value has to stay unique among the entity info classes.
        return 5;
    }

    @Override
    public Property<HotelDetailsContentEntity> getIdProperty() {
        return primaryKeyProperty;
    }

    static {
        // Ordinal 0 and property id 1; true plus the database name "id" identify it as the primary
        // id property.
        idProperty = new Property(INSTANCE, 0, 1, Long.TYPE, "id", true, "id");
        // hotelCode is a String property at ordinal 1 with property id 2.
        hotelCodeProperty = new Property(INSTANCE, 1, 2, String.class, "hotelCode");
        timeStampProperty = new Property(INSTANCE, 2, 3, Long.TYPE, "timeStamp");
        // json is stored as a String at ordinal 3 with property id 4.
        jsonProperty = new Property(INSTANCE, 3, 4, String.class, "json");
        // The array follows ordinals 0 to 3; a reordered array would put each Property at an index
        // that no longer matches its ordinal.
        allProperties = new Property[]{idProperty, hotelCodeProperty, timeStampProperty, jsonProperty};
        // Points to the same object as idProperty, so both names refer to one Property.
        primaryKeyProperty = idProperty;
    }
}
