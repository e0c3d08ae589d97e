/*
 * Turns a reservation menu into the model for the service-picking landing screen. map first tries
 * the deeplink path: room service when a room number is present, otherwise table confirmation when
 * a table number is present. If neither applies, map reads the order options and picks the empty,
 * single-option or multiple-option layout. Each layout asks actionMapper for its input elements
 * and translate for its texts. getTableConfirmDisplay is also public, so a caller can rebuild the
 * table screen with an error message.
 */
package app.torbero.mapper3

import app.torbero.legacy2.ServiceType
import app.torbero.legacy2.selectOrderMenu
import app.torbero.legacy4.TorbeRoLegacyReservationMenu
import app.torbero.resources.ServiceDrawables
import app.melnelio.TorbeRoLegacyPickServiceDisplay
import app.resources2.Drawables
import app.translation.InstantTranslate

/**
 * Holds no state beyond its two collaborators, so every call builds a fresh display from the menu
 * it is given.
 */
class TorbeRoLegacyPickServiceDisplayMapper(
    private val translate: InstantTranslate,
    private val actionMapper: TorbeRoLegacyPickServiceInputDisplayMapper,
) {
    suspend fun map(
        menu: TorbeRoLegacyReservationMenu,
        recentOrdersAmount: Int
    ): TorbeRoLegacyPickServiceDisplay {
        // The deeplink check runs before options are counted, so a deeplinked menu with room
        // service and a room number gets the room screen even when it offers several options.
        val deeplinkDisplay = tryGetDeeplinkLandingDisplay(menu)
        if (deeplinkDisplay != null) {
            return deeplinkDisplay
        }
        // A missing order menu and a null option list both end up as an empty list, which leads to
        // the menu-unavailable screen.
        val options = menu.menuInfo.selectOrderMenu()?.orderOptions.orEmpty()
        return when {
            // For example, [ROOM_SERVICE] takes the single-option branch and [ROOM_SERVICE,
            // PICKUP_SERVICE] takes the multiple-option branch.
            options.isEmpty() -> getEmptyOptionsDisplay(menu, recentOrdersAmount)
            options.size == 1 -> getSingleOptionDisplay(menu, recentOrdersAmount, options.first())
            else -> getMultipleOptionsDisplay(menu, recentOrdersAmount, options)
        }
    }

    /**
     * The menu is nullable here, although map always passes one; a missing hotel name along the
     * chain falls back to "Unknown hotel".
     */
    private suspend fun getEmptyOptionsDisplay(
        menu: TorbeRoLegacyReservationMenu?,
        recentOrdersAmount: Int
    ): TorbeRoLegacyPickServiceDisplay {
        val actions = buildList {
            // The count is passed as text, so 3 becomes "3"; zero or a negative count adds nothing
            // and leaves the screen with no input elements.
            if (recentOrdersAmount > 0) {
                val mappedAction = actionMapper.getRecentOrderAction(
                    amount = recentOrdersAmount.toString()
                )
                add(mappedAction)
            }
        }
        return TorbeRoLegacyPickServiceDisplay(
            hotelName = menu?.menuInfo?.hotelDetails?.hotel?.hotelName ?: "Unknown hotel",
            title = translate("callelio.landing.menu_unavailable.title"),
            subtitle = translate("callelio.landing.menu_unavailable.subtitle"),
            image = Drawables.CALLELIO_LANDING,
            inputElements = actions
        )
    }

    private suspend fun getMultipleOptionsDisplay(
        menu: TorbeRoLegacyReservationMenu,
        recentOrdersAmount: Int,
        options: List<ServiceType>,
    ): TorbeRoLegacyPickServiceDisplay {
        // The recent-orders entry, when present, comes before the service actions, which follow
        // the order of the options list.
        val actions = buildList {
            if (recentOrdersAmount > 0) {
                val mappedAction = actionMapper.getRecentOrderAction(
                    amount = recentOrdersAmount.toString()
                )
                add(mappedAction)
            }
            // Every option is mapped with isSingleAction false, unlike the single-option screen,
            // which maps its option with true.
            options.forEach { serviceType ->
                val mappedAction = actionMapper.mapAction(
                    option = serviceType,
                    isSingleAction = false,
                    roomNumber = menu.roomNumber
                )
                add(mappedAction)
            }
        }
        // The title joins the outlet title and the translated landing title with a space, and this
        // layout has no subtitle.
        return TorbeRoLegacyPickServiceDisplay(
            hotelName = menu.menuInfo.hotelDetails.hotel.hotelName,
            title = "${menu.menuInfo.selectOrderMenu()?.outletTitle} ${translate("callelio.landing.title")}",
            subtitle = null,
            image = Drawables.CALLELIO_LANDING,
            inputElements = actions
        )
    }

    private suspend fun getSingleOptionDisplay(
        menu: TorbeRoLegacyReservationMenu,
        recentOrdersAmount: Int,
        option: ServiceType,
    ): TorbeRoLegacyPickServiceDisplay {
        // Element order is the table input (table service only), then recent orders, then the
        // service action last.
        val actions = buildList {
            if (option == ServiceType.TABLE_SERVICE) {
                add(actionMapper.getTableInput())
            }
            if (recentOrdersAmount > 0) {
                val mappedAction = actionMapper.getRecentOrderAction(
                    amount = recentOrdersAmount.toString()
                )
                add(mappedAction)
            }
            val serviceAction = actionMapper.mapAction(
                option = option,
                isSingleAction = true,
                roomNumber = menu.roomNumber
            )
            add(serviceAction)
        }
        // This when is returned as a value and has no else branch, so it must cover every
        // ServiceType; a new type needs its own branch here. Each branch sets its own image, texts
        // and trackingScreenName.
        return when (option) {
            ServiceType.ROOM_SERVICE -> {
                TorbeRoLegacyPickServiceDisplay(
                    hotelName = menu.menuInfo.hotelDetails.hotel.hotelName,
                    title = "${menu.menuInfo.selectOrderMenu()?.outletTitle} ${translate("callelio.room_service_info.title")}",
                    subtitle = translate("callelio.room_service_info.subtitle"),
                    image = ServiceDrawables.ROOM_SERVICE,
                    inputElements = actions,
                    trackingScreenName = "Food & Beverage - room service info"
                )
            }

            ServiceType.TABLE_SERVICE -> {
                TorbeRoLegacyPickServiceDisplay(
                    hotelName = menu.menuInfo.hotelDetails.hotel.hotelName,
                    title = "${menu.menuInfo.selectOrderMenu()?.outletTitle} ${translate("callelio.table_service_info.title")}",
                    subtitle = translate("callelio.table_service_info.subtitle"),
                    image = ServiceDrawables.TABLE_SERVICE,
                    inputElements = actions,
                    trackingScreenName = "Food & Beverage - table service info"
                )
            }

            ServiceType.PICKUP_SERVICE -> {
                TorbeRoLegacyPickServiceDisplay(
                    hotelName = menu.menuInfo.hotelDetails.hotel.hotelName,
                    title = "${menu.menuInfo.selectOrderMenu()?.outletTitle} ${translate("callelio.pickup_service_info.title")}",
                    subtitle = translate("callelio.pickup_service_info.subtitle"),
                    image = ServiceDrawables.PICKUP_SERVICE,
                    inputElements = actions,
                    trackingScreenName = "Food & Beverage - pickup service info"
                )
            }
        }
    }

    /**
     * Returns null when there is no order menu, no option list, no deeplink flag, or no matching
     * room or table number. Room service is checked first, so a menu offering both services with
     * both numbers opens the room screen. The room action here is mapped with isSingleAction
     * false, gets no recent-orders entry, and its title has no outlet prefix.
     */
    private suspend fun tryGetDeeplinkLandingDisplay(menu: TorbeRoLegacyReservationMenu): TorbeRoLegacyPickServiceDisplay? {
        val menu2 = menu.menuInfo.selectOrderMenu() ?: return null
        val options = menu2.orderOptions ?: return null
        if (menu.fromDeeplink && options.contains(ServiceType.ROOM_SERVICE) && menu.roomNumber != null) {
            val actions = buildList {
                val mappedAction = actionMapper.mapAction(
                    option = ServiceType.ROOM_SERVICE,
                    isSingleAction = false,
                    roomNumber = menu.roomNumber
                )
                add(mappedAction)
            }
            return TorbeRoLegacyPickServiceDisplay(
                hotelName = menu.menuInfo.hotelDetails.hotel.hotelName,
                title = translate("callelio.room_service_info.title"),
                subtitle = translate("callelio.room_service_info.subtitle"),
                image = ServiceDrawables.ROOM_SERVICE,
                inputElements = actions
            )
        } else if (menu.fromDeeplink && options.contains(ServiceType.TABLE_SERVICE) && menu.tableNumber != null) {
            // Table deeplinks reuse the confirm screen, so its table number is pre-filled from the
            // menu.
            return getTableConfirmDisplay(menu)
        }
        return null
    }

    /**
     * Can be called again with errorMessage to show the same screen with an error on the table
     * input; errorMessage defaults to null.
     */
    suspend fun getTableConfirmDisplay(
        menu: TorbeRoLegacyReservationMenu,
        errorMessage: String? = null,
    ): TorbeRoLegacyPickServiceDisplay {
        val actions = buildList {
            // The input is pre-filled with menu.tableNumber, which may be null when the caller
            // comes through this public entry point.
            val input = actionMapper.getTableInput(
                preFill = menu.tableNumber,
                errorMessage = errorMessage
            )
            add(input)
            // roomNumber is null because the table flow does not use a room.
            val action = actionMapper.mapAction(
                option = ServiceType.TABLE_SERVICE,
                isSingleAction = true,
                roomNumber = null
            )
            add(action)
        }
        // Among the displays built here, only this one sets shouldShowCloseButton, and it sets it
        // to false.
        return TorbeRoLegacyPickServiceDisplay(
            hotelName = menu.menuInfo.hotelDetails.hotel.hotelName,
            title = translate("callelio.table_service_info.title"),
            subtitle = translate("callelio.table_service_info.subtitle"),
            image = ServiceDrawables.TABLE_SERVICE,
            inputElements = actions,
            shouldShowCloseButton = false
        )
    }

    companion object
}
