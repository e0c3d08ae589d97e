/*
 * ObjectBox cursor for ArtContentEntity, created for a transaction and cursor handle by the nested
 * Factory. put() sends the json list first, then the hotel code, timestamp and id, and copies the
 * returned id into the entity.
 */
package com.ralretia.app.openbox.model;

import io.objectbox.internal.CursorFactory;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import java.util.List;

/**
 * Cursor for {@link ArtContentEntity}.
 *
 * @see Cursor
 */
public final class ArtContentEntityCursor extends Cursor<ArtContentEntity> {


  static final class Factory implements CursorFactory<ArtContentEntity> {
    @Override
    public Cursor<ArtContentEntity> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
      return new ArtContentEntityCursor(tx, cursorHandle, boxStoreForEntities);
    }
  }

  private static final ArtContentEntityInfo.EntityIdGetter idProperty = ArtContentEntityInfo.idGetter;

  /**
   * idIndex holds the timestamp property's id; the entity id itself is read through idProperty.
   */
  private final static int idIndex = ArtContentEntityInfo.timeStampProperty.id;

  private final static int stringIndex = ArtContentEntityInfo.hotelCodeProperty.id;

  private final static int listIndex = ArtContentEntityInfo.jsonProperty.id;

  public ArtContentEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, ArtContentEntityInfo.INSTANCE, boxStore);
  }

  @Override
  public final long getId(ArtContentEntity entity) {
    return idProperty.getId(entity);
  }

  @Override
  public final long put(ArtContentEntity entity) {
    List<String> json = entity.getJson();
    // A null value gets property id 0, which tells the collect call to skip that slot.
    int jsonIndex = json != null ? listIndex : 0;

    String hotelCode = entity.getHotelCode();
    int stringIndex1 = hotelCode != null ? stringIndex : 0;

    long pk = entity.getId();



    // Flag 1 marks this as the first call of the put, and key 0 leaves the object open; the next
    // call, with flag 2 and the real id, completes it.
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

    entity.setId(newPk);

    return newPk;
  }
}
