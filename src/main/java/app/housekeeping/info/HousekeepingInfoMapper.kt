package app.housekeeping.info

import app.housekeeping6.HousekeepingInfoDisplay
import app.hotel4.HotelDetails
import app.translate.Translate
import app.price.PriceCurrencyMapper

/**
 * Builds the housekeeping info display: text comes from translation keys, raised amounts from the
 * hotel's cleaning options.
 */
class HousekeepingInfoMapper(
    private val translate: Translate,
    private val priceCurrencyMapper: PriceCurrencyMapper,
) {

    /**
     * When cleaningOptions is null, both raised amounts become empty strings rather than null.
     */
    suspend fun map(
        hotel: HotelDetails,
    ): HousekeepingInfoDisplay =
        HousekeepingInfoDisplay(
            housekeepingMoreInfoTitle = translate.translate("housekeeping.more_info.title"),
            housekeepingMoreInfoDescription = translate.translate("housekeeping.more_info.description"),
            citizenMovementTitle = translate.translate("citizenmovement.more_info.movement.title"),
            citizenMovementDescription = translate.translate("citizenmovement.more_info.movement.description.upper"),
            citizenMovementRaisedTitle = translate.translate("citizenmovement.more_info.raised.title"),
            raisedThisMonth = hotel.roomControlConfiguration.cleaningOptions?.let {
                // Always formatted as EUR; a trailing ",00" is dropped, so "12,00" shows as "12".
                // Other endings stay.
                priceCurrencyMapper.format(it.raisedThisMonth, "EUR").removeSuffix(",00")
            }.orEmpty(),
            raisedThisMonthDescription = translate.translate("citizenmovement.more_info.raised.this_month"),
            raisedThisYear = hotel.roomControlConfiguration.cleaningOptions?.let {
                // Same EUR formatting and ",00" trimming as the monthly amount.
                priceCurrencyMapper.format(it.raisedThisYear, "EUR").removeSuffix(",00")
            }.orEmpty(),
            raisedThisYearDescription = translate.translate("citizenmovement.more_info.raised.this_year"),
            videoLink = hotel.roomControlConfiguration?.cleaningOptions?.moreInfoVideo.orEmpty(),
            citizenMovementDefinition = translate.translate("citizenmovement.more_info.movement.description.lower"),
            hotelOptionsTitle = translate.translate("citizenmovement.cleaning_info.title"),
            hotelLightOptionTitle = translate.translate("citizenmovement.light_cleaning.title"),
            hotelFullOptionTitle = translate.translate("citizenmovement.full_cleaning.title"),
            lightCleaningDescription = translate.translate("citizenmovement.light_cleaning.subtitle"),
            fullCleaningDescription = translate.translate("citizenmovement.full_cleaning.subtitle")
        )

    companion object

}
