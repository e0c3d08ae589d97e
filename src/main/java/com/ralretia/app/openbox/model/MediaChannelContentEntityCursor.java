/*
 * ObjectBox cursor for MediaChannelContentEntity, created for a transaction and cursor handle by
 * the nested Factory. put() writes the hotel code, media id, json and timestamp with the entity id
 * in one collect call, filling all three string slots, and copies the returned id into the entity.
 */
package com.ralretia.app.openbox.model;

import io.objectbox.internal.CursorFactory;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

/**
 * Cursor for {@link MediaChannelContentEntity}.
 *
 * @see Cursor
 */
public final class MediaChannelContentEntityCursor extends Cursor<MediaChannelContentEntity> {


  static final class Factory implements CursorFactory<MediaChannelContentEntity> {
    @Override
    public Cursor<MediaChannelContentEntity> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
      return new MediaChannelContentEntityCursor(tx, cursorHandle, boxStoreForEntities);
    }
  }

  private static final MediaChannelContentEntityInfo.EntityIdGetter idProperty = MediaChannelContentEntityInfo.idGetter;

  /**
   * idIndex is the timestamp property's id; the entity id is read through idProperty.
   */
  private final static int idIndex = MediaChannelContentEntityInfo.timeStampProperty.id;

  private final static int stringIndex = MediaChannelContentEntityInfo.hotelCodeProperty.id;

  private final static int string1Index = MediaChannelContentEntityInfo.mediaIdProperty.id;

  private final static int string2Index = MediaChannelContentEntityInfo.jsonProperty.id;

  public MediaChannelContentEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, MediaChannelContentEntityInfo.INSTANCE, boxStore);
  }

  @Override
  public final long getId(MediaChannelContentEntity entity) {
    return idProperty.getId(entity);
  }

  @Override
  public final long put(MediaChannelContentEntity entity) {
    String hotelCode = entity.getHotelCode();
    int stringIndex1 = hotelCode != null ? stringIndex : 0;
    String mediaId = entity.getMediaId();
    // Null strings get property id 0, so collect313311 skips those slots; for example, a null
    // mediaId sends id 0 and null in the second slot.
    int stringIndex2 = mediaId != null ? string1Index : 0;
    String json = entity.getJson();
    int stringIndex3 = json != null ? string2Index : 0;
    long pk = entity.getId();

    // Flags 3 = first (1) | complete (2): the whole object goes in this one call.
    long newPk = collect313311(cursor, pk, 3,
            stringIndex1, hotelCode, stringIndex2, mediaId, stringIndex3, json,
            0, null, idIndex, entity.getTimeStamp(),
            0, 0,
            0, 0,
            0, 0,
            0, 0, 0, 0,
            0, 0, 0, 0);

    // Writing the id back lets a later put of this entity target the same stored object.
    entity.setId(newPk);
    return newPk;
  }
}
