/*
 * ObjectBox cursor for HotelDetailsContentEntity, built for a given transaction and cursor handle
 * by the nested Factory. put() sends the hotel code, json and timestamp with the current id in one
 * collect call and writes the id the store returns back into the entity.
 */
package com.ralretia.app.openbox.model;

import io.objectbox.internal.CursorFactory;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

/**
 * Cursor for {@link HotelDetailsContentEntity}.
 *
 * @see Cursor
 */
public final class HotelDetailsContentEntityCursor extends Cursor<HotelDetailsContentEntity> {


  static final class Factory implements CursorFactory<HotelDetailsContentEntity> {
    @Override
    public Cursor<HotelDetailsContentEntity> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
      return new HotelDetailsContentEntityCursor(tx, cursorHandle, boxStoreForEntities);
    }
  }

  private static final HotelDetailsContentEntityInfo.EntityIdGetter idProperty = HotelDetailsContentEntityInfo.idGetter;

  /**
   * Although named idIndex, this is the timestamp property's id; the entity id is read through
   * idProperty.
   */
  private final static int idIndex = HotelDetailsContentEntityInfo.timeStampProperty.id;

  private final static int stringIndex = HotelDetailsContentEntityInfo.hotelCodeProperty.id;

  private final static int string2Index = HotelDetailsContentEntityInfo.jsonProperty.id;

  public HotelDetailsContentEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, HotelDetailsContentEntityInfo.INSTANCE, boxStore);
  }

  @Override
  public final long getId(HotelDetailsContentEntity entity) {
    return idProperty.getId(entity);
  }

  @Override
  public final long put(HotelDetailsContentEntity entity) {
    String hotelCode = entity.getHotelCode();
    int stringIndex1 = hotelCode != null ? stringIndex : 0;
    String json = entity.getJson();
    // Null strings are sent with property id 0, so the store writes no value for them.
    int stringIndex3 = json != null ? string2Index : 0;
    long pk = entity.getId();

    // Flags 3 = first (1) plus complete (2): the whole object goes in this single call.
    long newPk = collect313311(cursor, pk, 3,
            stringIndex1, hotelCode, stringIndex3, json, 0, null,
            0, null, idIndex, entity.getTimeStamp(),
            0, 0,
            0, 0,
            0, 0,
            0, 0, 0, 0,
            0, 0, 0, 0);

    // Storing the returned id keeps the entity tied to its row for later puts.
    entity.setId(newPk);
    return newPk;
  }
}
