/*
 * Carries a single integer id, which may be null.
 */
package com.ralretia.app.base_app.shared_data.oblanor.model

data class OblanorFormPropertiesEntity(
    val id: Int?
)
