package app.mapper3

import app.conversation.mapping.detectAttachmentType
import app.conversation.mapping.toCarouselFormat
import app.conversation.mapping.toFileAsset
import app.conversation.mapping.toFormErrors
import app.conversation.mapping.toFormFormat
import app.conversation.mapping.toInputValues
import app.conversation.mapping.toRecordResults
import app.conversation.mapping.toRichLinkFormat
import app.conversation.mapping.toSelectionsOptions
import app.conversation.mapping.toTitleOptions
import app.conversation.mapping.toWebViewFormat
import app.messaging.DatabaseMessageWithRelated
import app.util.MaxAgeParser
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.CoreConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.NetworkErrorCode
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.NetworkError
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.entries.ParticipantChangedEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.AttachmentType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormResult
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat.AttachmentsFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat.TextFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.RoutingType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.EstimatedWaitTime
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingFailureType
import messaging.entries.ClientMenuItemDto
import messaging.database.ConversationEntryError
import messaging.database.DatabaseConversationEntry
import messaging.database.DatabaseConversationEntryWithRelated

/**
 * Maps conversation entries between stored rows and domain objects in both directions.
 */
object ConversationEntryMapper {

    internal fun toCoreConversationEntry(
        input: DatabaseConversationEntryWithRelated,
        outboundHighWatermark: Long? = null,
        inboundHighWatermark: Long? = null,
    ): CoreConversationEntry {
        // Builds the domain entry from a stored row. The client timestamp is the stored timestamp,
        // and the status may be raised to Read by the watermarks.
        return CoreConversationEntry(
            senderDisplayName = input.conversationEntry.senderDisplayName,
            conversationId = input.conversationEntry.conversationId,
            sender = input.sender.toCoreParticipant(),
            entryPayload = buildPayload(input = input),
            entryType = input.conversationEntry.entryType,
            identifier = input.conversationEntry.identifier,
            transcriptedTimestamp = input.conversationEntry.transcriptedTimestamp,
            clientTimestamp = input.conversationEntry.timestamp,
            status = resolveStatus(
                input = input.conversationEntry,
                outboundHighWatermark = outboundHighWatermark,
                inboundHighWatermark = inboundHighWatermark,
                isLocal = input.sender.isLocal,
            ),
            error = buildNetworkError(input = input.conversationEntry),
        )
    }

    // Entries at or below the matching high watermark are reported as read
    private fun resolveStatus(
        input: DatabaseConversationEntry,
        outboundHighWatermark: Long?,
        inboundHighWatermark: Long?,
        isLocal: Boolean,
    ): ConversationEntryStatus {
        // An entry with no transcripted timestamp cannot be compared with either watermark, so its
        // stored status is returned unchanged.
        val ts = input.transcriptedTimestamp ?: return input.status
        return when {
            // Local senders are checked against the outbound watermark and remote senders against
            // the inbound one. The bound is inclusive: with a watermark of 1000, an entry at 1000
            // reads as Read, while one at 1001 keeps its stored status.
            isLocal && outboundHighWatermark != null && ts <= outboundHighWatermark ->
                ConversationEntryStatus.Read
            !isLocal && inboundHighWatermark != null && ts <= inboundHighWatermark ->
                ConversationEntryStatus.Read
            else -> input.status
        }
    }

    internal fun toConversationEntry(
        input: DatabaseConversationEntryWithRelated,
        outboundHighWatermark: Long?,
        inboundHighWatermark: Long?,
    ): ConversationEntry {
        // Same mapping as toCoreConversationEntry, but the caller must pass both watermarks, even
        // as null.
        return toCoreConversationEntry(
            input = input,
            outboundHighWatermark = outboundHighWatermark,
            inboundHighWatermark = inboundHighWatermark,
        )
    }

    /**
     * Converts a domain entry back to a stored row. isDirty is taken from the caller and is not
     * derived from the entry.
     */
    internal fun fromConversationEntry(input: ConversationEntry, isDirty: Boolean): DatabaseConversationEntry {
        return DatabaseConversationEntry(
            input.senderDisplayName,
            input.conversationId,
            input.identifier,
            input.entryType,
            (input as? CoreConversationEntry)?.transcriptedTimestamp,
            input.timestamp,
            input.status,
            if (input.status == ConversationEntryStatus.Error) {
                ConversationEntryError(input.error?.message, input.error?.code)
            } else {
                null
            },
            isDirty = isDirty,
        )
    }

    private fun buildNetworkError(input: DatabaseConversationEntry): NetworkError? {
        return input.error?.let { databaseError ->
            val code: NetworkErrorCode? = databaseError.code?.let { NetworkErrorCode.fromValue(it.toInt()) }

            when (code) {
                NetworkErrorCode.FileSizeLimitError -> NetworkError.FileSizeLimitError(
                    message = databaseError.message,
                    code = databaseError.code,
                    fileSizeLimit = MaxAgeParser.parseMegabytes(databaseError.message),
                )
                NetworkErrorCode.UnsupportedFileTypeError -> NetworkError.UnsupportedFileTypeError(
                    message = databaseError.message,
                    code = databaseError.code,
                )
                NetworkErrorCode.PreconditionFailedError -> NetworkError.PreconditionFailedError(
                    message = databaseError.message,
                    code = databaseError.code,
                )
                NetworkErrorCode.ExpectationFailedError -> NetworkError.ExpectationFailedError(
                    message = databaseError.message,
                    code = databaseError.code,
                )
                else -> NetworkError.GeneralError(
                    message = databaseError.message,
                    code = databaseError.code,
                )
            }
        }
    }

