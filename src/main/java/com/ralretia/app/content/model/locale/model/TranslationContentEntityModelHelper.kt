/*
 * Maps translation entries between per-locale SQLite tables and TranslationContentEntity objects.
 * Each table holds three columns (remote_id, created_at, updated_at) followed by key and
 * translation as text, and fromCursor reads them back by fixed index in that order.
 */
package com.ralretia.app.content.model.locale.model

import com.contentful.vault.CursorCallback
import com.contentful.vault.FieldMeta
import com.contentful.vault.ModelHelper
import com.contentful.vault.SpaceHelper

class `TranslationContentEntity$$ModelHelper` : ModelHelper<TranslationContentEntity>() {
    private val fields: MutableList<FieldMeta>

    override fun fromCursor(cursor: CursorCallback): TranslationContentEntity {
        val recv = TranslationContentEntity()
        setContentType(recv, "translation")
        // Columns 0 to 2 are remote_id, created_at and updated_at, so key is at 3 and translation
        // at 4, matching the order in the CREATE statement.
        recv.key = cursor.getString(3)
        recv.translation = cursor.getString(4)
        return recv
    }

    /**
     * Returns false for any name other than key or translation. A non-null value that is not a
     * String makes the cast throw.
     */
    override fun setField(`object`: TranslationContentEntity, fieldName: String, value: Any?): Boolean {
        if ("key" == fieldName) {
            `object`.key = value as String?
            return true
        } else if ("translation" == fieldName) {
            `object`.translation = value as String?
            return true
        }

        return false
    }

    override fun getCreateStatements(spaceHelper: SpaceHelper): List<String> {
        val statements: MutableList<String> = ArrayList()
        // Each locale yields its own table, named by the base name, a '$' and the locale.
        for (locale: String in spaceHelper.locales) {
            statements.add(
                "CREATE TABLE `entry_dhjhbnnsyxrpb24$" + locale + "` " +
                        "(" +
                        "`remote_id` STRING NOT NULL UNIQUE" +
                        ", `created_at` STRING NOT NULL" +
                        ", `updated_at` STRING" +
                        ", `key` TEXT" +
                        ", `translation` TEXT" +
                        ");"
            )
        }

        return statements
    }

    override fun getTableName(): String {
        return "entry_dhjhbnnsyxrpb24"
    }

    override fun getFields(): List<FieldMeta> {
        return fields
    }

    init {
        fields = ArrayList()
        // Both fields are plain text columns; this type has no link fields.
        fields.add(FieldMeta.builder().setId("key").setName("key").setSqliteType("TEXT").build())
        fields.add(FieldMeta.builder().setId("translation").setName("translation").setSqliteType("TEXT").build())
    }
}
