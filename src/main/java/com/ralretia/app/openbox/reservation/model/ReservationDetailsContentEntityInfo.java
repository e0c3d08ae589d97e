/*
 * Describes ReservationDetailsContentEntity to ObjectBox: its entity and database names, its fixed
 * entity id, its four properties and the primary key, together with the cursor factory and id
 * getter the store uses. Everything is created once in the static block and held in static fields.
 * Those fields are shared with ReservationDetailsContentEntityCursor, whose own static block reads
 * the property ids from here.
 */
package com.ralretia.app.openbox.reservation.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class ReservationDetailsContentEntityInfo implements EntityInfo<ReservationDetailsContentEntity> {
    public static final Class<ReservationDetailsContentEntity> entityClass;
    public static final CursorFactory<ReservationDetailsContentEntity> cursorFactory;
    static final ReservationDetailsContentIdGetter idGetter;
    public static final ReservationDetailsContentEntityInfo instance;
    public static final Property<ReservationDetailsContentEntity> idProperty;
    public static final Property<ReservationDetailsContentEntity> reservationCodeProperty;
    public static final Property<ReservationDetailsContentEntity> timeStampProperty;
    public static final Property<ReservationDetailsContentEntity> jsonProperty;
    public static final Property<ReservationDetailsContentEntity>[] allProperties;
    public static final Property<ReservationDetailsContentEntity> primaryKey;

    public ReservationDetailsContentEntityInfo() {
    }

    @Override
    public String getEntityName() {
        return "ReservationDetailsContentEntity";
    }

    @Override
    public Class<ReservationDetailsContentEntity> getEntityClass() {
        return entityClass;
    }

    @Override
    public IdGetter<ReservationDetailsContentEntity> getIdGetter() {
        return idGetter;
    }

    @Override
    public CursorFactory<ReservationDetailsContentEntity> getCursorFactory() {
        return cursorFactory;
    }

    @Override
    public Property<ReservationDetailsContentEntity>[] getAllProperties() {
        return allProperties;
    }

    @Override
    public String getDbName() {
        return "ReservationDetailsContentEntity";
    }

    @Override
    public int getEntityId() {
        // Fixed id of this entity type; ReservationContentEntity uses 12, so the two stay apart.
        return 13;
    }

    @Override
    public Property<ReservationDetailsContentEntity> getIdProperty() {
        return primaryKey;
    }

    static {
        entityClass = ReservationDetailsContentEntity.class;
        cursorFactory = new ReservationDetailsContentEntityCursor.ReservationDetailsContentCursorFactory();
        idGetter = new ReservationDetailsContentIdGetter();
        // instance is created before the properties because each Property is bound to it; the
        // second and third arguments give the property's position in allProperties (0 to 3) and
        // its property id (1 to 4).
        instance = new ReservationDetailsContentEntityInfo();
        idProperty = new Property(instance, 0, 1, Long.TYPE, "id", true, "id");
        reservationCodeProperty = new Property(instance, 1, 2, String.class, "reservationCode");
        timeStampProperty = new Property(instance, 2, 3, Long.TYPE, "timeStamp");
        jsonProperty = new Property(instance, 3, 4, String.class, "json");
        // allProperties lists the four properties in the order of their positions, 0 to 3.
        allProperties = new Property[]{idProperty, reservationCodeProperty, timeStampProperty, jsonProperty};
        // primaryKey is the same object as idProperty and is what getIdProperty returns.
        primaryKey = idProperty;
    }

    /**
     * The cursor's getId reads ids through this getter, which returns the entity's own id field.
     */
    static final class ReservationDetailsContentIdGetter implements IdGetter<ReservationDetailsContentEntity> {
        ReservationDetailsContentIdGetter() {
        }

        @Override
        public long getId(ReservationDetailsContentEntity object) {
            return object.getId();
        }
    }
}
