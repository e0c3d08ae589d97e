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
        // The !! casts throw when title, image or link is null. analyticsIdentifier falls back to the title
        // when entryTitle is missing.
        return PromotionBanner(
            title = entity.title!!,
            description = entity.body,
            startDateTime = entity.startDate?.let { startDate ->
                LocalDateTime.parse(startDate, dateFormat)
            },
            endDateTime = entity.endDate?.let { endDate ->
                LocalDateTime.parse(endDate, dateFormat)
            },
            excludedStates = entity.excludedReservationStates?.mapNotNull {
                // mapNotNull drops null entries and states the mapper returns null for, and a null list means no
                // excluded states.
                stateMapper.mapStayState(it ?: return@mapNotNull null)
            } ?: emptyList(),
            imageUrl = entity.image!!.url(),
            destination = destinationMapper.map(
                entity.link!!,
                details?.reservation,
                state
            ),
            analyticsIdentifier = entity.entryTitle ?: entity.title!!
        )
    }
}
