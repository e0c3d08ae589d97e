/*
 * Describes CountryContentEntity to ObjectBox through three static Property objects, for the id,
 * timeStamp and json fields, plus the cursor factory and id getter. Everything is static and built
 * once at class load. timeStampProperty and jsonProperty come from field initializers, which run
 * before the static block. The static block adds idProperty and then builds allProperties from all
 * three.
 */
package com.ralretia.app.openbox.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class CountryContentEntityInfo implements EntityInfo<CountryContentEntity> {
    public static final CursorFactory<CountryContentEntity> cursorFactory = new CountryContentEntityCursor.Factory();
    static final EntityIdGetter idGetter = new EntityIdGetter();
    /**
     * Needs to exist before jsonProperty and timeStampProperty below, since their initializers
     * pass it to the Property constructor.
     */
    public static final CountryContentEntityInfo INSTANCE = new CountryContentEntityInfo();
    public static final Class<CountryContentEntity> entityClass = CountryContentEntity.class;
    public static final Property<CountryContentEntity>[] allProperties;
    public static final Property<CountryContentEntity> idProperty;
    /**
     * Ordinal 2 and property id 3; it is built before the static block, so it already exists when
     * allProperties is filled.
     */
    public static final Property<CountryContentEntity> jsonProperty = new Property(INSTANCE, 2, 3, String.class, "json");
    public static final Property<CountryContentEntity> primaryKeyProperty;
    /**
     * Ordinal 1 and property id 2, placing it between id and json in allProperties.
     */
    public static final Property<CountryContentEntity> timeStampProperty = new Property(INSTANCE, 1, 2, Long.TYPE, "timeStamp");

    static final class EntityIdGetter implements IdGetter<CountryContentEntity> {
        @Override
        public long getId(CountryContentEntity object) {
            // The library uses this value to tell which stored object an entity instance refers
            // to.
            return object.getId();
        }
    }

    @Override
    public CursorFactory<CountryContentEntity> getCursorFactory() {
        return cursorFactory;
    }

    @Override
    public IdGetter<CountryContentEntity> getIdGetter() {
        return idGetter;
    }

    @Override
    public Property<CountryContentEntity>[] getAllProperties() {
        return allProperties;
    }

    @Override
    public Class<CountryContentEntity> getEntityClass() {
        return entityClass;
    }

    @Override
    public String getEntityName() {
        return "CountryContentEntity";
    }

    @Override
    public String getDbName() {
        return "CountryContentEntity";
    }

    @Override
    public int getEntityId() {
        // Entity id 2 in the model; it must stay distinct from the numbers the other entity info
        // classes return.
        return 2;
    }

    @Override
    public Property<CountryContentEntity> getIdProperty() {
        return primaryKeyProperty;
    }

    static {
        // Ordinal 0, property id 1, flagged as the id property with database name "id".
        idProperty = new Property(INSTANCE, 0, 1, Long.TYPE, "id", true, "id");
        // Depends on timeStampProperty and jsonProperty having been set by their field
        // initializers; listed in ordinal order 0, 1, 2.
        allProperties = new Property[]{idProperty, timeStampProperty, jsonProperty};
        // getIdProperty returns this, so it has to be set after idProperty.
        primaryKeyProperty = idProperty;
    }
}
