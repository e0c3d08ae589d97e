package app.deeplink.arguments

import android.os.Bundle
import androidx.navigation.NavArgs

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
) : NavArgs {
    companion object {
        /** The arguments a destination receives, read from its argument bundle (each key named as its field). */
        @JvmStatic
        fun fromBundle(bundle: Bundle) = DeeplinkArguments(
            action = bundle.getString("action"),
            reservationId = bundle.getString("reservationId"),
            hotelCode = bundle.getString("hotelCode"),
            filter = bundle.getString("filter"),
            city = bundle.getString("city"),
            outlet = bundle.getString("outlet"),
            room = bundle.getString("room"),
            table = bundle.getString("table"),
            item = bundle.getString("item"),
        )
    }
}
