/*
 * Maps DestinationExperienceContentEntity to per-locale SQLite tables in which title is the only
 * column beyond the three base columns. fromCursor rebuilds the title from the row. The filters
 * field is registered in init as an array of ExperienceActivityContentEntity, has no column, and
 * reaches the entity only through setField.
 */
package com.ralretia.app.content.model.convenience.destination

import com.contentful.vault.CursorCallback
import com.contentful.vault.FieldMeta
import com.contentful.vault.ModelHelper
import com.contentful.vault.SpaceHelper

class `DestinationExperienceContentEntity$$ModelHelper` : ModelHelper<DestinationExperienceContentEntity>() {
    private val fieldList = mutableListOf<FieldMeta>()

    override fun fromCursor(callback: CursorCallback?): DestinationExperienceContentEntity {
        val entity = DestinationExperienceContentEntity()
        setContentType(entity, "destinationExperience")
        // Column 3 is title because remote_id, created_at and updated_at fill columns 0 to 2;
        // filters stays null here.
        entity.title = callback!!.getString(3)
        return entity
    }

    override fun getCreateStatements(spaceHelper: SpaceHelper?): MutableList<String> {
        val statements = mutableListOf<String>()
        for (locale in spaceHelper!!.locales) {
            statements.add("CREATE TABLE `entry_zgvzdgluyxrpb25fehblcmllbmnl\$$locale` (" + "`remote_id` STRING NOT NULL UNIQUE, `created_at` STRING NOT NULL, `updated_at` STRING" + ", `title` TEXT" + ");")
        }

        return statements
    }

    override fun getFields(): MutableList<FieldMeta> = fieldList
    override fun getTableName(): String = "entry_zgvzdgluyxrpb25fehblcmllbmnl"
    /**
     * Returns true only for title or filters. The filters cast is unchecked, so element types are
     * not verified here.
     */
    override fun setField(entity: DestinationExperienceContentEntity?, field: String?, value: Any?): Boolean {
        if ("title" == field) {
            entity!!.title = value as String?
        } else if ("filters" == field) {
            entity!!.filters = value as MutableList<ExperienceActivityContentEntity>?
        } else return false

        return true
    }

    init {
        fieldList.add(FieldMeta.builder().setId("title").setName("title").setSqliteType("TEXT").build())
        fieldList.add(FieldMeta.builder().setId("filters").setName("filters").setArrayType("com.ralretia.app.content.model.convenience.destination.ExperienceActivityContentEntity").build())
    }
}
