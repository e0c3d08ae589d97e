/*
 * Rule with an action, an operator, targets and elements, all of them required.
 */
package com.oblanor.oblanor_android_sdk.domain.model

data class Rule(
    val ruleUUID: String,
    val action: String,
    val targets: List<String>,
    val operator: String,
    val elements: List<String>
)
