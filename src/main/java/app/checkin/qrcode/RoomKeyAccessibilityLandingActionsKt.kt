/*
 * Wraps a set of landing action keys so they can be resolved later through a data source.
 */
package app.checkin.qrcode

import app.async.DataSourceLoader

/**
 * Creates an [AsyncRoomKeyAccessibilityLandingActions] from these [RoomKeyAccessibilityLandingActions].
 */
fun RoomKeyAccessibilityLandingActions.toAsyncActions():
    DataSourceLoader<RoomKeyAccessibilityLandingActions> {
    // Each field passes over unchanged.
    return AsyncRoomKeyAccessibilityLandingActions(
        continueAction = continueAction,
        noCardAction = noCardAction,
        mobileKeyAction = mobileKeyAction
    )
}
