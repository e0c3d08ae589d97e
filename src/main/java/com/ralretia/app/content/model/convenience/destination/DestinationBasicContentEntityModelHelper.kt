/*
 * Maps DestinationBasicContentEntity to per-locale SQLite tables whose columns are the three base
 * columns followed by title and type as TEXT. fromCursor reads a row back by column position,
 * setField assigns a value by field name, and init registers the two metadata entries that
 * getFields returns.
 */
package com.ralretia.app.content.model.convenience.destination

import com.contentful.vault.CursorCallback
import com.contentful.vault.FieldMeta
import com.contentful.vault.ModelHelper
import com.contentful.vault.SpaceHelper

class `DestinationBasicContentEntity$$ModelHelper` : ModelHelper<DestinationBasicContentEntity>() {
    private val fieldList = mutableListOf<FieldMeta>()

    override fun fromCursor(callback: CursorCallback?): DestinationBasicContentEntity {
        val entity = DestinationBasicContentEntity()
        setContentType(entity, "destinationBasic")
        // Indexes follow the create statement: remote_id is 0, created_at is 1 and updated_at is
        // 2, so title is 3 and type is 4.
        entity.title = callback!!.getString(3)
        entity.type = callback.getString(4)
        return entity
    }

    override fun getCreateStatements(spaceHelper: SpaceHelper?): MutableList<String> {
        val statements = mutableListOf<String>()
        // With locales en and de this yields two statements, one table suffixed $en and one
        // suffixed $de.
        for (locale in spaceHelper!!.locales) {
            statements.add("CREATE TABLE `entry_zgvzdgluyxrpb25cyxnpyw\$$locale` (" + "`remote_id` STRING NOT NULL UNIQUE, `created_at` STRING NOT NULL, `updated_at` STRING" + ", `title` TEXT" + ", `type` TEXT" + ");")
        }

        return statements
    }

    override fun getFields(): MutableList<FieldMeta> = fieldList
    override fun getTableName(): String = "entry_zgvzdgluyxrpb25cyxnpyw"
    /**
     * Returns false for any other name and leaves the entity unchanged; a null entity or a
     * non-String value throws.
     */
    override fun setField(entity: DestinationBasicContentEntity?, field: String?, value: Any?): Boolean {
        if ("title" == field) {
            entity!!.title = value as String?
        } else if ("type" == field) {
            entity!!.type = value as String?
        } else return false

        return true
    }

    init {
        fieldList.add(FieldMeta.builder().setId("title").setName("title").setSqliteType("TEXT").build())
        fieldList.add(FieldMeta.builder().setId("type").setName("type").setSqliteType("TEXT").build())
    }
}
