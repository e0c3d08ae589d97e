// Stand-in for the Salesforce In-App Messaging SDK 1.5.1 (not served by any registry): the choices
// of a pre-chat choice-list field.
package com.salesforce.android.smi.network.data.domain.prechat.choicelist

data class ChoiceList(
    val choiceListId: String,
    val choiceListValues: List<ChoiceListValue>,
)
