// Stand-in for the Salesforce In-App Messaging SDK 1.5.1 (not served by any registry):
// a typed value of a form answer. Only the members that the in-tree code calls.
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.value

import java.net.URI

sealed class Value(val valueType: ValueType) {
    enum class ValueType { TextValue, IntegerValue, DoubleValue, DateValue, DateTimeValue, UrlValue }

    data class TextValue(val textValue: String) : Value(ValueType.TextValue)
    data class IntegerValue(val integerValue: Int) : Value(ValueType.IntegerValue)
    data class DoubleValue(val doubleValue: Double) : Value(ValueType.DoubleValue)
    data class UrlValue(val urlValue: URI) : Value(ValueType.UrlValue)
    data class DateValue(val dateValue: String) : Value(ValueType.DateValue)
    data class DateTimeValue(val dateTimeValue: String) : Value(ValueType.DateTimeValue)
}
