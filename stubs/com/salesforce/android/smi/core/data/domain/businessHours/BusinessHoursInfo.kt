// Stand-in for the Salesforce In-App Messaging SDK 1.5.1 (not served by any registry): a
// deployment's business hours as SmiClient.getBusinessHours reports them.
package com.salesforce.android.smi.core.data.domain.businessHours

data class BusinessHoursInfo(
    val name: String,
    val isActive: Boolean,
    val businessHours: List<BusinessHours>,
) {
    /** One interval, from [startTime] to [endTime] (milliseconds since the epoch). */
    data class BusinessHours(val startTime: Long, val endTime: Long)

    /** True when the hours are active and an interval holds [time] (milliseconds since the epoch). */
    fun isWithinBusinessHours(time: Long): Boolean =
        isActive && businessHours.any { time >= it.startTime && time < it.endTime }
}
