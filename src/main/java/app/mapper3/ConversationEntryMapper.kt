package app.mapper3

import app.conversation.mapping.FileAssetMapper
import app.conversation.mapping.FormMapper
import app.conversation.mapping.OptionItemMapper
import app.conversation.mapping.WebViewMapper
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
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.EstimatedWaitTime
import entries.ClientMenuItemDto
import messaging.database.ConversationEntryError
import messaging.database.DatabaseConversationEntry
import messaging.database.DatabaseConversationEntryWithRelated

/**
 * Maps conversation entries between stored rows and domain objects in both directions.
 */
object ConversationEntryMapper {

    fun toCoreConversationEntry(
        input: DatabaseConversationEntryWithRelated,
        outboundHighWatermark: Long? = null,
        inboundHighWatermark: Long? = null,
    ): CoreConversationEntry {
        // Builds the domain entry from a stored row. The client timestamp is the stored timestamp,
        // and the status may be raised to Read by the watermarks.
        return CoreConversationEntry(
            senderDisplayName = input.conversationEntry.senderDisplayName,
            conversationId = input.conversationEntry.conversationId,
            sender = CheckinStatesRepository.toParticipant(input = input.sender),
            entryPayload = buildPayload(input = input),
            _entryType = input.conversationEntry.entryType,
            identifier = input.conversationEntry.identifier,
            transcriptedTimestamp = input.conversationEntry.transcriptedTimestamp,
            clientTimestamp = input.conversationEntry.timestamp,
            clientStatus = resolveStatus(
                input = input.conversationEntry,
                outboundHighWatermark = outboundHighWatermark,
                inboundHighWatermark = inboundHighWatermark,
                isLocal = input.sender.isLocal,
            ),
            networkError = buildNetworkError(input = input.conversationEntry),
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

    fun toConversationEntry(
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
    fun fromConversationEntry(input: ConversationEntry, isDirty: Boolean): DatabaseConversationEntry {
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
                    errorMessage = databaseError.message,
                    errorCode = databaseError.code,
                    maxAttachmentSize = MaxAgeParser.instance.parseMegabytes(databaseError.message),
                )
                NetworkErrorCode.UnsupportedFileTypeError -> NetworkError.UnsupportedFileTypeError(
                    errorMessage = databaseError.message,
                    errorCode = databaseError.code,
                )
                NetworkErrorCode.PreconditionFailedError -> NetworkError.PreconditionFailedError(
                    errorMessage = databaseError.message,
                    errorCode = databaseError.code,
                )
                NetworkErrorCode.ExpectationFailedError -> NetworkError.ExpectationFailedError(
                    errorMessage = databaseError.message,
                    errorCode = databaseError.code,
                )
                else -> NetworkError.GeneralError(
                    errorMessage = databaseError.message,
                    errorCode = databaseError.code,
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
                // The outbound flag comes from the message row, not from the sender's isLocal used
                // for the status.
                input.abstractMessage?.let {
                    payload = EntryPayload.MessagePayload(
                        entryId = input.conversationEntry.entryId,
                        message = buildMessage(input = it, reply = input.reply, parentEntryIdentifier = input.conversationEntry.identifier),
                        isOutbound = it.base.isOutbound,
                    )
                }
            }
            ConversationEntryType.RoutingResult -> {
                input.routingResult?.let {
                    payload = EntryPayload.RoutingResultPayload(
                        it.routingType,
                        it.queueId,
                        it.queueName,
                        it.routingStatus,
                        it.routingReason,
                        it.estimatedWaitTime ?: EstimatedWaitTime(),
                    )
                }
            }
            ConversationEntryType.RoutingWorkResult -> {
                input.routingWorkResult?.let {
                    payload = EntryPayload.RoutingWorkResultPayload(it.workId, it.workItemType)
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
            entryId = entryId,
            entries = EntityListMapper.mapEach(input, ParticipantEntryConverter),
        )
    }

    /**
     * Stateless converter, reused for every participant row in a list.
     */
    private object ParticipantEntryConverter : (ClientMenuItemDto) -> ParticipantChangedEntry {
        override fun invoke(it: ClientMenuItemDto) = ParticipantChangedEntry(
            sender = CheckinStatesRepository.toParticipant(input = it.sender),
            subject = it.entry.subject,
            predicate = it.entry.predicate,
        )
    }

    /**
     * A reply is built with reply = null, so nesting stops at one level. Its entryIdentifier is
     * the reply's own identifier, not the parent's.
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
                        altText = input.base.text,
                        attachments = input.attachment?.let { listOf(FileAssetMapper.toFileAsset(entity = it)) } ?: emptyList(),
                        attachmentType = input.attachment?.attachmentType?.let { FileAssetMapper.detectAttachmentType(mime = it) }
                            ?: AttachmentType.Unknown,
                    )
                    // Without a rich link row the message degrades to plain text, so the format
                    // built may differ from the stored format type.
                    StaticContentFormat.StaticContentFormatType.RichLink -> {
                        input.richLink?.let {
                            FileAssetMapper.toRichLinkFormat(
                                entity = it,
                                text = input.base.text ?: "",
                            )
                        } ?: TextFormat(text = input.base.text ?: "")
                    }
                    // Same text fallback as for rich links when the web view row is missing.
                    StaticContentFormat.StaticContentFormatType.WebView -> {
                        input.webView?.let { WebViewMapper.toWebViewFormat(entity = it) } ?: TextFormat(text = input.base.text ?: "")
                    }
                }

                Message.StaticContentMessage(
                    entryIdentifier = parentEntryIdentifier,
                    id = input.base.messageId,
                    format = format,
                    reply = reply?.let {
                        buildMessage(
                            input = it,
                            reply = null,
                            parentEntryIdentifier = it.base.identifier,
                        )
                    },
                )
            }
            is ChoicesFormat.ChoicesFormatType -> {
                Message.ChoicesMessage(
                    entryIdentifier = parentEntryIdentifier,
                    id = input.base.messageId,
                    format = when (formatType) {
                        ChoicesFormat.ChoicesFormatType.QuickReplies -> ChoicesFormat.QuickRepliesFormat(
                            items = input.choices?.let {
                                OptionItemMapper.toTitleOptions(
                                    entryIdentifier = parentEntryIdentifier,
                                    entities = it
                                )
                            } ?: emptyList(),
                            text = input.base.text ?: ""
                        )
                        ChoicesFormat.ChoicesFormatType.Buttons -> ChoicesFormat.DisplayableOptionsFormat(
                            items = input.choices?.let {
                                OptionItemMapper.toTitleOptions(
                                    entryIdentifier = parentEntryIdentifier,
                                    entities = it
                                )
                            } ?: emptyList(),
                            text = input.base.text ?: ""
                        )
                        ChoicesFormat.ChoicesFormatType.Carousel -> {
                            // The carousel rows are passed on even when null, and the null case is
                            // left to the mapper.
                            OptionItemMapper.toCarouselFormat(
                                entryIdentifier = parentEntryIdentifier,
                                dbEntities = input.carousel,
                            )
                        }
                    },
                    reply = reply?.let {
                        buildMessage(
                            input = it,
                            reply = null,
                            parentEntryIdentifier = it.base.identifier,
                        )
                    },
                )
            }
            is ChoicesResponseFormat.ChoicesResponseFormatType -> {
                when (formatType) {
                    ChoicesResponseFormat.ChoicesResponseFormatType.Selections -> {
                        Message.ChoicesResponseMessage(
                            entryIdentifier = parentEntryIdentifier,
                            id = input.base.messageId,
                            format = ChoicesResponseFormat.ChoicesResponseSelectionsFormat(
                                selections = input.base.messageId?.let { refMessageId ->
                                    input.choicesResponse?.let { entities ->
                                        OptionItemMapper.toSelectionsOptions(
                                            refMessageId = refMessageId,
                                            entities = entities
                                        )
                                    }
                                } ?: emptyList()
                            ),
                            reply = reply?.let {
                                buildMessage(
                                    input = it,
                                    reply = null,
                                    parentEntryIdentifier = it.base.identifier,
                                )
                            },
                        )
                    }
                }
            }
            is FormFormat.FormFormatType -> {
                when (formatType) {
                    FormFormat.FormFormatType.Inputs -> {
                        val format = input.form?.let { FormMapper.toFormFormat(entity = it) }
                        // A form message without a mappable form row cannot be shown, so this
                        // throws rather than producing an empty form.
                        if (format == null) {
                            throw Exception("Unknown form type $formatType ${input.base.messageType} ${input.form} ${input.formResponse}")
                        }
                        Message.FormMessage(
                            entryIdentifier = parentEntryIdentifier,
                            id = input.base.messageId,
                            format = format,
                            reply = reply?.let {
                                buildMessage(
                                    input = it,
                                    reply = null,
                                    parentEntryIdentifier = it.base.identifier,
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
                            entryIdentifier = parentEntryIdentifier,
                            id = input.base.messageId,
                            format = FormResponseFormat.InputsFormResponseFormat(
                                title = TitleItem.DefaultTitleItem(input.formResponse?.formResponseEntity?.title ?: ""),
                                inputs = FormMapper.toInputValues(entities = input.formResponse?.inputValues)
                            ),
                            reply = reply?.let {
                                buildMessage(
                                    input = it,
                                    reply = null,
                                    parentEntryIdentifier = it.base.identifier,
                                )
                            },
                        )
                    }
                    FormResponseFormat.FormResponseFormatType.Result -> {
                        // A null response row, null entity or unrecognised result type yields an
                        // empty records result rather than an error.
                        val result: FormResult = when (input.formResponse?.formResponseEntity?.resultType) {
                            FormResult.FormResultType.FormErrorResult -> FormResult.FormErrorResult(
                                errors = FormMapper.toFormErrors(entities = input.formResponse.errors),
                            )
                            FormResult.FormResultType.FormRecordsResult -> FormResult.FormRecordsResult(
                                records = FormMapper.toRecordResults(entities = input.formResponse.records),
                            )
                            else -> {
                                // The fallback used when the result type is unrecognised.
                                FormResult.FormRecordsResult(records = emptyList())
                            }
                        }

                        Message.FormResponseMessage(
                            entryIdentifier = parentEntryIdentifier,
                            id = input.base.messageId,
                            format = FormResponseFormat.ResultFormResponseFormat(result = result),
                            reply = reply?.let {
                                buildMessage(
                                    input = it,
                                    reply = null,
                                    parentEntryIdentifier = it.base.identifier,
                                )
                            },
                        )
                    }
                }
            }
        }
    }
}
