// Stand-in for the Salesforce In-App Messaging SDK 1.5.1 (not served by any registry):
// the body of the token renewal call: the deployment and the refresh token to renew with.
package com.salesforce.android.smi.network.internal.dto.request.unauthenticated

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class UnauthenticatedRenewTokenRequest(
    val orgId: String,
    val developerName: String,
    val refreshToken: String,
)
