/*
 * Pairs one layout ID with its ordered list of Rule values.
 */
package com.oblanor.oblanor_android_sdk.domain.model

data class BlockRules(
    val layoutID: String,
    val ruleList: List<Rule>
)
