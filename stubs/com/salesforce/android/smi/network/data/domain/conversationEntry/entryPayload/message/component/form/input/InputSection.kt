// Stand-in for the Salesforce In-App Messaging SDK 1.5.1 (not served by any registry):
// a section of an in-chat form. Only the members that the in-tree code calls.
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input

sealed class InputSection {
    enum class SectionType { SingleInputSection }

    /** A section of one input; nextSectionInputId names the section that follows it. */
    data class SingleInputSection(
        val input: Input,
        val nextSectionInputId: String? = null,
        val submitForm: Boolean? = null,
    ) : InputSection() {
        /** Null when the section's answer may be sent. */
        fun validate(): Input.ValidationError? = input.validate()
    }
}
