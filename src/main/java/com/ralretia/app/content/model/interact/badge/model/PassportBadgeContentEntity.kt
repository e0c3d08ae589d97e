package com.ralretia.app.content.model.interact.badge.model

import com.contentful.vault.Asset
import com.contentful.vault.BaseFields
import com.contentful.vault.ContentType
import com.contentful.vault.Field
import com.contentful.vault.Resource

/**
 * A badge of the guest passport. image is a link without a column: a row read leaves it null and
 * only setField sets it.
 */
@ContentType("passportBadge")
class PassportBadgeContentEntity : Resource() {
    @Field
    @JvmField
    var code: String? = null

    @Field
    @JvmField
    var title: String? = null

    @Field
    @JvmField
    var description: String? = null

    @Field
    @JvmField
    var image: Asset? = null

    @Field
    @JvmField
    var shape: String? = null

    object Fields : BaseFields() {
        const val CODE = "code"
        const val TITLE = "title"
        const val DESCRIPTION = "description"
        const val IMAGE = "image"
        const val SHAPE = "shape"
    }
}
