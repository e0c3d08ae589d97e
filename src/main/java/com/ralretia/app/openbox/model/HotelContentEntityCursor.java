/*
 * ObjectBox cursor for HotelContentEntity; the nested Factory creates it for a transaction and
 * cursor handle. put() writes the hotel code, json and timestamp together with the id in a single
 * collect call, then records the returned id in the entity.
 */
package com.ralretia.app.openbox.model;

import io.objectbox.internal.CursorFactory;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

/**
 * Cursor for {@link HotelContentEntity}.
 *
 * @see Cursor
 */
public final class HotelContentEntityCursor extends Cursor<HotelContentEntity> {


  static final class Factory implements CursorFactory<HotelContentEntity> {
    @Override
    public Cursor<HotelContentEntity> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
      return new HotelContentEntityCursor(tx, cursorHandle, boxStoreForEntities);
    }
  }

  private static final HotelContentEntityInfo.EntityIdGetter idProperty = HotelContentEntityInfo.idGetter;

  /**
   * idIndex stores the timestamp property's id; idProperty reads the entity id.
   */
  private final static int idIndex = HotelContentEntityInfo.timeStampProperty.id;

  private final static int stringIndex = HotelContentEntityInfo.hotelCodeProperty.id;

  private final static int string2Index = HotelContentEntityInfo.jsonProperty.id;

  public HotelContentEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, HotelContentEntityInfo.INSTANCE, boxStore);
  }

  @Override
  public final long getId(HotelContentEntity entity) {
    return idProperty.getId(entity);
  }

  @Override
  public final long put(HotelContentEntity entity) {
    String hotelCode = entity.getHotelCode();
    // A null hotel code or json maps to property id 0, which makes collect313311 skip that value.
    int stringIndex1 = hotelCode != null ? stringIndex : 0;
    String json = entity.getJson();
    int stringIndex3 = json != null ? string2Index : 0;
    long pk = entity.getId();

    long newPk = collect313311(cursor, pk, 3,
            stringIndex1, hotelCode, stringIndex3, json, 0, null,
            0, null, idIndex, entity.getTimeStamp(),
            0, 0,
            0, 0,
            0, 0,
            0, 0, 0, 0,
            0, 0, 0, 0);

    // Keeping the returned id on the entity lets a later put address the same stored object.
    entity.setId(newPk);
    return newPk;
  }
}
