/*
 * Maps ExperienceActivityContentEntity, the element type of the destination experience filters
 * list, to per-locale SQLite tables with title and type as TEXT after the base columns. fromCursor
 * reads both fields by position, setField assigns either one by name, and init registers the
 * metadata that getFields returns.
 */
package com.ralretia.app.content.model.convenience.destination

import com.contentful.vault.CursorCallback
import com.contentful.vault.FieldMeta
import com.contentful.vault.ModelHelper
import com.contentful.vault.SpaceHelper

class `ExperienceActivityContentEntity$$ModelHelper` : ModelHelper<ExperienceActivityContentEntity>() {
    private val fieldList = mutableListOf<FieldMeta>()

    override fun fromCursor(callback: CursorCallback?): ExperienceActivityContentEntity {
        val entity = ExperienceActivityContentEntity()
        setContentType(entity, "experienceActivity")
        // Positions 3 and 4 follow the create statement order, after remote_id, created_at and
        // updated_at at positions 0 to 2.
        entity.title = callback!!.getString(3)
        entity.type = callback.getString(4)
        return entity
    }

    override fun getCreateStatements(spaceHelper: SpaceHelper?): MutableList<String> {
        val statements = mutableListOf<String>()
        // Each locale gets its own table, named by appending $ and the locale to the name that
        // getTableName returns.
        for (locale in spaceHelper!!.locales) {
            statements.add("CREATE TABLE `entry_zxhwzxjpzw5jzufjdgl2axr5\$$locale` (" + "`remote_id` STRING NOT NULL UNIQUE, `created_at` STRING NOT NULL, `updated_at` STRING" + ", `title` TEXT" + ", `type` TEXT" + ");")
        }

        return statements
    }

    override fun getFields(): MutableList<FieldMeta> = fieldList
    override fun getTableName(): String = "entry_zxhwzxjpzw5jzufjdgl2axr5"
    override fun setField(entity: ExperienceActivityContentEntity?, field: String?, value: Any?): Boolean {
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
