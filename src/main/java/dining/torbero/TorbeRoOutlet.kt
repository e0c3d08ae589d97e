package dining.torbero

/**
 * Outlet data; unlike TorbeRoMenuSetup it carries a name, posOutletId and legalDrinkingAge.
 */
data class TorbeRoOutlet(
    val availableServices: List<TorbeRoService>,
    val highlightSubtitle: String,
    val highlightTitle: String,
    val outletImageUrl: String,
    val legalDrinkingAge: Int,
    val name: String,
    val openingTimes: TorbeRoOpeningTimes,
    val posOutletId: String,
    val countryRegulations: String,
    val servingTypes: List<ServingType>
) {
}
