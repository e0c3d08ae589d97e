// Stand-in for the Salesforce In-App Messaging SDK 1.5.1 (not served by any registry).
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing

enum class RoutingWorkType { Assigned, Accepted, Declined, Closed }