    /**
     * Builds the payload that matches the stored entry type from its related rows. It throws when
     * the matching row is absent.
     */
    private fun buildPayload(input: DatabaseConversationEntryWithRelated): EntryPayload {
        var payload: EntryPayload? = null

        when (input.conversationEntry.entryType) {
            ConversationEntryType.Message -> {
                input.abstractMessage?.let {
                    payload = EntryPayload.MessagePayload(
                        id = input.conversationEntry.entryId,
                        abstractMessage = buildMessage(input = it, reply = input.reply, parentEntryIdentifier = input.conversationEntry.identifier),
                    )
                }
            }
            ConversationEntryType.RoutingResult -> {
                input.routingResult?.let {
                    // Columns that the row leaves empty read as no failure and initial routing.
                    payload = EntryPayload.RoutingResultPayload(
                        it.id,
                        it.recordId.orEmpty(),
                        it.failureType ?: RoutingFailureType.None,
                        it.routingType ?: RoutingType.Initial,
                        it.failureReason.orEmpty(),
                        it.estimatedWaitTime ?: EstimatedWaitTime(),
                    )
                }
            }
            ConversationEntryType.RoutingWorkResult -> {
                // A row without a work type leaves payload null and throws below.
                input.routingWorkResult?.let {
                    payload = it.workType?.let { workType -> EntryPayload.RoutingWorkResultPayload(it.id, workType) }
                }
            }
            // This is the only type that needs no related row, so it never reaches the throw
            // below.
            ConversationEntryType.UnknownEntry -> {
                payload = EntryPayload.UnknownEntryPayload(input.conversationEntry.entryId)
            }
            ConversationEntryType.ParticipantChanged -> {
                // A null entries list leaves payload null and throws below. An empty list still
                // builds a payload with no entries.
                payload = input.entries?.let {
                    buildParticipantChangedPayload(input.conversationEntry.entryId, it)
                }
            }
            else -> {}
        }

        // Any entry type not handled above, or a handled type whose related row is null, ends here
        // and throws. The message says entries are missing even when the absent row is a message
        // or a routing result.
        return payload ?: throw Exception("Entries missing for entry type: ${input.conversationEntry.entryType}")
    }

    private fun buildParticipantChangedPayload(entryId: String, input: List<ClientMenuItemDto>): EntryPayload.ParticipantChangedPayload {
        return EntryPayload.ParticipantChangedPayload(
            id = entryId,
            entries = map(input, ParticipantEntryConverter),
        )
    }

    /**
     * Stateless converter, reused for every participant row in a list.
     */
    private object ParticipantEntryConverter : (ClientMenuItemDto) -> ParticipantChangedEntry {
        override fun invoke(it: ClientMenuItemDto) = ParticipantChangedEntry(
            operation = it.entry.operation,
            participant = it.participant.toCoreParticipant(),
            displayName = it.entry.displayName,
        )
    }

