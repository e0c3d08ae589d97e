/*
 * ObjectBox cursor for CountryContentEntity, created for a transaction and cursor handle by the
 * nested Factory; put() writes the json string and timestamp with the entity id in one collect
 * call and copies the resulting id back into the entity.
 */
package com.ralretia.app.openbox.model;

import io.objectbox.internal.CursorFactory;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

/**
 * Cursor for {@link CountryContentEntity}.
 *
 * @see Cursor
 */
public final class CountryContentEntityCursor extends Cursor<CountryContentEntity> {


  static final class Factory implements CursorFactory<CountryContentEntity> {
    @Override
    public Cursor<CountryContentEntity> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
      return new CountryContentEntityCursor(tx, cursorHandle, boxStoreForEntities);
    }
  }

  private static final CountryContentEntityInfo.EntityIdGetter idProperty = CountryContentEntityInfo.idGetter;

  /**
   * idIndex holds the timestamp property's id, not the entity id.
   */
  private final static int idIndex = CountryContentEntityInfo.timeStampProperty.id;

  private final static int stringIndex = CountryContentEntityInfo.jsonProperty.id;

  public CountryContentEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, CountryContentEntityInfo.INSTANCE, boxStore);
  }

  @Override
  public final long getId(CountryContentEntity entity) {
    return idProperty.getId(entity);
  }

  @Override
  public final long put(CountryContentEntity entity) {
    String json = entity.getJson();
    // A null json gets property id 0, so the collect call skips it.
    int jsonIndex = json != null ? stringIndex : 0;

    long pk = entity.getId();

    // Flags 3 = 1 (first) | 2 (complete), so this one call both opens and finishes the put.
    long newPk = collect313311(cursor, pk, 3,
            jsonIndex, json, 0, null, 0, null,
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
