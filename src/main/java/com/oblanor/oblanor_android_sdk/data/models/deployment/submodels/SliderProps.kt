package com.oblanor.oblanor_android_sdk.data.models.deployment.submodels

/**
 * How the form slides in: its mode and the largest share of the screen height it may take.
 */
data class SliderProps(
    val type: String? = null,
    val maxHeightPercentage: Int? = null
)
