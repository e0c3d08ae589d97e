package com.oblanor.oblanor_android_sdk.data.models.metrics

/**
 * One metrics event of a form (shown, hidden, next, previous, sent), as posted to the metrics API.
 */
data class MetricsModel(
    val dextra: Dextra,
    val details: String,
    val eventTimestamp: String,
    val ipAddress: String,
    val category: String,
    val id: String,
    val url: String,
    val userAgent: String,
    val sessionID: String,
    val sourceID: String,
    val viewportDimension: String
)
