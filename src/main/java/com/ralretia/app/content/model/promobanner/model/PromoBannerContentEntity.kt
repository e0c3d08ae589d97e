/*
 * Describes a promo banner entry with start and end dates, text fields, an image, a link and a
 * list of strings named excludedReservationStates. Fields gives each property name as a constant.
 */
package com.ralretia.app.content.model.promobanner.model

import com.contentful.vault.Asset
import com.contentful.vault.BaseFields
import com.contentful.vault.ContentType
import com.contentful.vault.Field
import com.contentful.vault.Resource

@ContentType("appPromobanner")
class PromoBannerContentEntity : Resource() {
    @Field var entryTitle: String? = null
    @Field var startDate: String? = null
    @Field var endDate: String? = null
    /**
     * Stored as a single BLOB column rather than as text; elements may be null.
     */
    @Field var excludedReservationStates: List<String?>? = null
    @Field var title: String? = null
    @Field var body: String? = null

    /**
     * image and link are links with no table column, so only setField fills them.
     */
    @Field var image: Asset? = null
    @Field var link: Resource? = null

    class Fields : BaseFields() {
        companion object {
            const val ENTRY_TITLE = "entryTitle"
            const val START_DATE = "startDate"
            const val END_DATE = "endDate"
            const val EXCLUDED_RESERVATION_STATES = "excludedReservationStates"
            const val TITLE = "title"
            const val BODY = "body"
            const val IMAGE = "image"
            const val LINK = "link"
        }
    }
}
