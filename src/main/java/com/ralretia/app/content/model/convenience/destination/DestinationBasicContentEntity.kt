/*
 * Declares the Vault-mapped entry for content type destinationBasic, with two nullable text
 * fields, title and type. Fields holds their name constants.
 */
package com.ralretia.app.content.model.convenience.destination

import com.contentful.vault.BaseFields
import com.contentful.vault.ContentType
import com.contentful.vault.Field
import com.contentful.vault.Resource

@ContentType("destinationBasic")
class DestinationBasicContentEntity : Resource() {
    @Field
    @JvmField
    var title: String? = null

    @Field
    @JvmField
    var type: String? = null

    object Fields : BaseFields() {
        const val TITLE = "title"
        const val TYPE = "type"
    }
}
