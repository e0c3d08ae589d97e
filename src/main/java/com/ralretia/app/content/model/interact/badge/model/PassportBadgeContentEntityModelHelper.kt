/*
 * Maps the passportBadge entry type to per-locale SQLite tables and back. The text fields code,
 * title, description and shape have columns and are read by position in fromCursor. image is
 * declared as an asset link in fieldList and has no column, so it only gets a value through
 * setField. getCreateStatements and fromCursor must keep the same column order.
 */
package com.ralretia.app.content.model.interact.badge.model

import com.contentful.vault.Asset
import com.contentful.vault.CursorCallback
import com.contentful.vault.FieldMeta
import com.contentful.vault.ModelHelper
import com.contentful.vault.SpaceHelper

class `PassportBadgeContentEntity$$ModelHelper` : ModelHelper<PassportBadgeContentEntity>() {
    private val fieldList = mutableListOf<FieldMeta>()

    override fun fromCursor(callback: CursorCallback?): PassportBadgeContentEntity {
        val entity = PassportBadgeContentEntity()
        setContentType(entity, "passportBadge")
        // Columns 0 to 2 are remote_id, created_at and updated_at; the image link has no column.
        entity.code = callback!!.getString(3)
        entity.title = callback.getString(4)
        entity.description = callback.getString(5)
        // shape sits at index 6, not 7, because image, listed before it in fieldList, takes no
        // column in the CREATE TABLE statement.
        entity.shape = callback.getString(6)
        return entity
    }

    override fun getCreateStatements(spaceHelper: SpaceHelper?): MutableList<String> {
        val statements = mutableListOf<String>()
        for (locale in spaceHelper!!.locales) {
            // With locales en and de this builds two tables, named by the table name with $en and
            // $de appended; the image link is left out of the columns.
            statements.add("CREATE TABLE `entry_cgfzc3bvcnrcywrnzq\$$locale` (" + "`remote_id` STRING NOT NULL UNIQUE, `created_at` STRING NOT NULL, `updated_at` STRING" + ", `code` TEXT" + ", `title` TEXT" + ", `description` TEXT" + ", `shape` TEXT" + ");")
        }

        return statements
    }

    override fun getFields(): MutableList<FieldMeta> = fieldList
    override fun getTableName(): String = "entry_cgfzc3bvcnrcywrnzq"

    override fun setField(entity: PassportBadgeContentEntity?, field: String?, value: Any?): Boolean {
        if ("code" == field) {
            entity!!.code = value as String?
        } else if ("title" == field) {
            entity!!.title = value as String?
        } else if ("description" == field) {
            entity!!.description = value as String?
        } else if ("image" == field) {
            // This is the only place image gets a value; the cast expects an Asset, and a null
            // value clears the field.
            entity!!.image = value as Asset?
        } else if ("shape" == field) {
            entity!!.shape = value as String?
        } else return false

        return true
    }

    init {
        fieldList.add(FieldMeta.builder().setId("code").setName("code").setSqliteType("TEXT").build())
        fieldList.add(FieldMeta.builder().setId("title").setName("title").setSqliteType("TEXT").build())
        fieldList.add(FieldMeta.builder().setId("description").setName("description").setSqliteType("TEXT").build())
        // setLinkType instead of setSqliteType marks image as a link to an asset rather than a
        // column.
        fieldList.add(FieldMeta.builder().setId("image").setName("image").setLinkType("ASSET").build())
        fieldList.add(FieldMeta.builder().setId("shape").setName("shape").setSqliteType("TEXT").build())
    }
}
