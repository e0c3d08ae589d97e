/*
 * Immutable value holding a code, name and description, any of which may be null.
 */
package com.ralretia.app.base_app.shared_data.ireckon.model

data class IReckonNameEntity(
    val Code: String?,
    val Name: String?,
    val Description: String?
)
