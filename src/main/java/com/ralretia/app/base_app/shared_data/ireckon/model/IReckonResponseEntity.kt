/*
 * Immutable pair of a non-null code and message; data class equality compares both fields.
 */
package com.ralretia.app.base_app.shared_data.ireckon.model

data class IReckonResponseEntity(
    val Code: String,
    val Message: String
)
