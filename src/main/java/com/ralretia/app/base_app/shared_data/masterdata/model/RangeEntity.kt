/*
 * Integer range with nullable bounds; nothing here checks that min stays below max.
 */
package com.ralretia.app.base_app.shared_data.masterdata.model

data class RangeEntity(
    val min: Int?,
    val max: Int?
)
