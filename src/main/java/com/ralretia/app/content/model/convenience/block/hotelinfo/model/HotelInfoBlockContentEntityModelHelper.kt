/*
 * Tells Vault how to store and rebuild HotelInfoBlockContentEntity. getCreateStatements builds one
 * table per locale that holds only the three base columns. fromCursor creates an entity with its
 * content type set, and setField assigns the hotel and items values by field name. The field
 * metadata list is filled once in init and returned as is by getFields. It marks hotel as an entry
 * link and items as an array of DashboardItemContentEntity, not as SQLite columns.
 */
package com.ralretia.app.content.model.convenience.block.hotelinfo.model

import com.ralretia.app.content.model.convenience.scenario.model.DashboardItemContentEntity
import com.ralretia.app.content.model.hotel.hotel.model.HotelContentEntity
import com.contentful.vault.CursorCallback
import com.contentful.vault.FieldMeta
import com.contentful.vault.ModelHelper
import com.contentful.vault.SpaceHelper

class `HotelInfoBlockContentEntity$$ModelHelper` : ModelHelper<HotelInfoBlockContentEntity>() {
    private val fieldList = mutableListOf<FieldMeta>()

    /**
     * Reads no columns from the cursor, so hotel and items stay null here and are filled only
     * through setField.
     */
    override fun fromCursor(callback: CursorCallback?): HotelInfoBlockContentEntity {
        val entity = HotelInfoBlockContentEntity()
        setContentType(entity, "hotelInformation")

        return entity
    }

    override fun getCreateStatements(spaceHelper: SpaceHelper?): MutableList<String> {
        val statements = mutableListOf<String>()
        for (locale in spaceHelper!!.locales) {
            statements.add("CREATE TABLE `entry_ag90zwxjbmzvcm1hdglvbg\$$locale` (" + "`remote_id` STRING NOT NULL UNIQUE, `created_at` STRING NOT NULL, `updated_at` STRING" + ");")
        }

        return statements
    }

    override fun getFields(): MutableList<FieldMeta> = fieldList
    override fun getTableName(): String = "entry_ag90zwxjbmzvcm1hdglvbg"

    override fun setField(entity: HotelInfoBlockContentEntity?, field: String?, value: Any?): Boolean {
        if ("hotel" == field) {
            entity!!.hotel = value as HotelContentEntity?
        } else if ("items" == field) {
            entity!!.items = value as MutableList<DashboardItemContentEntity>?
        } else return false

        return true
    }

    init {
        fieldList.add(FieldMeta.builder().setId("hotel").setName("hotel").setLinkType("ENTRY").build())
        fieldList.add(FieldMeta.builder().setId("items").setName("items").setArrayType("com.ralretia.app.content.model.convenience.scenario.model.DashboardItemContentEntity").build())
    }
}
