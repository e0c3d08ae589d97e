/*
 * Describes ReservationContentEntity to ObjectBox: its names, its fixed entity id, its four
 * properties and which one is the primary key, plus the cursor factory and id getter the store
 * uses. All of it is built once in the static block and kept in static fields.
 * ReservationContentEntityCursor also reads those fields when it initialises.
 */
package com.ralretia.app.openbox.reservation.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class ReservationContentEntityInfo implements EntityInfo<ReservationContentEntity> {
    public static final Class<ReservationContentEntity> entityClass;
    public static final CursorFactory<ReservationContentEntity> cursorFactory;
    static final ReservationContentIdGetter idGetter;
    public static final ReservationContentEntityInfo instance;
    public static final Property<ReservationContentEntity> idProperty;
    public static final Property<ReservationContentEntity> reservationCodeProperty;
    public static final Property<ReservationContentEntity> timeStampProperty;
    public static final Property<ReservationContentEntity> jsonProperty;
    public static final Property<ReservationContentEntity>[] allProperties;
    public static final Property<ReservationContentEntity> primaryKey;

    public ReservationContentEntityInfo() {
    }

    @Override
    public String getEntityName() {
        return "ReservationContentEntity";
    }

    @Override
    public Class<ReservationContentEntity> getEntityClass() {
        return entityClass;
    }

    @Override
    public IdGetter<ReservationContentEntity> getIdGetter() {
        return idGetter;
    }

    @Override
    public CursorFactory<ReservationContentEntity> getCursorFactory() {
        return cursorFactory;
    }

    @Override
    public Property<ReservationContentEntity>[] getAllProperties() {
        return allProperties;
    }

    @Override
    public String getDbName() {
        return "ReservationContentEntity";
    }

    @Override
    public int getEntityId() {
        // Fixed id of this entity type; ReservationDetailsContentEntity uses 13, so the two stay
        // distinct.
        return 12;
    }

    @Override
    public Property<ReservationContentEntity> getIdProperty() {
        return primaryKey;
    }

    static {
        entityClass = ReservationContentEntity.class;
        cursorFactory = new ReservationContentEntityCursor.ReservationContentCursorFactory();
        idGetter = new ReservationContentIdGetter();
        // instance is created before the properties because each Property is bound to it; the
        // second and third arguments give the property's position in allProperties (0 to 3) and
        // its property id (1 to 4).
        instance = new ReservationContentEntityInfo();
        idProperty = new Property(instance, 0, 1, Long.TYPE, "id", true, "id");
        reservationCodeProperty = new Property(instance, 1, 2, String.class, "reservationCode");
        timeStampProperty = new Property(instance, 2, 3, Long.TYPE, "timeStamp");
        jsonProperty = new Property(instance, 3, 4, String.class, "json");
        allProperties = new Property[]{idProperty, reservationCodeProperty, timeStampProperty, jsonProperty};
        // primaryKey is the same object as idProperty and is what getIdProperty returns.
        primaryKey = idProperty;
    }

    /**
     * The cursor's getId reads ids through this getter, which returns the entity's own id field.
     */
    static final class ReservationContentIdGetter implements IdGetter<ReservationContentEntity> {
        ReservationContentIdGetter() {
        }

        @Override
        public long getId(ReservationContentEntity object) {
            return object.getId();
        }
    }
}
