/*
 * Request body pairing a client ID with its client secret for authentication.
 */
package com.ralretia.app.base_app.data.authentication.model

internal data class RalretiaApiAuthenticateRequestEntity(
    val client_id: String,
    val client_secret: String,
)
