/*
 * Converts a cancellation calculation response entity into CancellationInfo. It turns the raw
 * disqualifier string into a CancellationDisqualifier constant and replaces a null cancellation
 * code with an empty string.
 */
package cancellation

import app.booking.cancellation.CancellationDisqualifier
import app.booking.cancellation.CancellationInfo
import com.ralretia.app.base_app.shared_data.peltator.model.CalculateCancellationResponseEntity

class CancellationMapper {

    /**
     * Compares the string with each of the three constants' disqualifier values in order. Null or
     * any unmatched string gives null instead of throwing.
     */
    private fun resolveDisqualifier(disqualifier: String?): CancellationDisqualifier? {
        return when (disqualifier) {
            CancellationDisqualifier.AMADEUS_INVALID_RESERVATION.disqualifier -> CancellationDisqualifier.AMADEUS_INVALID_RESERVATION
            CancellationDisqualifier.AMADEUS_NOT_DIRECT.disqualifier -> CancellationDisqualifier.AMADEUS_NOT_DIRECT
            CancellationDisqualifier.AMADEUS_CANNOT_BE_CALCULATED.disqualifier -> CancellationDisqualifier.AMADEUS_CANNOT_BE_CALCULATED
            else -> null
        }
    }

    /**
     * canBeCancelled and cancellationFee are copied through unchanged; only the disqualifier and
     * the code are transformed.
     */
    fun map(entity: CalculateCancellationResponseEntity): CancellationInfo {
        return CancellationInfo(
            canBeCancelled = entity.canBeCancelled,
            disqualifier = resolveDisqualifier(entity.cancellationDisqualifier),
            cancellationCode = entity.cancellationCode ?: "",
            cancellationFee = entity.cancellationFee,
        )
    }
}
