/*
 * Maps promo banner entries between per-locale SQLite tables and PromoBannerContentEntity objects.
 * getCreateStatements lays out three columns (remote_id, created_at, updated_at), five text fields
 * and one BLOB column holding the string list, and fromCursor reads them back by fixed index in
 * that order. The image and link fields carry only a link type in fields and no column, so
 * setField is the only way this helper sets them. fields is built once in init and returned as-is
 * by getFields.
 */
package com.ralretia.app.content.model.promobanner.model

import com.contentful.vault.Asset
import com.contentful.vault.CursorCallback
import com.contentful.vault.FieldMeta
import com.contentful.vault.ModelHelper
import com.contentful.vault.Resource
import com.contentful.vault.SpaceHelper

class `PromoBannerContentEntity$$ModelHelper` : ModelHelper<PromoBannerContentEntity>() {
    private val fields: MutableList<FieldMeta>

    override fun fromCursor(cursor: CursorCallback): PromoBannerContentEntity {
        val recv = PromoBannerContentEntity()
        setContentType(recv, "appPromobanner")
        // Columns 0 to 2 are remote_id, created_at and updated_at, so entryTitle is at 3 and body
        // ends at 8. Inserting a column anywhere in the CREATE statement moves every later index
        // here.
        recv.entryTitle = cursor.getString(3)
        recv.startDate = cursor.getString(4)
        recv.endDate = cursor.getString(5)
        // The BLOB at column 6 is turned back into an ArrayList; the cursor goes along with the
        // column index. The cast to List<String?> does not check each element's type.
        recv.excludedReservationStates =
            fieldFromBlob(
                ArrayList::class.java,
                cursor,
                6
            ) as List<String?>?
        recv.title = cursor.getString(7)
        recv.body = cursor.getString(8)
        return recv
    }

    /**
     * Assigns one field by name and returns true, or returns false for unknown names. The list
     * cast is unchecked, so a list with other element types is accepted here and fails only when
     * an element is later read as a String.
     */
    override fun setField(
        `object`: PromoBannerContentEntity,
        fieldName: String,
        value: Any?
    ): Boolean {
        if ("entryTitle" == fieldName) {
            `object`.entryTitle = value as String?
            return true
        } else if ("startDate" == fieldName) {
            `object`.startDate = value as String?
            return true
        } else if ("endDate" == fieldName) {
            `object`.endDate = value as String?
            return true
        } else if ("excludedReservationStates" == fieldName) {
            `object`.excludedReservationStates = value as List<String?>?
            return true
        } else if ("title" == fieldName) {
            `object`.title = value as String?
            return true
        } else if ("body" == fieldName) {
            `object`.body = value as String?
            return true
        } else if ("image" == fieldName) {
            `object`.image = value as Asset?
            return true
        } else if ("link" == fieldName) {
            `object`.link = value as Resource?
            return true
        }

        return false
    }

    override fun getCreateStatements(spaceHelper: SpaceHelper): List<String> {
        val statements: MutableList<String> = ArrayList()
        // One table per locale; for example, locale "fr" gives the base name followed by "$fr".
        for (locale: String in spaceHelper.locales) {
            statements.add(
                "CREATE TABLE `entry_yxbwuhjvbw9iyw5uzxi$" + locale + "` " +
                        "(" +
                        "`remote_id` STRING NOT NULL UNIQUE" +
                        ", `created_at` STRING NOT NULL" +
                        ", `updated_at` STRING" +
                        ", `entryTitle` TEXT" +
                        ", `startDate` TEXT" +
                        ", `endDate` TEXT" +
                        ", `excludedReservationStates` BLOB" +
                        ", `title` TEXT" +
                        ", `body` TEXT" +
                        ");"
            )
        }

        return statements
    }

    override fun getTableName(): String {
        return "entry_yxbwuhjvbw9iyw5uzxi"
    }

    override fun getFields(): List<FieldMeta> {
        return fields
    }

    init {
        fields = ArrayList()
        fields.add(
            FieldMeta.builder().setId("entryTitle").setName("entryTitle").setSqliteType("TEXT")
                .build()
        )
        fields.add(
            FieldMeta.builder().setId("startDate").setName("startDate").setSqliteType("TEXT")
                .build()
        )
        fields.add(
            FieldMeta.builder().setId("endDate").setName("endDate").setSqliteType("TEXT").build()
        )
        // setArrayType marks the BLOB as an array of java.lang.String, matching the list's element
        // type.
        fields.add(
            FieldMeta.builder().setId("excludedReservationStates")
                .setName("excludedReservationStates").setSqliteType("BLOB")
                .setArrayType("java.lang.String").build()
        )
        fields.add(
            FieldMeta.builder().setId("title").setName("title").setSqliteType("TEXT").build()
        )
        fields.add(
            FieldMeta.builder().setId("body").setName("body").setSqliteType("TEXT").build()
        )
        // image and link have a link type instead of an SQLite type, which is why neither appears
        // in the CREATE statement.
        fields.add(
            FieldMeta.builder().setId("image").setName("image").setLinkType("ASSET").build()
        )
        fields.add(
            FieldMeta.builder().setId("link").setName("link").setLinkType("ENTRY").build()
        )
    }
}
