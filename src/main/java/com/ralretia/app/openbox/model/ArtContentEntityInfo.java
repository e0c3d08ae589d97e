/*
 * Describes the ArtContentEntity type to ObjectBox by building one static Property per stored
 * field, with its ordinal, property id, Java type and name. The getters return these Property
 * objects, the id getter and the cursor factory to the library. All state is static and is built
 * once at class initialization. Initializers run top to bottom, so INSTANCE exists before any
 * Property that receives it. idProperty and allProperties are assigned in the static block at the
 * end.
 */
package com.ralretia.app.openbox.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import java.util.List;

public final class ArtContentEntityInfo implements EntityInfo<ArtContentEntity> {
    public static final CursorFactory<ArtContentEntity> cursorFactory = new ArtContentEntityCursor.Factory();
    static final EntityIdGetter idGetter = new EntityIdGetter();
    /**
     * Must be created before every Property below, because each Property constructor is handed
     * this instance and would otherwise get null.
     */
    public static final ArtContentEntityInfo INSTANCE = new ArtContentEntityInfo();
    public static final Class<ArtContentEntity> entityClass = ArtContentEntity.class;
    public static final Property<ArtContentEntity>[] allProperties;
    public static final Property<ArtContentEntity> hotelCodeProperty;
    public static final Property<ArtContentEntity> idProperty;
    /**
     * Its Java type is List, not String; ordinal 3 and property id 4 place it after timeStamp.
     */
    public static final Property<ArtContentEntity> jsonProperty = new Property(INSTANCE, 3, 4, List.class, "json");
    public static final Property<ArtContentEntity> primaryKeyProperty;
    public static final Property<ArtContentEntity> timeStampProperty;

    static final class EntityIdGetter implements IdGetter<ArtContentEntity> {
        @Override
        public long getId(ArtContentEntity object) {
            // ObjectBox reads the entity's id through this, so it must be the same long field that
            // the cursor writes back after a put.
            return object.getId();
        }
    }

    @Override
    public CursorFactory<ArtContentEntity> getCursorFactory() {
        return cursorFactory;
    }

    @Override
    public IdGetter<ArtContentEntity> getIdGetter() {
        return idGetter;
    }

    @Override
    public Property<ArtContentEntity>[] getAllProperties() {
        return allProperties;
    }

    @Override
    public Class<ArtContentEntity> getEntityClass() {
        return entityClass;
    }

    @Override
    public String getEntityName() {
        return "ArtContentEntity";
    }

    @Override
    public String getDbName() {
        return "ArtContentEntity";
    }

    @Override
    public int getEntityId() {
        // Entity id 1 in the model; the other shown info classes use 2 through 11, so this number
        // must not be reused.
        return 1;
    }

    @Override
    public Property<ArtContentEntity> getIdProperty() {
        return primaryKeyProperty;
    }

    static {
        // Ordinal 0 is its index in allProperties and 1 is its property id; true marks it as the
        // id property, and "id" is its database name.
        idProperty = new Property(INSTANCE, 0, 1, Long.TYPE, "id", true, "id");
        hotelCodeProperty = new Property(INSTANCE, 1, 2, String.class, "hotelCode");
        timeStampProperty = new Property(INSTANCE, 2, 3, Long.TYPE, "timeStamp");
        // Array order follows the ordinals 0 to 3, so allProperties[n] is the Property whose first
        // constructor argument is n.
        allProperties = new Property[]{idProperty, hotelCodeProperty, timeStampProperty, jsonProperty};
        // Alias of idProperty, which getIdProperty returns; it must be assigned after idProperty
        // or it would stay null.
        primaryKeyProperty = idProperty;
    }
}
