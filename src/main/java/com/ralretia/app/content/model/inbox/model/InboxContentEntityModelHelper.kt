/*
 * Maps inbox entries between per-locale SQLite tables and InboxContentEntity objects.
 * getCreateStatements makes one table per locale: three columns (remote_id, created_at,
 * updated_at) followed by six text fields. fromCursor reads a row back by fixed column index, so
 * those indices depend on that column order. The two link fields, headerImage and callToAction,
 * have no column and are described in fields only by link type, so in this helper they reach an
 * entity only through setField. getTableName gives the base name that each per-locale table
 * extends with '$' and the locale.
 */
package com.ralretia.app.content.model.inbox.model

import com.contentful.vault.Asset
import com.contentful.vault.CursorCallback
import com.contentful.vault.FieldMeta
import com.contentful.vault.ModelHelper
import com.contentful.vault.Resource
import com.contentful.vault.SpaceHelper

class `InboxContentEntity$$ModelHelper` : ModelHelper<InboxContentEntity>() {
    private val fields: MutableList<FieldMeta>

    /**
     * Indices 0 to 2 hold remote_id, created_at and updated_at, so title starts at 3. Adding or
     * reordering a column in the CREATE statement shifts every index here.
     */
    override fun fromCursor(cursor: CursorCallback): InboxContentEntity {
        val recv = InboxContentEntity()
        setContentType(recv, "lanlaTorInbox")
        recv.title = cursor.getString(3)
        recv.messageTitle = cursor.getString(4)
        recv.messageBody = cursor.getString(5)
        recv.startDate = cursor.getString(6)
        recv.endDate = cursor.getString(7)
        recv.callToActionTitle = cursor.getString(8)
        return recv
    }

    /**
     * Assigns one field by name and returns true, or returns false for a name it does not know. A
     * non-null value of the wrong type makes the cast throw ClassCastException, while null clears
     * the field.
     */
    override fun setField(`object`: InboxContentEntity, fieldName: String, value: Any?): Boolean {
        if ("title" == fieldName) {
            `object`.title = value as String?
            return true
        } else if ("messageTitle" == fieldName) {
            `object`.messageTitle = value as String?
            return true
        } else if ("messageBody" == fieldName) {
            `object`.messageBody = value as String?
            return true
        } else if ("headerImage" == fieldName) {
            `object`.headerImage = value as Asset?
            return true
        } else if ("startDate" == fieldName) {
            `object`.startDate = value as String?
            return true
        } else if ("endDate" == fieldName) {
            `object`.endDate = value as String?
            return true
        } else if ("callToAction" == fieldName) {
            `object`.callToAction = value as Resource?
            return true
        } else if ("callToActionTitle" == fieldName) {
            `object`.callToActionTitle = value as String?
            return true
        }

        return false
    }

    override fun getCreateStatements(spaceHelper: SpaceHelper): List<String> {
        val statements: MutableList<String> = ArrayList()
        // For locales "en-US" and "de", two tables are created, one with each locale after the
        // '$'. With no locales the result is an empty list.
        for (locale: String in spaceHelper.locales) {
            statements.add(
                "CREATE TABLE `entry_bxldaxrpemvutuluym94$" + locale + "` " +
                        "(" +
                        "`remote_id` STRING NOT NULL UNIQUE" +
                        ", `created_at` STRING NOT NULL" +
                        ", `updated_at` STRING" +
                        ", `title` TEXT" +
                        ", `messageTitle` TEXT" +
                        ", `messageBody` TEXT" +
                        ", `startDate` TEXT" +
                        ", `endDate` TEXT" +
                        ", `callToActionTitle` TEXT" +
                        ");"
            )
        }

        return statements
    }

    override fun getTableName(): String {
        return "entry_bxldaxrpemvutuluym94"
    }

    /**
     * Returns the list built in init itself, not a copy.
     */
    override fun getFields(): List<FieldMeta> {
        return fields
    }

    init {
        fields = ArrayList()
        fields.add(FieldMeta.builder().setId("title").setName("title").setSqliteType("TEXT").build())
        fields.add(FieldMeta.builder().setId("messageTitle").setName("messageTitle").setSqliteType("TEXT").build())
        fields.add(FieldMeta.builder().setId("messageBody").setName("messageBody").setSqliteType("TEXT").build())
        fields.add(FieldMeta.builder().setId("headerImage").setName("headerImage").setLinkType("ASSET").build())
        fields.add(FieldMeta.builder().setId("startDate").setName("startDate").setSqliteType("TEXT").build())
        fields.add(FieldMeta.builder().setId("endDate").setName("endDate").setSqliteType("TEXT").build())
        fields.add(
            FieldMeta.builder().setId("callToAction").setName("callToAction").setLinkType("ENTRY")
                .build()
        )
        fields.add(
            FieldMeta.builder().setId("callToActionTitle").setName("callToActionTitle")
                .setSqliteType("TEXT").build()
        )
    }
}
