package com.ralretia.app.openbox.reservation.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

/**
 * Static description of ReservationContentEntity: name, class, id getter, cursor factory and its
 * four properties.
 */
public final class ReservationContentEntityInfo implements EntityInfo<ReservationContentEntity> {
    public static final Class<ReservationContentEntity> entityClass;
    public static final y41.a_2<ReservationContentEntity> cursorFactory;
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
    public String b1() {
        // The name is a literal, so it does not follow a rename of the Java class.
        return "ReservationContentEntity";
    }

    @Override
    public Class<ReservationContentEntity> Z() {
        return entityClass;
    }

    @Override
    public y41.b_2<ReservationContentEntity> G0() {
        return idGetter;
    }

    @Override
    public y41.a_2<ReservationContentEntity> l0() {
        return cursorFactory;
    }

    @Override
    public Property<ReservationContentEntity>[] W() {
        return allProperties;
    }

    static {
        entityClass = ReservationContentEntity.class;
        cursorFactory = new ReservationContentEntityCursor.ReservationContentCursorFactory();
        idGetter = new ReservationContentIdGetter();
        // Must run before the Property fields are built, since each takes instance as its first
        // argument; moved lower, they would receive null.
        instance = new ReservationContentEntityInfo();
        // The first number matches the position in allProperties (0 to 3); only id is flagged
        // true.
        idProperty = new Property(instance, 0, 1, Long.TYPE, "id", true, "id");
        reservationCodeProperty = new Property(instance, 1, 2, String.class, "reservationCode");
        timeStampProperty = new Property(instance, 2, 3, Long.TYPE, "timeStamp");
        jsonProperty = new Property(instance, 3, 4, String.class, "json");
        // Order must match the first number given to each Property above.
        allProperties = new Property[]{idProperty, reservationCodeProperty, timeStampProperty, jsonProperty};
        // The same object as idProperty, not a copy.
        primaryKey = idProperty;
    }

    static final class ReservationContentIdGetter implements y41.b_2<ReservationContentEntity> {
        ReservationContentIdGetter() {
        }
    }
}
