package com.ralretia.app.base_app.domain.remote_config.model.keep

import timespan.TimeSpan

/**
 * object storing constant keys that may be remotely changed
 */
data class AppConstantKeys(
    val hybridBookingUrlNuxt: String,
    val hybridBookingUrlPaymentCompletePhp: String,
    val hybridBookingUrlSubscriptionCompletePhp: String,
    val hybridBookingUrlPhp: String,
    val webBookingFlow: String,
    val useHybridBookingFlow: Boolean,
    val useHybridNuxtFlow: Boolean,
    val termsConditionsUrl: String,
    val privacyPolicyUrl: String,
    val privacyRequestUrl: String,
    val housekeepingOptInCheckInPushDelayMs: Long,
    var fnbOrderStatusPollingIntervalMs: Long,
    val fbActiveOrderTimeMs: Long,
    val pendingPaymentExpirationSeconds: Long?,
    val nearHotelRadiusKm: Float?,
    val inHotelRadiusKm: Float?,
    val tresholdForVciRoomsRequiredForCheckin: Long?,
    val roomLightsThrottleMs: Long?,
    val shareAppUrl: String,
    val breakfastPromoDisplayTimeWindow: TimeSpan,
    val coworkingSpaceUrl: String?,
    val meetingRoomsUrl: String?,
    val esgUrl: String?,
    val fallbackCityId: String,
    val fallbackHotelCode: String?,
    val platformKeys: AppPlatformConstantKeys,
    val roomSelectionConfig: RoomSelectionConfig,
    val checkInConfig: CheckInConfig,
    val bookingConfig: BookingConfig,
)
