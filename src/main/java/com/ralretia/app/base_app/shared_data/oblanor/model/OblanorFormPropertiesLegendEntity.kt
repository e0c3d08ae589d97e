/*
 * Holds optional text labels for the low and high ends.
 */
package com.ralretia.app.base_app.shared_data.oblanor.model

data class OblanorFormPropertiesLegendEntity(
    val legendLow: String?,
    val legendHigh: String?
)
