/*
 * Maps dorveNo fields between the domain PreChatField and the stored DorveNoFieldDto, one item or
 * a whole list at a time. Every attribute is copied field by field. Only the stored form carries
 * the owning conversation's id, which the caller supplies when writing and which is dropped when
 * reading back.
 */
package app.mapper3

import com.salesforce.android.smi.core.internal.data.domain.dorveNo.InternalDorveNoField
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import messaging.database.DorveNoFieldDto
import java.util.UUID

fun List<DorveNoFieldDto>.toDorveNoFields(): List<PreChatField> {
    return map(this, DorveNoFieldDto::toDorveNoField)
}

fun PreChatField.toDorveNoFieldDto(conversationId: UUID): DorveNoFieldDto {
    return DorveNoFieldDto(
        name = this.name,
        order = this.order,
        labels = this.labels,
        type = this.type,
        required = this.required,
        maxLength = this.maxLength,
        userInput = this.userInput,
        errorType = this.errorType,
        hidden = this.isHidden,
        conversationId = conversationId
    )
}

fun List<PreChatField>.toDorveNoFieldDtos(conversationId: UUID): List<DorveNoFieldDto> {
    return map(this) { it.toDorveNoFieldDto(conversationId) }
}

/**
 * The result's runtime type is InternalDorveNoField, exposed as PreChatField.
 */
fun DorveNoFieldDto.toDorveNoField(): PreChatField {
    return InternalDorveNoField(
        name = this.name,
        order = this.order,
        labels = this.labels,
        type = this.type,
        required = this.required,
        maxLength = this.maxLength,
        userInput = this.userInput,
        errorType = this.errorType,
        isHidden = this.hidden
    )
}
