// Stand-in for the Salesforce In-App Messaging SDK 1.5.1 (not served by any registry):
// a named query parameter of a web view message, with its typed value.
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.webView

data class SurveyParameter(val name: String, val value: SurveyParameterValue)

data class SurveyParameterValue(val valueType: ValueType, val value: String) {
    /** The value as text, whatever its type. */
    val textValue: String get() = value
}

/** The type of a survey parameter's value (only text values are built in this app). */
enum class ValueType { TextValue }
