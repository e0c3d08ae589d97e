@file:JvmName("FormRulesKt")

package com.oblanor.oblanor_android_sdk.domain.model

import com.oblanor.oblanor_android_sdk.data.localdb.model.FormRulesEntity

// The remaining entity fields keep their defaults.
internal fun FormRules.toEntity() =
    FormRulesEntity(
        ruleId = this.ruleId,
        formKey = this.formKey,
        percentage = this.percentage,
        trigger = this.trigger,
        session = this.session,
        target = this.target,
        date = this.date,
        clock = this.clock,
        events = this.events,
        domain = this.domain,
    )
