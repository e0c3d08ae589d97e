/*
 * Maps the dashboardItem content type onto DashboardItemContentEntity for Contentful Vault's
 * SQLite store. getCreateStatements builds one table per locale with the three system columns and
 * six text columns. fromCursor reads a row back by column position. setField assigns any of the
 * eleven fields by id. The fields list, filled once in init, marks each field as a text column, an
 * asset or entry link, or a typed array, so fromCursor's indexes must track the create statement's
 * column order.
 */
package com.ralretia.app.content.model.convenience.scenario.model

import com.ralretia.app.content.model.hotel.hotel.model.HotelContentEntity
import com.contentful.vault.Asset
import com.contentful.vault.CursorCallback
import com.contentful.vault.FieldMeta
import com.contentful.vault.ModelHelper
import com.contentful.vault.Resource
import com.contentful.vault.SpaceHelper

class `DashboardItemContentEntity$$ModelHelper` : ModelHelper<DashboardItemContentEntity>() {
    private val fields: MutableList<FieldMeta> = ArrayList<FieldMeta>()

    // Columns 0-2 hold remote_id, created_at and updated_at.
    override fun fromCursor(callback: CursorCallback): DashboardItemContentEntity {
        // Only text fields are read here. linkIcon, icon, action, specificHotels and requirements
        // have no column in the table, so they stay null on a loaded item.
        val item: DashboardItemContentEntity = DashboardItemContentEntity()
        // This id must equal the @ContentType value on the entity class.
        setContentType(item, "dashboardItem")
        // Indexes 3 to 8 follow the create statement from title through
        // specificHotelsFilterMethod. Adding a column in between shifts every later index.
        item.title = callback.getString(3)
        item.displayType = callback.getString(4)
        item.displayTitle = callback.getString(5)
        item.subTitle = callback.getString(6)
        item.contextualCta = callback.getString(7)
        item.specificHotelsFilterMethod = callback.getString(8)
        return item
    }

    /**
     * Checks fieldId against each known id in turn and returns true once it assigns. An unknown or
     * null id returns false and leaves item unchanged. A null value clears the field, while a
     * non-null value of the wrong type throws ClassCastException.
     */
    override fun setField(item: DashboardItemContentEntity, fieldId: String?, value: Any?): Boolean {
        if ("title" == fieldId) {
            item.title = value as String?
            return true
        }
        if ("displayType" == fieldId) {
            item.displayType = value as String?
            return true
        }
        if ("displayTitle" == fieldId) {
            item.displayTitle = value as String?
            return true
        }
        if ("subTitle" == fieldId) {
            item.subTitle = value as String?
            return true
        }
        if ("contextualCta" == fieldId) {
            item.contextualCta = value as String?
            return true
        }
        if ("linkIcon" == fieldId) {
            item.linkIcon = value as Asset?
            return true
        }
        if ("icon" == fieldId) {
            item.icon = value as Asset?
            return true
        }
        if ("action" == fieldId) {
            item.action = value as Resource?
            return true
        }
        if ("specificHotelsFilterMethod" == fieldId) {
            item.specificHotelsFilterMethod = value as String?
            return true
        }
        if ("specificHotels" == fieldId) {
            // The cast checks only that value is a List. Its elements are not checked until they
            // are read as HotelContentEntity.
            item.specificHotels = value as List<HotelContentEntity>?
            return true
        }
        if ("requirements" == fieldId) {
            item.requirements = value as List<Resource>?
            return true
        }
        return false
    }

    /**
     * Adds one statement per locale, naming each table with the base name, a dollar sign and the
     * locale. Locales en-US and de-DE give two tables, and an empty locale list gives an empty
     * result.
     */
    override fun getCreateStatements(helper: SpaceHelper): List<String> {
        val statements: MutableList<String> = ArrayList<String>()
        for (locale in helper.getLocales()) {
            statements.add("CREATE TABLE `entry_zgfzagjvyxjksxrlbq\$$locale` (`remote_id` STRING NOT NULL UNIQUE, `created_at` STRING NOT NULL, `updated_at` STRING, `title` TEXT, `displayType` TEXT, `displayTitle` TEXT, `subTitle` TEXT, `contextualCta` TEXT, `specificHotelsFilterMethod` TEXT);")
        }
        return statements
    }

    /**
     * Returns the list built in init itself, not a copy.
     */
    override fun getFields(): List<FieldMeta> {
        return fields
    }

    /**
     * This is the base name without the locale suffix, and it must match the prefix used in
     * getCreateStatements.
     */
    override fun getTableName(): String {
        return "entry_zgfzagjvyxjksxrlbq"
    }

    /**
     * This block runs after fields is initialized, because init blocks and property initializers
     * execute in textual order. Text fields carry a SQLite type, links carry a link type, and
     * arrays carry the fully qualified element class.
     */
    init {
        fields.add(FieldMeta.builder().setId("title").setName("title").setSqliteType("TEXT").build())
        fields.add(FieldMeta.builder().setId("displayType").setName("displayType").setSqliteType("TEXT").build())
        fields.add(FieldMeta.builder().setId("displayTitle").setName("displayTitle").setSqliteType("TEXT").build())
        fields.add(FieldMeta.builder().setId("subTitle").setName("subTitle").setSqliteType("TEXT").build())
        fields.add(FieldMeta.builder().setId("contextualCta").setName("contextualCta").setSqliteType("TEXT").build())
        fields.add(FieldMeta.builder().setId("linkIcon").setName("linkIcon").setLinkType("ASSET").build())
        fields.add(FieldMeta.builder().setId("icon").setName("icon").setLinkType("ASSET").build())
        fields.add(FieldMeta.builder().setId("action").setName("action").setLinkType("ENTRY").build())
        fields.add(FieldMeta.builder().setId("specificHotelsFilterMethod").setName("specificHotelsFilterMethod").setSqliteType("TEXT").build())
        fields.add(FieldMeta.builder().setId("specificHotels").setName("specificHotels").setArrayType("com.ralretia.app.content.model.hotel.hotel.model.HotelContentEntity").build())
        fields.add(FieldMeta.builder().setId("requirements").setName("requirements").setArrayType("com.contentful.vault.Resource").build())
    }
}
