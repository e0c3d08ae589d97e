/*
 * Declares the errorCodeTranslations content type with three nullable text fields, each null until
 * the helper sets it. The Fields constants repeat the ids matched in setField and used as column
 * names.
 */
package com.ralretia.app.content.model.error.model

import com.contentful.vault.BaseFields
import com.contentful.vault.ContentType
import com.contentful.vault.Field
import com.contentful.vault.Resource

@ContentType("errorCodeTranslations")
class ErrorCodeTranslationEntity : Resource() {

    @JvmField
    @Field
    var errorType: String? = null

    @JvmField
    @Field
    var errorCode: String? = null

    @JvmField
    @Field
    var errorDescription: String? = null

    class Fields : BaseFields() {
        companion object {
            const val ERROR_TYPE = "errorType"
            const val ERROR_CODE = "errorCode"
            const val ERROR_DESCRIPTION = "errorDescription"
        }
    }
}
