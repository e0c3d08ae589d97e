/*
 * Turns hotel details into the housekeeping more-info display: nearly every text is a translation
 * fetched by a fixed key, while the monthly and yearly raised amounts and the info media come from
 * the hotel's cleaning options.
 */
package app.housekeeping.info

import app.housekeeping6.HousekeepingInfoDisplay
import app.hotel4.HotelDetails
import app.translate.Translate
import pricing.PriceCurrencyMapper

class HousekeepingInfoMapper(
    private val translate: Translate,
    private val priceCurrencyMapper: PriceCurrencyMapper,
) {

    suspend fun map(
        hotel: HotelDetails,
    ): HousekeepingInfoDisplay =
        HousekeepingInfoDisplay(
            title = translate.translate("housekeeping.more_info.title"),
            description = translate.translate("housekeeping.more_info.description"),
            movementTitle = translate.translate("citizenmovement.more_info.movement.title"),
            movementDescription = translate.translate("citizenmovement.more_info.movement.description.upper"),
            raisedTitle = translate.translate("citizenmovement.more_info.raised.title"),
            monthlyAmount = hotel.roomControlConfiguration.cleaningOptions?.let {
                // Without cleaning options the amount is an empty string; otherwise the value is
                // formatted as euros and a trailing ",00" is dropped, so a formatted "1.250,00"
                // shows as "1.250", while "1.250,50" stays as is.
                priceCurrencyMapper.format(it.raisedThisMonth.toDouble(), "EUR").removeSuffix(",00")
            }.orEmpty(),
            monthlyText = translate.translate("citizenmovement.more_info.raised.this_month"),
            yearlyAmount = hotel.roomControlConfiguration.cleaningOptions?.let {
                // Same formatting as the monthly amount, applied to the yearly total, and likewise
                // empty when there are no cleaning options.
                priceCurrencyMapper.format(it.raisedThisYear.toDouble(), "EUR").removeSuffix(",00")
            }.orEmpty(),
            yearlyText = translate.translate("citizenmovement.more_info.raised.this_year"),
            moreInfoMedia = hotel.roomControlConfiguration?.cleaningOptions?.moreInfoVideo.orEmpty(),
            moreInfoText = translate.translate("citizenmovement.more_info.movement.description.lower"),
            cleaningInfoHeader = translate.translate("citizenmovement.cleaning_info.title"),
            cleaningInfoLightHeader = translate.translate("citizenmovement.light_cleaning.title"),
            cleaningInfoFullHeader = translate.translate("citizenmovement.full_cleaning.title"),
            cleaningInfoLightDescription = translate.translate("citizenmovement.light_cleaning.subtitle"),
            cleaningInfoFullDescription = translate.translate("citizenmovement.full_cleaning.subtitle")
        )

    companion object {}

}
