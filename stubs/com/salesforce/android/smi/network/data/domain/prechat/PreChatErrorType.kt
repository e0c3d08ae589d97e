// Stand-in for the Salesforce In-App Messaging SDK 1.5.1 (not served by any registry):
// why a pre-chat field's input does not validate.
package com.salesforce.android.smi.network.data.domain.prechat

enum class PreChatErrorType {
    None, RequiredField, MaxLength, EmailFormat, NumberFormat, PhoneFormat, RequiresTermsAccepted
}
