/*
 * Maps the errorCodeTranslations content type onto ErrorCodeTranslationEntity. Each locale gets
 * one table with the system columns plus three text columns. fromCursor reads these back by
 * position, and setField writes them by id. The fields list, filled in init, describes the same
 * three text fields.
 */
package com.ralretia.app.content.model.error.model

import com.contentful.vault.CursorCallback
import com.contentful.vault.FieldMeta
import com.contentful.vault.ModelHelper
import com.contentful.vault.SpaceHelper

class `ErrorCodeTranslationEntity$$ModelHelper` : ModelHelper<ErrorCodeTranslationEntity>() {
    private val fields: MutableList<FieldMeta> = ArrayList<FieldMeta>()

    // Columns 0-2 hold remote_id, created_at and updated_at.
    override fun fromCursor(callback: CursorCallback): ErrorCodeTranslationEntity {
        val item: ErrorCodeTranslationEntity = ErrorCodeTranslationEntity()
        setContentType(item, "errorCodeTranslations")
        // Indexes 3, 4 and 5 match errorType, errorCode and errorDescription in the create
        // statement's column order.
        item.errorType = callback.getString(3)
        item.errorCode = callback.getString(4)
        item.errorDescription = callback.getString(5)
        return item
    }

    /**
     * Any id other than the three, including null, returns false and changes nothing. A non-null
     * value that is not a String throws ClassCastException.
     */
    override fun setField(item: ErrorCodeTranslationEntity, fieldId: String?, value: Any?): Boolean {
        if ("errorType" == fieldId) {
            item.errorType = value as String?
            return true
        }
        if ("errorCode" == fieldId) {
            item.errorCode = value as String?
            return true
        }
        if ("errorDescription" == fieldId) {
            item.errorDescription = value as String?
            return true
        }
        return false
    }

    override fun getCreateStatements(helper: SpaceHelper): List<String> {
        val statements: MutableList<String> = ArrayList<String>()
        // Each locale adds a table named with the base name, a dollar sign and the locale, for
        // example a suffix of $en-US. With no locales, no statements are produced.
        for (locale in helper.getLocales()) {
            statements.add("CREATE TABLE `entry_zxjyb3jdb2rlvhjhbnnsyxrpb25z\$$locale` (`remote_id` STRING NOT NULL UNIQUE, `created_at` STRING NOT NULL, `updated_at` STRING, `errorType` TEXT, `errorCode` TEXT, `errorDescription` TEXT);")
        }
        return statements
    }

    override fun getFields(): List<FieldMeta> {
        return fields
    }

    /**
     * This is the base name without the locale suffix that getCreateStatements appends.
     */
    override fun getTableName(): String {
        return "entry_zxjyb3jdb2rlvhjhbnnsyxrpb25z"
    }

    init {
        fields.add(FieldMeta.builder().setId("errorType").setName("errorType").setSqliteType("TEXT").build())
        fields.add(FieldMeta.builder().setId("errorCode").setName("errorCode").setSqliteType("TEXT").build())
        fields.add(FieldMeta.builder().setId("errorDescription").setName("errorDescription").setSqliteType("TEXT").build())
    }
}
