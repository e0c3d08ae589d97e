/*
 * Response with a success flag and error and warning lists but no data field.
 */
package com.ralretia.app.base_app.shared_data.ireckon.model

data class ApiEmptyResponseEntity(
    val Success: Boolean,
    val Errors: List<IReckonResponseEntity>,
    val Warnings: List<IReckonResponseEntity>
)
