/*
 * ObjectBox cursor for FaqContentEntity, created for a transaction and cursor handle by the nested
 * Factory; put() writes the hotel code, json and timestamp with the entity id in one collect call
 * and stores the returned id on the entity.
 */
package com.ralretia.app.openbox.model;

import io.objectbox.internal.CursorFactory;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

/**
 * Cursor for {@link FaqContentEntity}.
 *
 * @see Cursor
 */
public final class FaqContentEntityCursor extends Cursor<FaqContentEntity> {


  static final class Factory implements CursorFactory<FaqContentEntity> {
    @Override
    public Cursor<FaqContentEntity> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
      return new FaqContentEntityCursor(tx, cursorHandle, boxStoreForEntities);
    }
  }

  private static final FaqContentEntityInfo.EntityIdGetter idProperty = FaqContentEntityInfo.idGetter;

  /**
   * idIndex is the timestamp property's id; the entity id goes through idProperty.
   */
  private final static int idIndex = FaqContentEntityInfo.timeStampProperty.id;

  private final static int stringIndex = FaqContentEntityInfo.hotelCodeProperty.id;

  private final static int string2Index = FaqContentEntityInfo.jsonProperty.id;

  public FaqContentEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, FaqContentEntityInfo.INSTANCE, boxStore);
  }

  @Override
  public final long getId(FaqContentEntity entity) {
    return idProperty.getId(entity);
  }

  @Override
  public final long put(FaqContentEntity entity) {
    String hotelCode = entity.getHotelCode();
    // Each null string is paired with property id 0, so the collect call leaves that slot out.
    int stringIndex1 = hotelCode != null ? stringIndex : 0;
    String json = entity.getJson();
    int stringIndex3 = json != null ? string2Index : 0;
    long pk = entity.getId();

    // Flags 3 combine first (1) and complete (2), so no earlier collect call is needed.
    long newPk = collect313311(cursor, pk, 3,
            stringIndex1, hotelCode, stringIndex3, json, 0, null,
            0, null, idIndex, entity.getTimeStamp(),
            0, 0,
            0, 0,
            0, 0,
            0, 0, 0, 0,
            0, 0, 0, 0);

    entity.setId(newPk);
    return newPk;
  }
}
