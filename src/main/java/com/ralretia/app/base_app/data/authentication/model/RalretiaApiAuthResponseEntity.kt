/*
 * Generic wrapper whose data field carries the payload of an API response.
 */
package com.ralretia.app.base_app.data.authentication.model

internal data class RalretiaApiAuthResponseEntity<T>(
    val data: T
)
