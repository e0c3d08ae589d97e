/*
 * Holds the JSON error body that IReckonHttpErrorMapper parses; either field may be absent.
 */
package com.ralretia.app.base_app.data.ireckon.model

data class ApiErrorEntity (
    val error: String?,
    val error_description: String?
)
