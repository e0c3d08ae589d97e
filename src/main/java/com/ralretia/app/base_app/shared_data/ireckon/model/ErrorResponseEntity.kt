/*
 * Pairs an error code with its message, both declared as non-null strings.
 */
package com.ralretia.app.base_app.shared_data.ireckon.model

data class ErrorResponseEntity(
    val Code: String,
    val Message: String
)
