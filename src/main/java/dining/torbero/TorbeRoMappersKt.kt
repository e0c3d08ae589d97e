/*
 * Extension mappers on TorbeRoSelectedOutletMenuInfo: one reads a prefix of reservationId, the
 * other copies the hotel code and outlet fields into a TorbeRoMenuSetup.
 */
package dining.torbero

/**
 * Takes the text before the first hyphen, so abc-123 gives abc; null when reservationId is null.
 */
fun TorbeRoSelectedOutletMenuInfo.getLanguageCode(): String? = reservationId?.split("-")?.firstOrNull()

fun TorbeRoSelectedOutletMenuInfo.toTorbeRoDetails(): TorbeRoMenuSetup {
    return TorbeRoMenuSetup(
        hotelDetails.hotel.hotelCode,
        OutletIdentifier(
            outletMenu.outlet.posOutletId,
            outletMenu.outlet.name
        ),
        outletMenu.outlet.outletImageUrl,
        outletMenu.outlet.countryRegulations,
        outletMenu.outlet.highlightTitle,
        outletMenu.outlet.highlightSubtitle,
        outletMenu.outlet.openingTimes,
        outletMenu.outlet.availableServices,
        outletMenu.outlet.servingTypes
    )
}
