/*
 * Models a dashboard alert entry of content type dashboardAlert for Contentful Vault, which fills
 * the Field-annotated properties through AlertContentEntity$$ModelHelper.
 */
package com.ralretia.app.content.model.alert.model

import com.ralretia.app.content.model.hotel.hotel.model.HotelContentEntity
import com.contentful.vault.BaseFields
import com.contentful.vault.ContentType
import com.contentful.vault.Field
import com.contentful.vault.Resource

@ContentType("dashboardAlert")
class AlertContentEntity : Resource() {
  
  /**
   * Key names matched by the helper's setField and used as FieldMeta ids.
   */
  class Fields : BaseFields() {
    companion object {
      const val TITLE = "title"
      const val ALERT_ID = "alertId"
      const val DISPLAY_TITLE = "displayTitle"
      const val DESCRIPTION = "description"
      const val ACTION_TITLE = "actionTitle"
      const val ACTION_URL = "actionUrl"
      const val DESTINATION = "destination"
      const val CLOSABLE = "closable"
      const val RESERVATION_STATUS = "reservationStatus"
      const val ALERT_TYPE = "alertType"
      const val HOTELS = "hotels"
    }
  }
  
  /**
   * Every property is nullable and starts as null, so a value missing from the entry stays null.
   */
  @field:Field
  @JvmField
  var title: String? = null
  @field:Field
  @JvmField
  var alertId: String? = null
  @field:Field
  @JvmField
  var displayTitle: String? = null
  @field:Field
  @JvmField
  var description: String? = null
  @field:Field
  @JvmField
  var actionTitle: String? = null
  @field:Field
  @JvmField
  var actionUrl: String? = null
  /**
   * A linked entry of any type, kept as a generic Resource.
   */
  @field:Field
  @JvmField
  var destination: Resource? = null
  @field:Field
  @JvmField
  var closable: Boolean? = null
  @field:Field
  @JvmField
  var reservationStatus: List<String>? = null
  @field:Field
  @JvmField
  var alertType: String? = null
  @field:Field
  @JvmField
  var hotels: List<HotelContentEntity>? = null
}
