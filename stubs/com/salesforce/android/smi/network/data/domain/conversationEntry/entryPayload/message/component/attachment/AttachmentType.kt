// Stand-in for the Salesforce In-App Messaging SDK 1.5.1 (not served by any registry).
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment

enum class AttachmentType { Image, Pdf, Unknown }
