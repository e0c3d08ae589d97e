/*
 * Declares the dashboardItem content type as a Resource subclass whose annotated fields the helper
 * assigns by id. Every field is nullable and starts null.
 */
package com.ralretia.app.content.model.convenience.scenario.model

import com.ralretia.app.content.model.hotel.hotel.model.HotelContentEntity
import com.contentful.vault.Asset
import com.contentful.vault.BaseFields
import com.contentful.vault.ContentType
import com.contentful.vault.Field
import com.contentful.vault.Resource

/**
 * This id must equal the one the helper passes to setContentType.
 */
@ContentType("dashboardItem")
class DashboardItemContentEntity : Resource() {

    @JvmField
    @Field
    var title: String? = null

    @JvmField
    @Field
    var displayType: String? = null

    @JvmField
    @Field
    var displayTitle: String? = null

    @JvmField
    @Field
    var subTitle: String? = null

    @JvmField
    @Field
    var contextualCta: String? = null

    /**
     * This field, like the other link and list fields, has no table column, so only setField fills
     * it.
     */
    @JvmField
    @Field
    var linkIcon: Asset? = null

    @JvmField
    @Field
    var icon: Asset? = null

    @JvmField
    @Field
    var action: Resource? = null

    @JvmField
    @Field
    var specificHotelsFilterMethod: String? = null

    @JvmField
    @Field
    var specificHotels: List<HotelContentEntity>? = null

    @JvmField
    @Field
    var requirements: List<Resource>? = null

    /**
     * Each constant equals a field id matched in setField. For text fields, the constant is also a
     * column name in the create statement.
     */
    class Fields : BaseFields() {
        companion object {
            const val TITLE = "title"
            const val DISPLAY_TYPE = "displayType"
            const val DISPLAY_TITLE = "displayTitle"
            const val SUB_TITLE = "subTitle"
            const val CONTEXTUAL_CTA = "contextualCta"
            const val LINK_ICON = "linkIcon"
            const val ICON = "icon"
            const val ACTION = "action"
            const val SPECIFIC_HOTELS_FILTER_METHOD = "specificHotelsFilterMethod"
            const val SPECIFIC_HOTELS = "specificHotels"
            const val REQUIREMENTS = "requirements"
        }
    }
}
