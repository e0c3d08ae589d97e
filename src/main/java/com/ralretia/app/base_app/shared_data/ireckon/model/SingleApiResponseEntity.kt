/*
 * Wraps one payload of type T with a success flag and error and warning lists.
 */
package com.ralretia.app.base_app.shared_data.ireckon.model

data class SingleApiResponseEntity<T>(
    val Success: Boolean,
    val Errors: List<IReckonResponseEntity>,
    val Warnings: List<IReckonResponseEntity>,
    val Data: T
)
