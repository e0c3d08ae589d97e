package com.oblanor.oblanor_android_sdk.data.models.deployment.submodels

/**
 * A deployment rule's date condition: an operator and one or two dates (dd/MM/yyyy).
 */
data class DateModel(
    val operator: String,
    val date: String,
    val date2: String
)
