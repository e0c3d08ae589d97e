package app.deeplink.arguments

/**
 * The deep-link values handed to the app as arguments (rather than in the intent URI): the action
 * name and the parameters that DeeplinkDestinationFactory reads for it. Each may be absent.
 */
data class DeeplinkArguments(
    val action: String? = null,
    val reservationId: String? = null,
    val hotelCode: String? = null,
    val filter: String? = null,
    val city: String? = null,
    val outlet: String? = null,
    val room: String? = null,
    val table: String? = null,
    val item: String? = null,
)
