/*
 * Describes one data item by field, type and label, plus a non-null by_name flag.
 */
package com.ralretia.app.base_app.shared_data.oblanor.model

data class OblanorFormDataItemEntity(
    val field: String,
    val type: String,
    val label: String,
    val by_name: Boolean
)
