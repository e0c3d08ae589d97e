/*
 * ObjectBox cursor for MediaMovieContentEntity; the nested Factory makes one for a transaction and
 * cursor handle. put() sends the hotel code, media id, json and timestamp with the entity id
 * through one collect call, using all three string slots, then writes the id the store returns
 * into the entity.
 */
package com.ralretia.app.openbox.model;

import io.objectbox.internal.CursorFactory;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

/**
 * Cursor for {@link MediaMovieContentEntity}.
 *
 * @see Cursor
 */
public final class MediaMovieContentEntityCursor extends Cursor<MediaMovieContentEntity> {


  static final class Factory implements CursorFactory<MediaMovieContentEntity> {
    @Override
    public Cursor<MediaMovieContentEntity> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
      return new MediaMovieContentEntityCursor(tx, cursorHandle, boxStoreForEntities);
    }
  }

  private static final MediaMovieContentEntityInfo.EntityIdGetter idProperty = MediaMovieContentEntityInfo.idGetter;

  /**
   * idIndex holds the timestamp property's id, while the entity id is read through idProperty.
   */
  private final static int idIndex = MediaMovieContentEntityInfo.timeStampProperty.id;

  private final static int stringIndex = MediaMovieContentEntityInfo.hotelCodeProperty.id;

  private final static int string1Index = MediaMovieContentEntityInfo.mediaIdProperty.id;

  private final static int string2Index = MediaMovieContentEntityInfo.jsonProperty.id;

  public MediaMovieContentEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, MediaMovieContentEntityInfo.INSTANCE, boxStore);
  }

  @Override
  public final long getId(MediaMovieContentEntity entity) {
    return idProperty.getId(entity);
  }

  @Override
  public final long put(MediaMovieContentEntity entity) {
    String hotelCode = entity.getHotelCode();
    int stringIndex1 = hotelCode != null ? stringIndex : 0;
    String mediaId = entity.getMediaId();
    // A null string is paired with property id 0 and so left out; with all three strings null,
    // only the timestamp is written.
    int stringIndex2 = mediaId != null ? string1Index : 0;
    String json = entity.getJson();
    int stringIndex3 = json != null ? string2Index : 0;
    long pk = entity.getId();

    // Flags 3 join first (1) and complete (2), so this single call writes the whole object.
    long newPk = collect313311(cursor, pk, 3,
            stringIndex1, hotelCode, stringIndex2, mediaId, stringIndex3, json,
            0, null, idIndex, entity.getTimeStamp(),
            0, 0,
            0, 0,
            0, 0,
            0, 0, 0, 0,
            0, 0, 0, 0);

    // Storing the returned id on the entity makes a repeated put address the same stored object.
    entity.setId(newPk);
    return newPk;
  }
}
