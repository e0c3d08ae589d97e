/*
 * Describes a translation entry as a key paired with its translated text. Fields names both
 * properties as they are used for columns and setField.
 */
package com.ralretia.app.content.model.locale.model

import com.contentful.vault.BaseFields
import com.contentful.vault.ContentType
import com.contentful.vault.Field
import com.contentful.vault.Resource

@ContentType("translation")
class TranslationContentEntity : Resource() {
    @Field var key: String? = null
    @Field var translation: String? = null

    class Fields : BaseFields() {
        companion object {
            const val KEY = "key"
            const val TRANSLATION = "translation"
        }
    }
}
