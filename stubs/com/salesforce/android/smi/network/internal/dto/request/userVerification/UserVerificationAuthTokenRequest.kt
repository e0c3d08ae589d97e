// Stand-in for the Salesforce In-App Messaging SDK 1.5.1 (not served by any registry):
// the body of the verified-user access-token call: the deployment and the customer's own token.
package com.salesforce.android.smi.network.internal.dto.request.userVerification

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class UserVerificationAuthTokenRequest(
    val orgId: String,
    val developerName: String,
    val customerIdentityToken: String,
)
