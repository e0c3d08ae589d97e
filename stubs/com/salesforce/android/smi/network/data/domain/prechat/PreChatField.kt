// Stand-in for the Salesforce In-App Messaging SDK 1.5.1 (not served by any registry):
// one field of a pre-chat form and the user's input to it.
package com.salesforce.android.smi.network.data.domain.prechat

import android.os.Parcelable

interface PreChatField : FormField, Parcelable {
    val name: String
    val order: Int
    val labels: PreChatLabels
    val type: PreChatFieldType
    val required: Boolean
    val maxLength: Int
    var isEditable: Boolean
}
