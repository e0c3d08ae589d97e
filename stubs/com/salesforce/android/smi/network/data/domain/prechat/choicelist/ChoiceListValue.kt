// Stand-in for the Salesforce In-App Messaging SDK 1.5.1 (not served by any registry): one choice
// of a pre-chat choice-list field. Only the members that the in-tree code calls.
package com.salesforce.android.smi.network.data.domain.prechat.choicelist

data class ChoiceListValue(
    val order: Int,
    val choiceListValueId: String,
    val choiceListValueName: String,
    val isDefaultValue: Boolean,
    val label: String,
)
