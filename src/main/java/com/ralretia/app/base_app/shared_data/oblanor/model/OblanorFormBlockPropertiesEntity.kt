/*
 * Optional settings for a form block; every field is nullable, so absent values stay null.
 */
package com.ralretia.app.base_app.shared_data.oblanor.model

data class OblanorFormBlockPropertiesEntity(
    val scale: Int?,
    val type: String?,
    val placeholder: Boolean?,
    val legend: OblanorFormPropertiesLegendEntity?
)
