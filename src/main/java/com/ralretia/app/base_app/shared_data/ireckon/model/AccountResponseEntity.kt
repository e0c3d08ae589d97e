/*
 * Success flag plus error and warning lists, each item a code and message.
 */
package com.ralretia.app.base_app.shared_data.ireckon.model

data class AccountResponseEntity(
    val Success: Boolean,
    val Errors: List<ErrorResponseEntity>,
    val Warnings: List<ErrorResponseEntity>,
)
