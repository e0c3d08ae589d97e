/*
 * Maps AlertContentEntity to and from the Contentful Vault SQLite store. The init block registers
 * one FieldMeta for each Fields constant; plain values get an SQLite type, while destination and
 * hotels get a link or array type instead. getCreateStatements creates one table per locale,
 * fromCursor rebuilds an entry from a row of such a table, and setField assigns a value by field
 * name.
 */
package com.ralretia.app.content.model.alert.model

import com.ralretia.app.content.model.hotel.hotel.model.HotelContentEntity
import com.contentful.vault.CursorCallback
import com.contentful.vault.FieldMeta
import com.contentful.vault.ModelHelper
import com.contentful.vault.Resource
import com.contentful.vault.SpaceHelper

class `AlertContentEntity$$ModelHelper` : ModelHelper<AlertContentEntity>() {
  
  /**
   * Filled once in init; getFields returns this same list, not a copy.
   */
  private val fields: MutableList<FieldMeta> = ArrayList()
  
  init {
     
      fields.add(FieldMeta.builder().setId(AlertContentEntity.Fields.TITLE).setName(AlertContentEntity.Fields.TITLE).setSqliteType("TEXT").build())
     
      fields.add(FieldMeta.builder().setId(AlertContentEntity.Fields.ALERT_ID).setName(AlertContentEntity.Fields.ALERT_ID).setSqliteType("TEXT").build())
     
      fields.add(FieldMeta.builder().setId(AlertContentEntity.Fields.DISPLAY_TITLE).setName(AlertContentEntity.Fields.DISPLAY_TITLE).setSqliteType("TEXT").build())
     
      fields.add(FieldMeta.builder().setId(AlertContentEntity.Fields.DESCRIPTION).setName(AlertContentEntity.Fields.DESCRIPTION).setSqliteType("TEXT").build())
     
      fields.add(FieldMeta.builder().setId(AlertContentEntity.Fields.ACTION_TITLE).setName(AlertContentEntity.Fields.ACTION_TITLE).setSqliteType("TEXT").build())
     
      fields.add(FieldMeta.builder().setId(AlertContentEntity.Fields.ACTION_URL).setName(AlertContentEntity.Fields.ACTION_URL).setSqliteType("TEXT").build())
     
      // destination and hotels have no SQLite type, and the create statement has no column for
      // them.
      fields.add(FieldMeta.builder().setId(AlertContentEntity.Fields.DESTINATION).setName(AlertContentEntity.Fields.DESTINATION).setLinkType("ENTRY").build())
     
      fields.add(FieldMeta.builder().setId(AlertContentEntity.Fields.CLOSABLE).setName(AlertContentEntity.Fields.CLOSABLE).setSqliteType("BOOL").build())
     
      // A string array stored in a BLOB column and read back with fieldFromBlob.
      fields.add(FieldMeta.builder().setId(AlertContentEntity.Fields.RESERVATION_STATUS).setName(AlertContentEntity.Fields.RESERVATION_STATUS).setSqliteType("BLOB").setArrayType("java.lang.String").build())
     
      fields.add(FieldMeta.builder().setId(AlertContentEntity.Fields.ALERT_TYPE).setName(AlertContentEntity.Fields.ALERT_TYPE).setSqliteType("TEXT").build())
     
      fields.add(FieldMeta.builder().setId(AlertContentEntity.Fields.HOTELS).setName(AlertContentEntity.Fields.HOTELS).setArrayType("com.ralretia.app.content.model.hotel.hotel.model.HotelContentEntity").build())
   
  }
  
  override fun getTableName(): String {
    // Base table name; getCreateStatements appends $ and a locale to it.
    return "entry_zgfzagjvyxjkqwxlcnq"
  }
  
  /**
   * Column indexes follow the create statement: columns 0 to 2 are remote_id, created_at and
   * updated_at, so title is at 3 and alertType at 11. destination and hotels are not read here.
   */
  override fun fromCursor(callback: CursorCallback): AlertContentEntity {
    val    entry = AlertContentEntity()
    
    setContentType(entry, "dashboardAlert")
    entry.title = callback.getString(3)
    entry.alertId = callback.getString(4)
    entry.displayTitle = callback.getString(5)
    entry.description = callback.getString(6)
    entry.actionTitle = callback.getString(7)
    entry.actionUrl = callback.getString(8)
     // Only a stored 1 gives true, and any other int gives false, so closable is never null after
     // this.
     entry.closable = if (1 == callback.getInt(9)) true else false
    // Unchecked cast of the list that fieldFromBlob builds from column 10.
    entry.reservationStatus = fieldFromBlob(ArrayList::class.java, callback, 10) as List<String>?
    entry.alertType = callback.getString(11)
  
    return entry
  }
  
  /**
   * Returns true when fieldName matches a Fields constant and false otherwise, including for a
   * null name. A non-null value of the wrong non-generic type makes its cast throw
   * ClassCastException.
   */
  override fun setField(entry: AlertContentEntity, fieldName: String?, value: Any?): Boolean {
    if (AlertContentEntity.Fields.TITLE == fieldName) {
      entry.title = value as String?
    } else if (AlertContentEntity.Fields.ALERT_ID == fieldName) {
      entry.alertId = value as String?
    } else if (AlertContentEntity.Fields.DISPLAY_TITLE == fieldName) {
      entry.displayTitle = value as String?
    } else if (AlertContentEntity.Fields.DESCRIPTION == fieldName) {
      entry.description = value as String?
    } else if (AlertContentEntity.Fields.ACTION_TITLE == fieldName) {
      entry.actionTitle = value as String?
    } else if (AlertContentEntity.Fields.ACTION_URL == fieldName) {
      entry.actionUrl = value as String?
    } else if (AlertContentEntity.Fields.DESTINATION == fieldName) {
      entry.destination = value as Resource?
    } else if (AlertContentEntity.Fields.CLOSABLE == fieldName) {
      entry.closable = value as Boolean?
    } else if (AlertContentEntity.Fields.RESERVATION_STATUS == fieldName) {
      entry.reservationStatus = value as List<String>?
    } else if (AlertContentEntity.Fields.ALERT_TYPE == fieldName) {
      entry.alertType = value as String?
    } else if (AlertContentEntity.Fields.HOTELS == fieldName) {
      entry.hotels = value as List<HotelContentEntity>?
    } else {
      return false
    }
    return true
  }
  
  override fun getCreateStatements(helper: SpaceHelper): List<String> {
    val    statements = ArrayList<String>()
    
    for (  locale in helper.getLocales()) {
      // The column order here must stay in step with the indexes used in fromCursor.
      statements.add("CREATE TABLE `entry_zgfzagjvyxjkqwxlcnq\$" + locale + "` (`remote_id` STRING NOT NULL UNIQUE, `created_at` STRING NOT NULL, `updated_at` STRING, `title` TEXT, `alertId` TEXT, `displayTitle` TEXT, `description` TEXT, `actionTitle` TEXT, `actionUrl` TEXT, `closable` BOOL, `reservationStatus` BLOB, `alertType` TEXT);")
    }
    return statements
  }
  
  override fun getFields(): List<FieldMeta> {
    return fields
  }
}
