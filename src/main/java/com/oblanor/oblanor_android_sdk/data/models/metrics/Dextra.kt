package com.oblanor.oblanor_android_sdk.data.models.metrics

/**
 * The event's name and its properties.
 */
data class Dextra(
    val name: String,
    val eventProps: EventProps
)
