/*
 * Declares the Vault-mapped entry for content type hotelInformation, which holds one linked hotel
 * and a list of dashboard items. The nested Fields object gives the field-name constants that
 * match the @Field properties.
 */
package com.ralretia.app.content.model.convenience.block.hotelinfo.model

import com.ralretia.app.content.model.convenience.scenario.model.DashboardItemContentEntity
import com.ralretia.app.content.model.hotel.hotel.model.HotelContentEntity
import com.contentful.vault.BaseFields
import com.contentful.vault.ContentType
import com.contentful.vault.Field
import com.contentful.vault.Resource

@ContentType("hotelInformation")
class HotelInfoBlockContentEntity : Resource() {
    @Field
    @JvmField
    var hotel: HotelContentEntity? = null

    @Field
    @JvmField
    var items: List<DashboardItemContentEntity>? = null

    object Fields : BaseFields() {
        const val HOTEL = "hotel"
        const val ITEMS = "items"
    }
}
