/*
 * Maps the hotel content type onto HotelContentEntity, storing only its code as a text column
 * beside the system columns in one table per locale. fromCursor reads code at index 3, setField
 * assigns it by id, and init lists it as the only field.
 */
package com.ralretia.app.content.model.hotel.hotel.model

import com.contentful.vault.CursorCallback
import com.contentful.vault.FieldMeta
import com.contentful.vault.ModelHelper
import com.contentful.vault.SpaceHelper

class `HotelContentEntity$$ModelHelper` : ModelHelper<HotelContentEntity>() {
    private val fields: MutableList<FieldMeta> = ArrayList<FieldMeta>()

    // Columns 0-2 hold remote_id, created_at and updated_at.
    override fun fromCursor(callback: CursorCallback): HotelContentEntity {
        val item: HotelContentEntity = HotelContentEntity()
        setContentType(item, "hotel")
        item.code = callback.getString(3)
        return item
    }

    /**
     * Any id other than code, or a null id, returns false. A non-null value that is not a String
     * throws ClassCastException.
     */
    override fun setField(item: HotelContentEntity, fieldId: String?, value: Any?): Boolean {
        if ("code" == fieldId) {
            item.code = value as String?
            return true
        }
        return false
    }

    override fun getCreateStatements(helper: SpaceHelper): List<String> {
        val statements: MutableList<String> = ArrayList<String>()
        // Each locale adds a table named with the base name, a dollar sign and the locale.
        for (locale in helper.getLocales()) {
            statements.add("CREATE TABLE `entry_ag90zww\$$locale` (`remote_id` STRING NOT NULL UNIQUE, `created_at` STRING NOT NULL, `updated_at` STRING, `code` TEXT);")
        }
        return statements
    }

    override fun getFields(): List<FieldMeta> {
        return fields
    }

    override fun getTableName(): String {
        return "entry_ag90zww"
    }

    init {
        fields.add(FieldMeta.builder().setId("code").setName("code").setSqliteType("TEXT").build())
    }
}
