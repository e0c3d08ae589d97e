/*
 * Groups one outlet's menu setup for a hotel: identifier, image, regulations, highlight texts,
 * weekly hours, services and serving types.
 */
package dining.torbero

data class TorbeRoMenuSetup(
    val hotelCode: String,
    val identifier: OutletIdentifier,
    val outletImage: String,
    val countryRegulations: String,
    val highlightTitle: String,
    val highlightSubtitle: String,
    val openingTimes: TorbeRoOpeningTimes,
    val availableServices: List<TorbeRoService>,
    val servingTypes: List<ServingType>,
)