    /**
     * A reply is built with reply = null, so nesting stops at one level. Its options take the
     * reply's own entry id as their parent, not the parent's.
     */
    private fun buildMessage(input: DatabaseMessageWithRelated, reply: DatabaseMessageWithRelated?, parentEntryIdentifier: String): Message {
        return when (val formatType = (input.base.formatType)) {
            is StaticContentFormat.StaticContentFormatType -> {
                val format: StaticContentFormat = when (formatType) {
                    // Null text becomes an empty string, so TextFormat never receives null.
                    // Attachments keep null as alt text.
                    StaticContentFormat.StaticContentFormatType.Text -> TextFormat(
                        text = input.base.text ?: ""
                    )
                    StaticContentFormat.StaticContentFormatType.Attachments -> AttachmentsFormat(
                        text = input.base.text,
                        attachments = input.attachment?.let { listOf(it.toFileAsset()) } ?: emptyList(),
                        attachmentType = input.attachment?.mimeType?.let { detectAttachmentType(it) }
                            ?: AttachmentType.Unknown,
                    )
                    // Without a rich link row the message degrades to plain text, so the format
                    // built may differ from the stored format type.
                    StaticContentFormat.StaticContentFormatType.RichLink -> {
                        input.richLink?.let {
                            it.toRichLinkFormat(
                                text = input.base.text ?: "",
                            )
                        } ?: TextFormat(text = input.base.text ?: "")
                    }
                    // Same text fallback as for rich links when the web view row is missing.
                    StaticContentFormat.StaticContentFormatType.WebView -> {
                        input.webView?.let { it.toWebViewFormat() } ?: TextFormat(text = input.base.text ?: "")
                    }
                }

                Message.StaticContentMessage(
                    id = input.base.entryId,
                    content = format,
                    inReplyToMessage = reply?.let {
                        buildMessage(
                            input = it,
                            reply = null,
                            parentEntryIdentifier = it.base.entryId,
                        )
                    },
                )
            }
            is ChoicesFormat.ChoicesFormatType -> {
                Message.ChoicesMessage(
                    id = input.base.entryId,
                    content = when (formatType) {
                        ChoicesFormat.ChoicesFormatType.QuickReplies -> ChoicesFormat.QuickRepliesFormat(
                            items = input.choices?.let {
                                toTitleOptions(
                                    parentEntryId = parentEntryIdentifier,
                                    input = it
                                )
                            } ?: emptyList(),
                            text = input.base.text ?: ""
                        )
                        ChoicesFormat.ChoicesFormatType.Buttons -> ChoicesFormat.DisplayableOptionsFormat(
                            items = input.choices?.let {
                                toTitleOptions(
                                    parentEntryId = parentEntryIdentifier,
                                    input = it
                                )
                            } ?: emptyList(),
                            text = input.base.text ?: ""
                        )
                        ChoicesFormat.ChoicesFormatType.Carousel -> {
                            // The carousel rows are passed on even when null, and the null case is
                            // left to the mapper.
                            toCarouselFormat(
                                parentEntryId = parentEntryIdentifier,
                                input = input.carousel,
                            )
                        }
                    },
                    inReplyToMessage = reply?.let {
                        buildMessage(
                            input = it,
                            reply = null,
                            parentEntryIdentifier = it.base.entryId,
                        )
                    },
                )
            }
            is ChoicesResponseFormat.ChoicesResponseFormatType -> {
                when (formatType) {
                    ChoicesResponseFormat.ChoicesResponseFormatType.Selections -> {
                        Message.ChoicesResponseMessage(
                            id = input.base.entryId,
                            content = ChoicesResponseFormat.ChoicesResponseSelectionsFormat(
                                selections = input.base.entryId?.let { refMessageId ->
                                    input.choicesResponse?.let { entities ->
                                        toSelectionsOptions(
                                            parentEntryId = refMessageId,
                                            input = entities
                                        )
                                    }
                                } ?: emptyList()
                            ),
                            inReplyToMessage = reply?.let {
                                buildMessage(
                                    input = it,
                                    reply = null,
                                    parentEntryIdentifier = it.base.entryId,
                                )
                            },
                        )
                    }
                }
            }
            is FormFormat.FormFormatType -> {
                when (formatType) {
                    FormFormat.FormFormatType.Inputs -> {
                        val format = input.form?.toFormFormat()
                        // A form message without a mappable form row cannot be shown, so this
                        // throws rather than producing an empty form.
                        if (format == null) {
                            throw Exception("Unknown form type $formatType ${input.base.messageType} ${input.form} ${input.formResponse}")
                        }
                        Message.FormMessage(
                            id = input.base.entryId,
                            content = format,
                            inReplyToMessage = reply?.let {
                                buildMessage(
                                    input = it,
                                    reply = null,
                                    parentEntryIdentifier = it.base.entryId,
                                )
                            },
                        )
                    }
                }
            }
            is FormResponseFormat.FormResponseFormatType -> {
                when (formatType) {
                    FormResponseFormat.FormResponseFormatType.Inputs -> {
                        Message.FormResponseMessage(
                            id = input.base.entryId,
                            content = FormResponseFormat.InputsFormResponseFormat(
                                formTitle = TitleItem.DefaultTitleItem(input.formResponse?.formResponse?.formTitle ?: ""),
                                inputs = input.formResponse?.inputs.toInputValues()
                            ),
                            inReplyToMessage = reply?.let {
                                buildMessage(
                                    input = it,
                                    reply = null,
                                    parentEntryIdentifier = it.base.entryId,
                                )
                            },
                        )
                    }
                    FormResponseFormat.FormResponseFormatType.Result -> {
                        // A null response row, null entity or unrecognised result type yields an
                        // empty records result rather than an error.
                        val result: FormResult = when (input.formResponse?.formResponse?.resultType) {
                            FormResult.FormResultType.FormErrorResult -> FormResult.FormErrorResult(
                                errors = input.formResponse.errors.toFormErrors(),
                            )
                            FormResult.FormResultType.FormRecordsResult -> FormResult.FormRecordsResult(
                                records = input.formResponse.records.toRecordResults(),
                            )
                            else -> {
                                // The fallback used when the result type is unrecognised.
                                FormResult.FormRecordsResult(records = emptyList())
                            }
                        }

                        Message.FormResponseMessage(
                            id = input.base.entryId,
                            content = FormResponseFormat.ResultFormResponseFormat(result = result),
                            inReplyToMessage = reply?.let {
                                buildMessage(
                                    input = it,
                                    reply = null,
                                    parentEntryIdentifier = it.base.entryId,
                                )
                            },
                        )
                    }
                }
            }
        }
    }
}
