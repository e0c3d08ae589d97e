// Stand-in for the Salesforce In-App Messaging SDK 1.5.1 (not served by any registry):
// the user's answer to a form input. Only the members that the in-tree code calls.
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input

sealed class InputValue {
    enum class InputValueType { SingleInputValue, SelectedOptionsInputValue }
}
