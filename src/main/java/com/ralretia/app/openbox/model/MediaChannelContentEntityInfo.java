/*
 * Defines the ObjectBox metadata for MediaChannelContentEntity with five stored fields: id,
 * hotelCode, mediaId, timeStamp and json. The static block creates each Property with a
 * consecutive ordinal and property id, then builds allProperties and sets the primary key alias to
 * idProperty. INSTANCE comes from a field initializer, so it exists before that block passes it to
 * every Property. The getters hand these static objects, the cursor factory and the id getter to
 * the library.
 */
package com.ralretia.app.openbox.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class MediaChannelContentEntityInfo implements EntityInfo<MediaChannelContentEntity> {
    public static final CursorFactory<MediaChannelContentEntity> cursorFactory = new MediaChannelContentEntityCursor.Factory();
    static final EntityIdGetter idGetter = new EntityIdGetter();
    /**
     * Must exist before the static block, since each Property below takes it as its owning entity
     * info.
     */
    public static final MediaChannelContentEntityInfo INSTANCE = new MediaChannelContentEntityInfo();
    public static final Class<MediaChannelContentEntity> entityClass = MediaChannelContentEntity.class;
    public static final Property<MediaChannelContentEntity>[] allProperties;
    public static final Property<MediaChannelContentEntity> hotelCodeProperty;
    public static final Property<MediaChannelContentEntity> idProperty;
    public static final Property<MediaChannelContentEntity> jsonProperty;
    public static final Property<MediaChannelContentEntity> mediaIdProperty;
    public static final Property<MediaChannelContentEntity> primaryKeyProperty;
    public static final Property<MediaChannelContentEntity> timeStampProperty;

    static final class EntityIdGetter implements IdGetter<MediaChannelContentEntity> {
        @Override
        public long getId(MediaChannelContentEntity object) {
            // Reports the entity's id to ObjectBox through the entity's own getter.
            return object.getId();
        }
    }

    @Override
    public CursorFactory<MediaChannelContentEntity> getCursorFactory() {
        return cursorFactory;
    }

    @Override
    public IdGetter<MediaChannelContentEntity> getIdGetter() {
        return idGetter;
    }

    @Override
    public Property<MediaChannelContentEntity>[] getAllProperties() {
        return allProperties;
    }

    @Override
    public Class<MediaChannelContentEntity> getEntityClass() {
        return entityClass;
    }

    @Override
    public String getEntityName() {
        return "MediaChannelContentEntity";
    }

    @Override
    public String getDbName() {
        return "MediaChannelContentEntity";
    }

    @Override
    public int getEntityId() {
        // Entity id 7 in the model; it must differ from the numbers used by the other entity info
        // classes.
        return 7;
    }

    @Override
    public Property<MediaChannelContentEntity> getIdProperty() {
        return primaryKeyProperty;
    }

    static {
        // Ordinal 0 and property id 1; true and "id" mark it as the id property.
        idProperty = new Property(INSTANCE, 0, 1, Long.TYPE, "id", true, "id");
        hotelCodeProperty = new Property(INSTANCE, 1, 2, String.class, "hotelCode");
        // mediaId is inserted at ordinal 2, so timeStamp and json move to ordinals 3 and 4 in this
        // entity.
        mediaIdProperty = new Property(INSTANCE, 2, 3, String.class, "mediaId");
        timeStampProperty = new Property(INSTANCE, 3, 4, Long.TYPE, "timeStamp");
        // The last field, at ordinal 4 with property id 5; each property id is its ordinal plus
        // one.
        jsonProperty = new Property(INSTANCE, 4, 5, String.class, "json");
        // The five entries follow ordinals 0 to 4, so a Property's array index equals its ordinal.
        allProperties = new Property[]{idProperty, hotelCodeProperty, mediaIdProperty, timeStampProperty, jsonProperty};
        // Assigned after idProperty, because it only copies that reference and would otherwise be
        // null.
        primaryKeyProperty = idProperty;
    }
}
