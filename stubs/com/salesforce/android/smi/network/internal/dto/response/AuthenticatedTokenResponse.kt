// Stand-in for the Salesforce In-App Messaging SDK 1.5.1 (not served by any registry):
// the token answer of the verified-user access-token call.
package com.salesforce.android.smi.network.internal.dto.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class AuthenticatedTokenResponse(
    val accessToken: String,
    val refreshToken: String,
    val lastEventId: String,
)
