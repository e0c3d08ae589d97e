/*
 * Models a dashboard alert priority list for Contentful Vault: a title and a list of linked alert
 * entries, filled through its ModelHelper.
 */
package com.ralretia.app.content.model.alert.model

import com.contentful.vault.BaseFields
import com.contentful.vault.ContentType
import com.contentful.vault.Field
import com.contentful.vault.Resource

@ContentType("dashboardAlertPriorityList")
class AlertPriorityListContentEntity : Resource() {
  
  class Fields : BaseFields() {
    companion object {
      const val TITLE = "title"
      const val ALERTS = "alerts"
    }
  }
  
  @field:Field
  @JvmField
  var title: String? = null
  @field:Field
  @JvmField
  var alerts: List<AlertContentEntity>? = null
}
