/*
 * ObjectBox cursor for MunicipalityContentEntity, created for a transaction and cursor handle by
 * the nested Factory; put() writes the json string and timestamp with the entity id in one collect
 * call and sets the returned id on the entity.
 */
package com.ralretia.app.openbox.model;

import io.objectbox.internal.CursorFactory;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

/**
 * Cursor for {@link MunicipalityContentEntity}.
 *
 * @see Cursor
 */
public final class MunicipalityContentEntityCursor extends Cursor<MunicipalityContentEntity> {


  static final class Factory implements CursorFactory<MunicipalityContentEntity> {
    @Override
    public Cursor<MunicipalityContentEntity> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
      return new MunicipalityContentEntityCursor(tx, cursorHandle, boxStoreForEntities);
    }
  }

  private static final MunicipalityContentEntityInfo.EntityIdGetter idProperty = MunicipalityContentEntityInfo.idGetter;

  /**
   * idIndex is the timestamp property's id; the entity id is read through idProperty.
   */
  private final static int idIndex = MunicipalityContentEntityInfo.timeStampProperty.id;

  private final static int stringIndex = MunicipalityContentEntityInfo.jsonProperty.id;

  public MunicipalityContentEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, MunicipalityContentEntityInfo.INSTANCE, boxStore);
  }

  @Override
  public final long getId(MunicipalityContentEntity entity) {
    return idProperty.getId(entity);
  }

  @Override
  public final long put(MunicipalityContentEntity entity) {
    String json = entity.getJson();
    // A null json is paired with property id 0, so the collect call skips that slot.
    int jsonIndex = json != null ? stringIndex : 0;

    long pk = entity.getId();

    // Flags 3 = 1 (first) | 2 (complete), so one call covers the whole put.
    long newPk = collect313311(cursor, pk, 3,
            jsonIndex, json, 0, null, 0, null,
            0, null, idIndex, entity.getTimeStamp(),
            0, 0,
            0, 0,
            0, 0,
            0, 0, 0, 0,
            0, 0, 0, 0);

    // Keeping the returned id on the entity lets later puts reach the same stored object.
    entity.setId(newPk);
    return newPk;
  }
}
