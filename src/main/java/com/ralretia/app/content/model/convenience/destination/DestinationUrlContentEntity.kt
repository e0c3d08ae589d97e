package com.ralretia.app.content.model.convenience.destination

import com.contentful.vault.BaseFields
import com.contentful.vault.ContentType
import com.contentful.vault.Field
import com.contentful.vault.Resource

/**
 * A destination that opens a web page; type tells how ("booking", "internal", "external").
 */
@ContentType("destinationUrl")
class DestinationUrlContentEntity : Resource() {
    @Field
    @JvmField
    var type: String? = null

    @Field
    @JvmField
    var url: String? = null

    object Fields : BaseFields() {
        const val TYPE = "type"
        const val URL = "url"
    }
}
