/*
 * Writes ReservationDetailsContentEntity objects into an ObjectBox store through a cursor opened
 * inside a transaction. Property ids and the id getter are copied once from
 * ReservationDetailsContentEntityInfo in the static block. put hands them to the store with the
 * entity's values in one native call, then copies the returned id back onto the entity.
 */
package com.ralretia.app.openbox.reservation.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class ReservationDetailsContentEntityCursor extends Cursor<ReservationDetailsContentEntity> {
    private static final ReservationDetailsContentEntityInfo.ReservationDetailsContentIdGetter idGetter;
    private static final int reservationCodeId;
    private static final int timeStampId;
    private static final int jsonId;

    public ReservationDetailsContentEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ReservationDetailsContentEntityInfo.instance, boxStore);
    }

    @Override
    protected long getId(ReservationDetailsContentEntity entity) {
        return idGetter.getId(entity);
    }

    @Override
    public long put(ReservationDetailsContentEntity entity) {
        String reservationCode = entity.getReservationCode();
        // A null reservationCode is sent with property id 0 rather than its own id, leaving that
        // slot unused so no value is stored; json below follows the same rule.
        int __id1 = reservationCode != null ? reservationCodeId : 0;

        String json = entity.getJson();
        int __id2 = json != null ? jsonId : 0;
        long id = Cursor.collect313311(cursor, entity.getId(), 3, __id1, reservationCode, __id2, json, 0, null, 0, null, timeStampId, entity.getTimeStamp(), 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // After this, an entity that was saved with id 0 holds the id the store assigned, so
        // saving it again updates that record rather than adding a new one.
        entity.setId(id);
        return id;
    }

    static {
        idGetter = ReservationDetailsContentEntityInfo.idGetter;
        reservationCodeId = ReservationDetailsContentEntityInfo.reservationCodeProperty.id;
        timeStampId = ReservationDetailsContentEntityInfo.timeStampProperty.id;
        jsonId = ReservationDetailsContentEntityInfo.jsonProperty.id;
    }

    static final class ReservationDetailsContentCursorFactory implements CursorFactory<ReservationDetailsContentEntity> {
        public ReservationDetailsContentCursorFactory() {
        }

        @Override
        public Cursor<ReservationDetailsContentEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ReservationDetailsContentEntityCursor(tx, cursor, boxStore);
        }
    }
}
