package promo.banner

import app.checkin4.ReservationDetails
import app.convenience.model.ReservationState
import app.mapping.DestinationMapper
import app.mapping.StayStateMapper
import app.promotion2.PromotionBanner
import com.ralretia.app.content.model.promobanner.model.PromoBannerContentEntity
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class PromoBannerEntityMapper(
    private val stateMapper: StayStateMapper,
    private val destinationMapper: DestinationMapper,
) {
    suspend fun map(
        entity: PromoBannerContentEntity,
        details: ReservationDetails?,
        state: ReservationState,
    ): PromotionBanner {
        // ISO_DATE_TIME parses dates with or without an offset; a malformed date string throws.
        val dateFormat = DateTimeFormatter.ISO_DATE_TIME
        // The !! casts throw when title, image or link is null. entryId falls back to the title
        // when entryTitle is missing.
        return PromotionBanner(
            title = entity.title!!,
            description = entity.body,
            startDate = entity.startDate?.let { startDate ->
                LocalDateTime.parse(startDate, dateFormat)
            },
            endDate = entity.endDate?.let { endDate ->
                LocalDateTime.parse(endDate, dateFormat)
            },
            excludedReservationStates = entity.excludedReservationStates?.mapNotNull {
                // mapNotNull drops states the mapper returns null for, and a null list means no
                // excluded states.
                stateMapper.mapStayState(it)
            } ?: emptyList(),
            imageUrl = entity.image!!.url(),
            actionDestination = destinationMapper.map(
                entity.link!!,
                details?.reservation,
                state
            ),
            entryId = entity.entryTitle ?: entity.title!!
        )
    }
}
