/*
 * Supplies ObjectBox with the metadata for MediaMovieContentEntity, which stores id, hotelCode,
 * mediaId, timeStamp and json. The Property objects are created in the static block, in ordinal
 * order 0 to 4, after INSTANCE has been set by the field initializers. Each property id is one
 * more than its ordinal. allProperties collects the five Property objects, and primaryKeyProperty
 * aliases idProperty for getIdProperty, while cursorFactory and idGetter connect the library to
 * the cursor and to the entity's id.
 */
package com.ralretia.app.openbox.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class MediaMovieContentEntityInfo implements EntityInfo<MediaMovieContentEntity> {
    public static final CursorFactory<MediaMovieContentEntity> cursorFactory = new MediaMovieContentEntityCursor.Factory();
    static final EntityIdGetter idGetter = new EntityIdGetter();
    /**
     * Built before the static block, so every Property constructor there gets a non-null owner.
     */
    public static final MediaMovieContentEntityInfo INSTANCE = new MediaMovieContentEntityInfo();
    public static final Class<MediaMovieContentEntity> entityClass = MediaMovieContentEntity.class;
    public static final Property<MediaMovieContentEntity>[] allProperties;
    public static final Property<MediaMovieContentEntity> hotelCodeProperty;
    public static final Property<MediaMovieContentEntity> idProperty;
    public static final Property<MediaMovieContentEntity> jsonProperty;
    public static final Property<MediaMovieContentEntity> mediaIdProperty;
    public static final Property<MediaMovieContentEntity> primaryKeyProperty;
    public static final Property<MediaMovieContentEntity> timeStampProperty;

    static final class EntityIdGetter implements IdGetter<MediaMovieContentEntity> {
        @Override
        public long getId(MediaMovieContentEntity object) {
            // ObjectBox calls this to learn the entity's id; the value comes straight from the
            // entity.
            return object.getId();
        }
    }

    @Override
    public CursorFactory<MediaMovieContentEntity> getCursorFactory() {
        return cursorFactory;
    }

    @Override
    public IdGetter<MediaMovieContentEntity> getIdGetter() {
        return idGetter;
    }

    @Override
    public Property<MediaMovieContentEntity>[] getAllProperties() {
        return allProperties;
    }

    @Override
    public Class<MediaMovieContentEntity> getEntityClass() {
        return entityClass;
    }

    @Override
    public String getEntityName() {
        return "MediaMovieContentEntity";
    }

    @Override
    public String getDbName() {
        return "MediaMovieContentEntity";
    }

    @Override
    public int getEntityId() {
        // Entity id 8 in the model; it must stay unique among the entity info classes.
        return 8;
    }

    @Override
    public Property<MediaMovieContentEntity> getIdProperty() {
        return primaryKeyProperty;
    }

    static {
        // Ordinal 0, property id 1, flagged as the id property with database name "id".
        idProperty = new Property(INSTANCE, 0, 1, Long.TYPE, "id", true, "id");
        hotelCodeProperty = new Property(INSTANCE, 1, 2, String.class, "hotelCode");
        // String field at ordinal 2 and property id 3, placed between hotelCode and timeStamp.
        mediaIdProperty = new Property(INSTANCE, 2, 3, String.class, "mediaId");
        // timeStamp is a primitive long, at ordinal 3 and property id 4.
        timeStampProperty = new Property(INSTANCE, 3, 4, Long.TYPE, "timeStamp");
        jsonProperty = new Property(INSTANCE, 4, 5, String.class, "json");
        // The array follows the ordinals, so index n holds the Property built with ordinal n.
        allProperties = new Property[]{idProperty, hotelCodeProperty, mediaIdProperty, timeStampProperty, jsonProperty};
        // getIdProperty returns this alias, which must be set after idProperty.
        primaryKeyProperty = idProperty;
    }
}
