package app.keycard2

import app.common.result.ErrorCode

/**
 * Can add card result.
 * @property [canAddCard] the result of the check
 * @property [errorReason] reason that the operation failed, when [canAddCard] is false
 */
data class CanAddCard(
    val canAddCard: Boolean,
    val errorReason: ErrorCode?
)
