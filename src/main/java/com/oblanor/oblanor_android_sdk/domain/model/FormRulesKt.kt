@file:JvmName("FormRulesKt")

package com.oblanor.oblanor_android_sdk.domain.model

import com.oblanor.oblanor_android_sdk.data.localdb.model.FormRulesEntity

// The rule id also serves as the deploy id; the remaining entity fields keep their defaults.
internal fun FormRules.toEntity() =
    FormRulesEntity(
        ruleId = this.ruleId,
        deployId = this.ruleId,
        config = this.formKey,
        percentage = this.percentage,
        trigger = this.trigger,
        session = this.session,
        target = this.target,
        date = this.date,
        clock = this.clock,
        condition = this.events,
        domain = this.domain,
    )
