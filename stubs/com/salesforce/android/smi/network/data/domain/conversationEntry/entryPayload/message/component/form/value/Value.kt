// Stand-in for the Salesforce In-App Messaging SDK 1.5.1 (not served by any registry):
// a typed value of a form answer. Only the members that the in-tree code calls.
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.value

sealed class Value {
    enum class ValueType { TextValue, IntegerValue, DoubleValue, DateValue, DateTimeValue, UrlValue }
}
