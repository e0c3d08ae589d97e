/*
 * Holds one display rule for a form: its key, trigger, session, optional target, date and clock
 * limits, web view flag, events and domain.
 */
package com.oblanor.oblanor_android_sdk.domain.model

import com.oblanor.oblanor_android_sdk.data.models.deployment.submodels.ClockModel
import com.oblanor.oblanor_android_sdk.data.models.deployment.submodels.DateModel
import com.oblanor.oblanor_android_sdk.data.models.deployment.submodels.TargetModel

/**
 * Only percentage and shownTimestamp can change after construction, and toEntity copies neither
 * isWebView nor shownTimestamp.
 */
data class FormRules(
    val ruleId: String,
    val formKey: String,
    var percentage: String? = null,
    val trigger: String,
    val session: Int,
    val target: List<TargetModel>? = null,
    val date: DateModel? = null,
    val clock: ClockModel? = null,
    val isWebView: Boolean? = null,
    val events: List<String>,
    var shownTimestamp: String? = null,
    val domain: String
)
