// Stand-in for the Salesforce In-App Messaging SDK 1.5.1 (not served by any registry):
// one business-hours interval, from startTime to endTime (milliseconds since the epoch).
package com.salesforce.android.smi.network.internal.dto.response.businesshours

data class NetworkBusinessHours(val startTime: Long, val endTime: Long)
