// Stand-in for the Salesforce In-App Messaging SDK 1.5.1 (not served by any registry):
// the wait time that routing reports, when it was asked for.
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing

data class EstimatedWaitTime(
    val isEWTRequested: Boolean? = null,
    val estimatedWaitTimeInSeconds: Int? = null,
)
