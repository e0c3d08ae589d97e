// Stand-in for the Salesforce In-App Messaging SDK 1.5.1 (not served by any registry):
// the body of the unauthenticated access-token call: the deployment that the token is for.
package com.salesforce.android.smi.network.internal.dto.request.unauthenticated

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class UnauthenticatedTokenRequest(
    val orgId: String,
    val developerName: String,
)
