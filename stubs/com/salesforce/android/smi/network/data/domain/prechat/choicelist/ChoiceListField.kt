// Stand-in for the Salesforce In-App Messaging SDK 1.5.1 (not served by any registry): a pre-chat
// field whose input is one of a list of choices.
package com.salesforce.android.smi.network.data.domain.prechat.choicelist

import com.salesforce.android.smi.network.data.domain.prechat.PreChatField

interface ChoiceListField : PreChatField {
    val choiceListId: String
    var choiceList: ChoiceList?
}
