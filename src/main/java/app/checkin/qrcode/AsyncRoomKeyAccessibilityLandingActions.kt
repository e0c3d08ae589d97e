/*
 * Builds landing actions whose three fields hold what a suspending data source returns for each
 * stored key string.
 */
package app.checkin.qrcode

import app.async.DataSourceLoader

/**
 * Resolves the keys of [RoomKeyAccessibilityLandingActions] one after another through a data source.
 */
data class AsyncRoomKeyAccessibilityLandingActions(
    private val continueAction: String,
    private val noCardAction: String,
    private val mobileKeyAction: String
) : DataSourceLoader<RoomKeyAccessibilityLandingActions> {

    override suspend fun fetch(
        dataSource: suspend (String) -> String
    ): RoomKeyAccessibilityLandingActions {
        // Lookups run sequentially in argument order; an exception from any lookup skips the
        // remaining ones.
        return RoomKeyAccessibilityLandingActions(
            continueAction = dataSource(continueAction),
            noCardAction = dataSource(noCardAction),
            mobileKeyAction = dataSource(mobileKeyAction)
        )
    }
}
