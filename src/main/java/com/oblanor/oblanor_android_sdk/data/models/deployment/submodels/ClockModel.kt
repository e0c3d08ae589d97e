package com.oblanor.oblanor_android_sdk.data.models.deployment.submodels

/**
 * A deployment rule's time-of-day condition: an operator and one or two times (HH:mm).
 */
data class ClockModel(
    val operator: String,
    val time: String,
    val time2: String
)
