/*
 * Builds the home screen's convenience link block from remote config constants, reservation
 * details, reservation state and the user profile. Each private builder returns one
 * ConvenienceItem with a translated title, a local icon, a navigation action, a tag and
 * accessibility data, or null when its input is missing. map calls the builders in display order,
 * drops the nulls and wraps the list in a ConvenienceLinkBlockDisplay inside ConvenienceData.
 */
package app.convenience.mapper2

import app.accessibility.AccessibilityDataMapper
import app.convenience.model.ConvenienceItem
import app.convenience.model.ReservationNavigationAction
import app.convenience.model.ReservationState
import app.convenience2.ConvenienceData
import app.convenience3.ConvenienceBlock
import app.convenience3.ConvenienceLinkBlockDisplay
import app.checkin4.ReservationDetails
import app.errors.IconRes
import app.housekeeping4.IsOptInHousekeepingVisible
import app.profile.UserProfile
import app.translate.Translate
import com.ralretia.app.base_app.domain.remote_config.model.keep.AppConstantKeys
import media.MediaSource

class ConvenienceLinkBlockDisplayMapper(
    private val translate: Translate,
    private val isOptInHousekeepingVisible: IsOptInHousekeepingVisible,
    private val accessibilityDataMapper: AccessibilityDataMapper
) {

    /**
     * Always yields an item. Its accessibility data comes from the Done destination rather than a
     * fixed key.
     */
    private suspend fun getChat(): ConvenienceItem {
        var title = translate.translate("home.link.chat")
        val action = ReservationNavigationAction.Done
        val icon = MediaSource.LocalStatic(IconRes.Chat)
        val accessibility = accessibilityDataMapper.mapDestination(action)
        return ConvenienceItem(title, null, null, icon, action, null, "chat", accessibility)
    }

    /**
     * isMember picks the title key, action and tag together. true gives membership_id, Login and
     * "membership"; false gives ralretia_plus, Help and "cmplus". The icon is the same either way.
     */
    private suspend fun getRalreTiaPlus(isMember: Boolean): ConvenienceItem {
        val key: String =
            if (isMember) "home.link.membership_id" else "home.link.ralretia_plus"
        val title = translate.translate(key)
        val action: ReservationNavigationAction =
            if (isMember) ReservationNavigationAction.Login else ReservationNavigationAction.Help
        val icon = MediaSource.LocalStatic(IconRes.RalreTiaPlus)
        val tag = if (isMember) "membership" else "cmplus"
        // The accessibility data uses the same destination as the action
        val accessibilityAction: ReservationNavigationAction = action
        val accessibility = accessibilityDataMapper.mapDestination(accessibilityAction)
        return ConvenienceItem(title, null, null, icon, action, null, tag, accessibility)
    }

    private suspend fun getESG(constants: AppConstantKeys?): ConvenienceItem? {
        // The elvis return gives null when either constants or its esgUrl is null, so the link
        // shows only when a URL is configured.
        val url = constants?.esgUrl ?: return null
        val title = translate.translate("home.link.esg")
        val action = ReservationNavigationAction.InternalWebView(url)
        val icon = MediaSource.LocalStatic(IconRes.Esg)
        // The accessibility data comes from a fixed key, unlike the destination-based mapping used
        // by chat, food and drink, and housekeeping.
        val accessibility = accessibilityDataMapper.map("accessibility_home_esg_action")
        return ConvenienceItem(title, null, null, icon, action, null, "esg", accessibility)
    }

    /**
     * Never returns null. With null details, hotelCode, roomNumber and reservationId are all null
     * in the menu action, which then carries only the state and the charge-to-room flag.
     */
    private suspend fun getFoodDrinks(
        reservationStatus2: ReservationState,
        details: ReservationDetails?,
        canChargeToTheRoom: Boolean,
    ): ConvenienceItem {
        val hotelCode = details?.reservation?.hotel?.hotelCode
        val roomNumber = details?.assignedRoom
        val reservationId = details?.reservation?.identifier
        val action = ReservationNavigationAction.FoodAndBeverageMenu(
            hotelCode = hotelCode,
            reservationState = reservationStatus2,
            roomNumber = roomNumber,
            reservationId = reservationId,
            canChargeToRoom = canChargeToTheRoom
        )
        val title = translate.translate("home.link.food_drink")
        val icon = MediaSource.LocalStatic(IconRes.FoodDrink)
        val accessibility = accessibilityDataMapper.mapDestination(action)
        return ConvenienceItem(title, null, null, icon, action, null, "fnb", accessibility)
    }

    private suspend fun getHouseKeeping(
        status: ReservationState,
        details: ReservationDetails?,
    ): ConvenienceItem? {
        // Without details there is no reservation identifier or hotel code to build the
        // housekeeping action from.
        if (details == null) {
            return null
        }

        val action =
            ReservationNavigationAction.Housekeeping(
                details.reservation.identifier,
                details.reservation.hotel.hotelCode,
                inMaintenance = details.reservation.hotel.inMaintenance,
            )

        // The action is built first, but the item appears only when the opt-in check passes for
        // these details and this status. Otherwise no item is returned.
        if (!isOptInHousekeepingVisible.isVisible(details, status)) {
            return null
        }

        val title = translate.translate("home.link.housekeeping")
        val icon = MediaSource.LocalStatic(IconRes.Housekeeping)
        val accessibility = accessibilityDataMapper.mapDestination(action)
        return ConvenienceItem(title, null, null, icon, action, null, "housekeeping", accessibility)
    }

    private suspend fun getMeetingRooms(constants: AppConstantKeys?): ConvenienceItem? {
        // This follows the same pattern as getESG, reading meetingRoomsUrl instead.
        val url = constants?.meetingRoomsUrl ?: return null

        val title = translate.translate("home.link.meeting_room")
        val action = ReservationNavigationAction.InternalWebView(url)
        val icon = MediaSource.LocalStatic(IconRes.MeetingRooms)
        val accessibility = accessibilityDataMapper.map("accessibility_home_meeting_rooms_action")
        return ConvenienceItem(title, null, null, icon, action, null, "meetingRooms", accessibility)
    }

    companion object {}

    /**
     * The items are built one after another in list order, each awaited before the next.
     */
    suspend fun map(
        constants: AppConstantKeys?,
        details: ReservationDetails?,
        state: ReservationState,
        profile: UserProfile?,
        canChargeToRoom: Boolean,
    ): ConvenienceData<ConvenienceBlock> {

        // List order is display order. filterNotNull drops the optional housekeeping, ESG and
        // meeting room items, so food and drink, getRalreTiaPlus and chat always remain and the
        // block never holds fewer than three items.
        val items =
            listOf(
                getHouseKeeping(state, details),
                getFoodDrinks(state, details, canChargeToRoom),
                getRalreTiaPlus(profile?.hasRalreTiaSubscription == true),
                getChat(),
                getESG(constants),
                getMeetingRooms(constants)
            )
                .filterNotNull()

        // Only the item list is supplied here; the first two arguments are null.
        val display = ConvenienceLinkBlockDisplay(null, null, items)
        return ConvenienceData(display, false)
    }
}
