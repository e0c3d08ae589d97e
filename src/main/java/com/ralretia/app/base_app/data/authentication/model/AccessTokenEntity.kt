/*
 * Holds an access token with its type and lifetime; refresh and ID tokens default to empty.
 */
package com.ralretia.app.base_app.data.authentication.model

import androidx.annotation.Keep

@Keep
class AccessTokenEntity(
    val access_token: String,
    val token_type: String,
    val expires_in: Long,
    val refresh_token: String = "",
    val id_token: String = "",
)
