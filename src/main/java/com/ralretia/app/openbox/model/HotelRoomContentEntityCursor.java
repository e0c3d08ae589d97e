/*
 * ObjectBox cursor for HotelRoomContentEntity, created for a transaction and cursor handle by the
 * nested Factory. put() collects the json string list in a first call, then the hotel code,
 * timestamp and id in a completing call, and copies the resulting id into the entity.
 */
package com.ralretia.app.openbox.model;

import io.objectbox.internal.CursorFactory;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import java.util.List;

/**
 * Cursor for {@link HotelRoomContentEntity}.
 *
 * @see Cursor
 */
public final class HotelRoomContentEntityCursor extends Cursor<HotelRoomContentEntity> {


  static final class Factory implements CursorFactory<HotelRoomContentEntity> {
    @Override
    public Cursor<HotelRoomContentEntity> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
      return new HotelRoomContentEntityCursor(tx, cursorHandle, boxStoreForEntities);
    }
  }

  private static final HotelRoomContentEntityInfo.EntityIdGetter idProperty = HotelRoomContentEntityInfo.idGetter;

  /**
   * idIndex holds the timestamp property's id; the entity id comes from idProperty.
   */
  private final static int idIndex = HotelRoomContentEntityInfo.timeStampProperty.id;

  private final static int stringIndex = HotelRoomContentEntityInfo.hotelCodeProperty.id;

  private final static int listIndex = HotelRoomContentEntityInfo.jsonProperty.id;

  public HotelRoomContentEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, HotelRoomContentEntityInfo.INSTANCE, boxStore);
  }

  @Override
  public final long getId(HotelRoomContentEntity entity) {
    return idProperty.getId(entity);
  }

  @Override
  public final long put(HotelRoomContentEntity entity) {
    List<String> json = entity.getJson();
    // A null list or string is sent with property id 0, so that slot is skipped.
    int jsonIndex = json != null ? listIndex : 0;

    String hotelCode = entity.getHotelCode();
    int stringIndex1 = hotelCode != null ? stringIndex : 0;

    long pk = entity.getId();



    // Flag 1 opens the put with key 0; it must come before the call below, whose flag 2 and real
    // id complete the object.
    collectStringList(cursor, 0, 1,
            jsonIndex, json);

    long __assignedLongId2 = collect313311(cursor, pk, 2,
            stringIndex1, hotelCode, 0, null, 0, null,
            0, null, idIndex, entity.getTimeStamp(),
            0, 0,
            0, 0,
            0, 0,
            0, 0, 0, 0,
            0, 0, 0, 0);

    long newPk = __assignedLongId2;

    // The returned id is written back so later puts of this entity reuse it.
    entity.setId(newPk);

    return newPk;
  }
}
