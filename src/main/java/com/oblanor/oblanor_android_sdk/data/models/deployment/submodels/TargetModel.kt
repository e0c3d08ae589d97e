package com.oblanor.oblanor_android_sdk.data.models.deployment.submodels

/**
 * A deployment rule's target: an operating system and the SDK versions it applies to.
 */
data class TargetModel(
    val os: String,
    val version: List<String> = emptyList()
)
