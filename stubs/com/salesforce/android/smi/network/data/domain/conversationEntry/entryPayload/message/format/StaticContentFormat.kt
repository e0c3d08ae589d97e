// Stand-in for the Salesforce In-App Messaging SDK 1.5.1 (not served by any registry):
// the static content of a message. Only the members that the in-tree code calls.
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.AttachmentType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.richLink.LinkItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.webView.SurveyParameter
import webview.WebViewParams

sealed class StaticContentFormat : MessageFormat {
    enum class StaticContentFormatType : MessageFormat.FormatType { Text, Attachments, RichLink, WebView }

    data class TextFormat(val text: String) : StaticContentFormat()

    /** Files sent with an optional text. */
    data class AttachmentsFormat(
        val text: String?,
        val attachments: List<FileAsset>,
        val attachmentType: AttachmentType,
    ) : StaticContentFormat()

    /** A link shown with its preview image. */
    data class RichLinkFormat(
        val image: FileAsset.ImageAsset.RichLinkImage,
        val linkItem: LinkItem,
        val text: String,
    ) : StaticContentFormat()

    /** A web page (such as a survey) that the conversation opens. */
    data class WebViewFormat(
        val typeName: String,
        val title: TitleItem,
        val queryParameters: List<SurveyParameter>,
        val webViewParams: WebViewParams,
    ) : StaticContentFormat()
}
