// Stand-in for the Salesforce In-App Messaging SDK 1.5.1 (not served by any registry): a
// deployment's business hours as SmiClient.getBusinessHours reports them.
package com.salesforce.android.smi.core.data.domain.businessHours

data class BusinessHoursInfo(
    val name: String,
    val isActive: Boolean,
)
