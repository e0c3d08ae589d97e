/*
 * Names the destinations of the room-selection flow as a sealed set of objects, each carrying only
 * a route string. None of the six objects overrides the defaults. So each builds the same
 * NavOptions, with enter and pop-enter animations from Attrs and exit and pop-exit from
 * TransitionDefaults, and leaves arguments null.
 */
package app.navigation.selectroom

import android.os.Bundle
import androidx.navigation.NavOptions
import app.errors.TransitionDefaults
import app.resources2.Attrs

sealed class SelectRoomRoute(
    open val route: String,
    open val navOptions: NavOptions? = NavOptions.Builder()
        .setEnterAnim(Attrs.enterAnim)
        .setPopEnterAnim(Attrs.popEnterAnim)
        .setExitAnim(TransitionDefaults.transition)
        .setPopExitAnim(TransitionDefaults.transition)
        .build(),
    private val arguments: Bundle? = null,
) {
    /**
     * These strings are the keys registered by the composable calls in SelectRoomRoutes, so
     * changing one requires no edit there.
     */
    data object SelectRoomByLottery : SelectRoomRoute("select_lottery")

    data object SelectRoomFloor : SelectRoomRoute("select_room_floor")

    data object SelectRoomByView : SelectRoomRoute("select_view")

    data object SelectRoomOptions : SelectRoomRoute("select_room_options")

    data object SelectRoomInfo : SelectRoomRoute("select_room_info")

    data object SelectRoomSelectionType : SelectRoomRoute("selection_type")
}
