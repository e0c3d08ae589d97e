/*
 * Maps AlertPriorityListContentEntity to and from the Vault SQLite store. title is stored as TEXT,
 * while alerts is registered with an array type and no SQLite type, so tables hold only title.
 * setField is the only code here that assigns alerts.
 */
package com.ralretia.app.content.model.alert.model

import com.contentful.vault.CursorCallback
import com.contentful.vault.FieldMeta
import com.contentful.vault.ModelHelper
import com.contentful.vault.SpaceHelper

class `AlertPriorityListContentEntity$$ModelHelper` : ModelHelper<AlertPriorityListContentEntity>() {
  
  private val fields: MutableList<FieldMeta> = ArrayList()
  
  init {
     
      fields.add(FieldMeta.builder().setId(AlertPriorityListContentEntity.Fields.TITLE).setName(AlertPriorityListContentEntity.Fields.TITLE).setSqliteType("TEXT").build())
     
      fields.add(FieldMeta.builder().setId(AlertPriorityListContentEntity.Fields.ALERTS).setName(AlertPriorityListContentEntity.Fields.ALERTS).setArrayType("com.ralretia.app.content.model.alert.model.AlertContentEntity").build())
   
  }
  
  override fun getTableName(): String {
    return "entry_zgfzagjvyxjkqwxlcnrqcmlvcml0euxpc3q"
  }
  
  override fun fromCursor(callback: CursorCallback): AlertPriorityListContentEntity {
    val    entry = AlertPriorityListContentEntity()
    
    setContentType(entry, "dashboardAlertPriorityList")
    // Index 3 follows the three fixed columns remote_id, created_at and updated_at.
    entry.title = callback.getString(3)
  
    return entry
  }
  
  /**
   * Returns false for any name other than the two Fields constants, including null.
   */
  override fun setField(entry: AlertPriorityListContentEntity, fieldName: String?, value: Any?): Boolean {
    if (AlertPriorityListContentEntity.Fields.TITLE == fieldName) {
      entry.title = value as String?
    } else if (AlertPriorityListContentEntity.Fields.ALERTS == fieldName) {
      entry.alerts = value as List<AlertContentEntity>?
    } else {
      return false
    }
    return true
  }
  
  override fun getCreateStatements(helper: SpaceHelper): List<String> {
    val    statements = ArrayList<String>()
    
    for (  locale in helper.getLocales()) {
      // One table per locale, named after getTableName plus $ and the locale.
      statements.add("CREATE TABLE `entry_zgfzagjvyxjkqwxlcnrqcmlvcml0euxpc3q\$" + locale + "` (`remote_id` STRING NOT NULL UNIQUE, `created_at` STRING NOT NULL, `updated_at` STRING, `title` TEXT);")
    }
    return statements
  }
  
  override fun getFields(): List<FieldMeta> {
    return fields
  }
}
