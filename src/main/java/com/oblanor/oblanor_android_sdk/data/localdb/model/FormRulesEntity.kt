package com.oblanor.oblanor_android_sdk.data.localdb.model

import com.oblanor.oblanor_android_sdk.domain.model.FormRules

/**
 * dateTimeRuleAdded is not copied here; the domain model carries shownTimestamp instead.
 */
fun FormRulesEntity.toDomain(): FormRules {
    return FormRules(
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
        shownTimestamp = shownTimestamp,
        domain = domain
    )
}
