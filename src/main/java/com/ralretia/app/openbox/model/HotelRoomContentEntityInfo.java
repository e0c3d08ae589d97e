/*
 * Describes HotelRoomContentEntity to ObjectBox with four properties: id, hotelCode, timeStamp and
 * json. Here json is declared with List as its Java type. The static block creates the Property
 * objects in ordinal order after INSTANCE is ready, then gathers them in allProperties and makes
 * idProperty the primary key. The cursor factory and id getter are shared static instances that
 * the library obtains through the getters.
 */
package com.ralretia.app.openbox.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import java.util.List;

public final class HotelRoomContentEntityInfo implements EntityInfo<HotelRoomContentEntity> {
    public static final CursorFactory<HotelRoomContentEntity> cursorFactory = new HotelRoomContentEntityCursor.Factory();
    static final EntityIdGetter idGetter = new EntityIdGetter();
    /**
     * Created before the static block, because every Property there needs this instance as its
     * first constructor argument.
     */
    public static final HotelRoomContentEntityInfo INSTANCE = new HotelRoomContentEntityInfo();
    public static final Class<HotelRoomContentEntity> entityClass = HotelRoomContentEntity.class;
    public static final Property<HotelRoomContentEntity>[] allProperties;
    public static final Property<HotelRoomContentEntity> hotelCodeProperty;
    public static final Property<HotelRoomContentEntity> idProperty;
    public static final Property<HotelRoomContentEntity> jsonProperty;
    public static final Property<HotelRoomContentEntity> primaryKeyProperty;
    public static final Property<HotelRoomContentEntity> timeStampProperty;

    static final class EntityIdGetter implements IdGetter<HotelRoomContentEntity> {
        @Override
        public long getId(HotelRoomContentEntity object) {
            // Lets ObjectBox read the entity's long id without knowing the entity's own accessor.
            return object.getId();
        }
    }

    @Override
    public CursorFactory<HotelRoomContentEntity> getCursorFactory() {
        return cursorFactory;
    }

    @Override
    public IdGetter<HotelRoomContentEntity> getIdGetter() {
        return idGetter;
    }

    @Override
    public Property<HotelRoomContentEntity>[] getAllProperties() {
        return allProperties;
    }

    @Override
    public Class<HotelRoomContentEntity> getEntityClass() {
        return entityClass;
    }

    @Override
    public String getEntityName() {
        return "HotelRoomContentEntity";
    }

    @Override
    public String getDbName() {
        return "HotelRoomContentEntity";
    }

    @Override
    public int getEntityId() {
        // Entity id 6 in the model; the other info classes return different values, and this one
        // must not collide with them.
        return 6;
    }

    @Override
    public Property<HotelRoomContentEntity> getIdProperty() {
        return primaryKeyProperty;
    }

    static {
        // Ordinal 0, property id 1, marked as the id property with the database name "id".
        idProperty = new Property(INSTANCE, 0, 1, Long.TYPE, "id", true, "id");
        hotelCodeProperty = new Property(INSTANCE, 1, 2, String.class, "hotelCode");
        // A primitive long at ordinal 2 with property id 3.
        timeStampProperty = new Property(INSTANCE, 2, 3, Long.TYPE, "timeStamp");
        // Declared with List as its Java type rather than String, unlike json in most of the other
        // shown entities; ordinal 3 and property id 4.
        jsonProperty = new Property(INSTANCE, 3, 4, List.class, "json");
        // Listed in ordinal order, so allProperties[3] is jsonProperty.
        allProperties = new Property[]{idProperty, hotelCodeProperty, timeStampProperty, jsonProperty};
        // Reuses idProperty as the key returned by getIdProperty; it is only valid after the line
        // that assigns idProperty.
        primaryKeyProperty = idProperty;
    }
}
