/*
 * Registers each room-selection screen as a Compose navigation destination, keyed by the route
 * string of its SelectRoomRoute object. Each extension is called on a NavGraphBuilder, typically
 * inside a NavHost, and passes its SelectRoomActions straight into the screen. Only the info route
 * sets its own transitions.
 */
package app.navigation.selectroom

import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.lottery.ui.SelectRoomLotteryScreen
import app.roominfo.ui.SelectRoomInfoScreen
import checkin.floor.ui.SelectRoomFloorScreen
import roomoptions.ui.SelectRoomOptionsScreen
import selectiontype.ui.SelectRoomSelectionTypeScreen
import selectroom.actions.SelectRoomActions
import selectroom.view.ui.SelectRoomViewScreen

fun NavGraphBuilder.selectRoomFloorTypeRoute(
    actions: SelectRoomActions,
) {
    // With no transition arguments, this destination uses the NavHost's default enter and exit
    // animations.
    composable(
        SelectRoomRoute.SelectRoomFloor.route,
    ) {
        SelectRoomFloorScreen(actions)
    }
}

fun NavGraphBuilder.selectRoomLotteryRoute(
    actions: SelectRoomActions,
) {
    composable(
        SelectRoomRoute.SelectRoomByLottery.route,
    ) {
        SelectRoomLotteryScreen(actions)
    }
}

fun NavGraphBuilder.selectRoomViewTypeRoute(
    actions: SelectRoomActions,
) {
    composable(
        SelectRoomRoute.SelectRoomByView.route,
    ) {
        SelectRoomViewScreen(actions)
    }
}

fun NavGraphBuilder.selectRoomOptionsRoute(
    actions: SelectRoomActions,
) {
    composable(
        SelectRoomRoute.SelectRoomOptions.route,
    ) {
        SelectRoomOptionsScreen(actions)
    }
}

fun NavGraphBuilder.selectRoomInfoRoute(
    actions: SelectRoomActions,
) {
    // The lambda receives the full height, so with a height of 800 px the screen starts at y=800
    // and slides up. On exit it slides down by its full height. Pop transitions use the same
    // offsets, so forward and back navigation look the same.
    composable(
        SelectRoomRoute.SelectRoomInfo.route,
        enterTransition = { slideInVertically { it } },
        exitTransition = { slideOutVertically { it } },
        popEnterTransition = {
            slideInVertically { it }
        },
        popExitTransition = {
            slideOutVertically { it }
        },
    ) {
        SelectRoomInfoScreen(actions)
    }
}

/**
 * This route string is selection_type, without the select_ prefix used by most routes. Navigate
 * with SelectRoomSelectionType.route instead of building the string by hand.
 */
fun NavGraphBuilder.selectRoomSelectionTypeRoute(
    actions: SelectRoomActions,
) {
    composable(
        SelectRoomRoute.SelectRoomSelectionType.route,
    ) {
        SelectRoomSelectionTypeScreen(actions)
    }
}
