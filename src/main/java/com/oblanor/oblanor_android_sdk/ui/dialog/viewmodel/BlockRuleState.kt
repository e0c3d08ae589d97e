/*
 * Immutable value pairing a layout ID with a list of rules.
 */
package com.oblanor.oblanor_android_sdk.ui.dialog.viewmodel

import com.oblanor.oblanor_android_sdk.domain.model.Rule

data class BlockRuleState(
    val layoutID: String,
    val rules: List<Rule>
)
