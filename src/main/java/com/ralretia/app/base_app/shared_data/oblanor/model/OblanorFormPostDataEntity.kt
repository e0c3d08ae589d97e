/*
 * Holds one posted entry with its label and type; value takes any non-null object.
 */
package com.ralretia.app.base_app.shared_data.oblanor.model

data class OblanorFormPostDataEntity(
    val label: String,
    val value: Any,
    val type: String
)
