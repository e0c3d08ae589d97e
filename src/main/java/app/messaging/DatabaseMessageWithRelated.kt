/*
 * Groups a MessageBase with its related data: attachment, choices and their response, carousel,
 * rich link, web view, form and form response. All related fields are nullable, so any of them may
 * be absent.
 */
package app.messaging

import app.form.FormWithSections
import entity.AttachmentEntity
import entity.Carousel
import entity.OptionEntry
import entity.RichLink
import entity.WebViewEntity
import formresponse.FormResponse

data class DatabaseMessageWithRelated(
    val base: MessageBase,

    val attachment: AttachmentEntity?,

    val choices: List<OptionEntry>?,
    val choicesResponse: List<OptionEntry>?,

    val carousel: Carousel?,
    val richLink: RichLink?,
    val webView: WebViewEntity?,

    val form: FormWithSections?,
    val formResponse: FormResponse?
)
