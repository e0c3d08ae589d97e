/*
 * Maps the destinationUrl entry type to its per-locale SQLite tables. getCreateStatements makes
 * one table per locale, fromCursor reads a row back by column position, and setField fills an
 * entity from a field name. fieldList, filled in init after its own initializer has run, lists the
 * two TEXT fields in the order of their columns.
 */
package com.ralretia.app.content.model.convenience.destination

import com.contentful.vault.CursorCallback
import com.contentful.vault.FieldMeta
import com.contentful.vault.ModelHelper
import com.contentful.vault.SpaceHelper

class `DestinationUrlContentEntity$$ModelHelper` : ModelHelper<DestinationUrlContentEntity>() {
    private val fieldList = mutableListOf<FieldMeta>()

    override fun fromCursor(callback: CursorCallback?): DestinationUrlContentEntity {
        val entity = DestinationUrlContentEntity()
        setContentType(entity, "destinationUrl")
        // Columns 0 to 2 are remote_id, created_at and updated_at; type and url follow.
        entity.type = callback!!.getString(3)
        entity.url = callback.getString(4)
        return entity
    }

    override fun getCreateStatements(spaceHelper: SpaceHelper?): MutableList<String> {
        val statements = mutableListOf<String>()
        for (locale in spaceHelper!!.locales) {
            // With locales en and de this yields two statements, for the table name followed by
            // $en and by $de; the escaped dollar stays literal and $locale is substituted.
            statements.add("CREATE TABLE `entry_zgvzdgluyxrpb25vcmw\$$locale` (" + "`remote_id` STRING NOT NULL UNIQUE, `created_at` STRING NOT NULL, `updated_at` STRING" + ", `type` TEXT" + ", `url` TEXT" + ");")
        }

        return statements
    }

    override fun getFields(): MutableList<FieldMeta> = fieldList
    override fun getTableName(): String = "entry_zgvzdgluyxrpb25vcmw"

    /**
     * For any other name it returns false and leaves the entity untouched; a value that is not a
     * String fails the cast.
     */
    override fun setField(entity: DestinationUrlContentEntity?, field: String?, value: Any?): Boolean {
        if ("type" == field) {
            entity!!.type = value as String?
        } else if ("url" == field) {
            entity!!.url = value as String?
        } else return false

        return true
    }

    init {
        fieldList.add(FieldMeta.builder().setId("type").setName("type").setSqliteType("TEXT").build())
        fieldList.add(FieldMeta.builder().setId("url").setName("url").setSqliteType("TEXT").build())
    }
}
