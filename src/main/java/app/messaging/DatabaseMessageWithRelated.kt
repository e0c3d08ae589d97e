package app.messaging

import content.AttachmentEntity
import content.Carousel
import content.OptionEntry
import content.RichLink
import content.WebView2
import form.Form2
import formresponse.FormResponse

/**
 * Joins a MessageBase with its related content. Each nullable field may be absent independently of
 * the others.
 */
data class DatabaseMessageWithRelated(
    val base: MessageBase,

    val attachment: AttachmentEntity?,

    val choices: List<OptionEntry>?,
    val choicesResponse: List<OptionEntry>?,

    val carousel: Carousel?,
    val richLink: RichLink?,
    val webView: WebView2?,

    val form: Form2?,
    val formResponse: FormResponse?
)
