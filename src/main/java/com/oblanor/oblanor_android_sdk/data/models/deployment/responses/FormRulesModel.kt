package com.oblanor.oblanor_android_sdk.data.models.deployment.responses

import com.oblanor.oblanor_android_sdk.data.localdb.model.FormRulesEntity
import com.oblanor.oblanor_android_sdk.data.models.deployment.submodels.ClockModel
import com.oblanor.oblanor_android_sdk.data.models.deployment.submodels.DateModel
import com.oblanor.oblanor_android_sdk.data.models.deployment.submodels.TargetModel

/**
 * One rule of a deployment response: which form to show, on which events and under which
 * percentage, session, target, date and clock conditions. clock, date and session are dropped by
 * DeploymentResponseDeserializer when the server sends them in another shape.
 */
data class FormRulesModel(
    val ruleId: String,
    val formKey: String,
    val percentage: String? = null,
    val trigger: String,
    val session: Int = 0,
    val target: List<TargetModel>? = null,
    val date: DateModel? = null,
    val clock: ClockModel? = null,
    val isWebView: Boolean? = null,
    val events: List<String> = emptyList(),
    val domain: String = ""
)

fun FormRulesModel.toEntity() = FormRulesEntity(
    ruleId = ruleId,
    formKey = formKey,
    percentage = percentage,
    trigger = trigger,
    session = session,
    target = target,
    date = date,
    clock = clock,
    isWebView = isWebView,
    events = events,
    domain = domain
)
