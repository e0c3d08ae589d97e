/*
 * Declares the hotel content type with one nullable code field, which DashboardItemContentEntity
 * references through its specificHotels list.
 */
package com.ralretia.app.content.model.hotel.hotel.model

import com.contentful.vault.BaseFields
import com.contentful.vault.ContentType
import com.contentful.vault.Field
import com.contentful.vault.Resource

@ContentType("hotel")
class HotelContentEntity : Resource() {

    @JvmField
    @Field
    var code: String? = null

    class Fields : BaseFields() {
        companion object {
            const val CODE = "code"
        }
    }
}
