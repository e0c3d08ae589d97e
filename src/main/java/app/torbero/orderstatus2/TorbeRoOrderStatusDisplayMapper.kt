/*
 * Builds the order-status screen model from a recent order, its status details and the hotel
 * details. map reads the auth state once, then derives each translated text through private
 * helpers that switch on the order status, service type and payment method, and packs the results
 * into one TorbeRoOrderStatusDisplay. The helpers are suspend because every text goes through the
 * injected InstantTranslate. The class keeps no mutable state of its own, so calls do not depend
 * on one another's order. When isCancelledOrFailed holds, payment instructions and the order-more
 * button are left null, and failed or cancelled orders get a description naming the outlet.
 */
package app.torbero.orderstatus2

import app.auth.state.AuthStateObserver
import app.torbero.mapper.OpeningTimesDisplayMapper
import app.torbero.status.OrderStatus as TorbeRoOrderProgress
import app.torbero.status.TorbeRoOrderStatusDisplay
import app.hotel4.HotelDetails
import app.translation.InstantTranslate
import app.tresult.TResult
import dining.torbero.TorbeRoStatusDetails
import dining.torbero.PaymentMethod
import dining.torbero.ServiceType
import briradex.TorbeRoRecentOrderStatus
import mapper2.TorbeRoBasketDisplayMapper
import order.status.OrderStatus
import order.status.isCancelledOrFailed

/**
 * hasRegisteredAccount is read in map only: a successful auth result's value decides whether the
 * non-login texts and the login button are shown.
 */
class TorbeRoOrderStatusDisplayMapper(
    private val translate: InstantTranslate,
    private val basketDisplayMapper: TorbeRoBasketDisplayMapper,
    private val openingTimesDisplayMapper: OpeningTimesDisplayMapper,
    private val hasRegisteredAccount: AuthStateObserver,
) {

    // Returns the comments without the room number appended to them.
    private fun extractRoomNumber(orderStatus: TorbeRoRecentOrderStatus): String? =
        orderStatus
            .let { status ->
                val roomNumberIndex = status.comments.indexOf("  ROOM_NUMBER:_")

                // Everything from the start of the marker to the end of the text is cut, so "No
                // onions  ROOM_NUMBER:_12" becomes "No onions"; if the marker sits at index 0 the
                // result is an empty string, not null, while comments without the marker that are
                // blank give null.
                if (roomNumberIndex != -1)
                    status.comments.removeRange(roomNumberIndex, status.comments.length)
                else if (status.comments.isNotBlank()) status.comments
                else null
            }

    /**
     * Only failed and cancelled orders get a description; every other status returns null before
     * translate is called, and [OUTLET] is replaced with the outlet name.
     */
    private suspend fun statusDescription(status: OrderStatus, outletName: String): String? =
        when (status) {
            OrderStatus.FAILED -> "fnb.order_status_view.failed.description"
            OrderStatus.CANCELLED -> "fnb.order_status_view.cancelled.description"
            else -> null
        }?.let { translate(it, "[OUTLET]" to outletName) }

    /**
     * The when lists every status without an else, so adding a status constant stops compilation
     * here until it is given a branch.
     */
    private suspend fun notificationSubtitle(status: OrderStatus): String? =
        when (status) {
            OrderStatus.NEW,
            OrderStatus.IN_PROGRESS,
            OrderStatus.DRINKS_READY,
            OrderStatus.READY,
            OrderStatus.DELAYED -> "fnb.order_complete.notification_permission.subtitle"

            OrderStatus.FAILED,
            OrderStatus.COLLECTED,
            OrderStatus.CANCELLED -> null
        }?.let { translate(it) }

    /**
     * COLLECTED has a title from a separate key but a null subtitle in notificationSubtitle, so
     * the toggle can carry a title with no subtitle.
     */
    private suspend fun notificationTitle(status: OrderStatus): String? =
        when (status) {
            OrderStatus.NEW,
            OrderStatus.IN_PROGRESS,
            OrderStatus.DRINKS_READY,
            OrderStatus.READY,
            OrderStatus.DELAYED -> "fnb.order_complete.notification_permission.title"

            OrderStatus.COLLECTED -> "fnb.order_completed.notification_permission.title"

            OrderStatus.FAILED,
            OrderStatus.CANCELLED -> null

        }?.let { translate(it) }

    private suspend fun paymentInstructions(
        orderStatus: TorbeRoRecentOrderStatus,
        outletName: String
    ): String? {
        // The cancelled or failed check runs first, so no payment text is produced for those
        // orders whatever the service and payment types are.
        return if (orderStatus.orderStatus.isCancelledOrFailed()) null
        else when {
            // Each branch matches one service type and payment method pair; any payment method
            // other than card or folio falls through to null.
            orderStatus.serviceType == ServiceType.PICKUP_SERVICE &&
                orderStatus.paymentType == PaymentMethod.CARD_PAYMENT -> translate(
                "fnb.order_complete.pickup_instructions.payment_card",
                "[OUTLET]" to outletName,
            )

            orderStatus.serviceType == ServiceType.PICKUP_SERVICE &&
                orderStatus.paymentType == PaymentMethod.FOLIO_PAYMENT -> translate(
                "fnb.order_complete.pickup_instructions.payment_room",
                "[OUTLET]" to outletName,
            )

            orderStatus.serviceType == ServiceType.TABLE_SERVICE &&
                orderStatus.paymentType == PaymentMethod.CARD_PAYMENT -> translate(
                "fnb.order_complete.table_instructions.payment_card",
                "[OUTLET]" to outletName,
            )

            orderStatus.serviceType == ServiceType.TABLE_SERVICE &&
                orderStatus.paymentType == PaymentMethod.FOLIO_PAYMENT -> translate(
                "fnb.order_complete.table_instructions.payment_room",
            )

            else -> null
        }
    }

    /**
     * Exhaustive over both service types, so the result is never null.
     */
    private suspend fun serviceTypeTitle(
        service: ServiceType,
    ): String = translate(
        when (service) {
            ServiceType.PICKUP_SERVICE -> "fnb.option_picker.option.pickupService.title"
            ServiceType.TABLE_SERVICE -> "fnb.option_picker.option.tableService.title"
        }
    )

    /**
     * Every status has its own title key, so a translated title is always returned.
     */
    private suspend fun statusTitle(
        status: OrderStatus,
    ): String = translate(
        when (status) {
            OrderStatus.FAILED -> "fnb.order_status_view.failed.title"
            OrderStatus.CANCELLED -> "fnb.order_status_view.cancelled.title"
            OrderStatus.NEW -> "fnb.order_status_view.new.title"
            OrderStatus.IN_PROGRESS -> "fnb.order_status_view.inProgress.title"
            OrderStatus.DRINKS_READY -> "fnb.order_status_view.drinksReady.title"
            OrderStatus.READY -> "fnb.order_status_view.ready.title"
            OrderStatus.COLLECTED -> "fnb.order_status_view.collected.title"
            OrderStatus.DELAYED -> "fnb.order_status_view.delayed.title"
        }
    )

    /**
     * Joins first name, phone number and a translated room line with newlines, dropping null or
     * blank parts. For example, no phone and room "12" gives two lines: the name, then the room
     * text. An empty or null room number skips the translate call, and if all parts are blank the
     * result is an empty string.
     */
    private suspend fun mapContactDetails(orderStatus: TorbeRoRecentOrderStatus): String {
        val firstName = orderStatus.firstName
        val phoneNumber = orderStatus.phoneNumber
        val roomNumber = orderStatus.roomNumber

        val combinedString = listOf(
            firstName,
            phoneNumber,
            if (roomNumber.isNullOrEmpty()) null
            else translate(
                "fnb.order_steps.step.contact_details.room",
                "[ROOM_NUMBER]" to roomNumber,
            )
        )
            .filterNot { it.isNullOrBlank() }
            .joinToString("\n")

        return combinedString
    }

    /**
     * Collapses the order statuses into five progress steps: IN_PROGRESS and DELAYED both become
     * PREPARING, and DRINKS_READY and READY both become READY.
     */
    private fun toDisplayStatus(
        status: OrderStatus,
    ) = when (status) {
        OrderStatus.FAILED -> TorbeRoOrderProgress.FAILED
        OrderStatus.CANCELLED -> TorbeRoOrderProgress.CANCELED
        OrderStatus.NEW -> TorbeRoOrderProgress.PLACING_ORDER
        OrderStatus.IN_PROGRESS,
        OrderStatus.DELAYED,
        -> TorbeRoOrderProgress.PREPARING

        OrderStatus.DRINKS_READY,
        OrderStatus.READY,
        -> TorbeRoOrderProgress.READY

        OrderStatus.COLLECTED -> TorbeRoOrderProgress.COMPLETED
    }

    /**
     * Calls observeAuthState once and reuses the flag for the non-login texts and the home button,
     * so these always agree within one display.
     */
    suspend fun map(
        isCelebratory: Boolean,
        orderStatus: TorbeRoRecentOrderStatus,
        statusDetails: TorbeRoStatusDetails,
        hotelDetails: HotelDetails,
    ): TorbeRoOrderStatusDisplay {
        // A failed account lookup counts as logged in.
        val isNotLoggedIn = !when (val authState = hasRegisteredAccount.observeAuthState()) {
            is TResult.Failure -> true
            is TResult.Success -> authState.value
        }

        val status = orderStatus
            .orderStatus

        val statusTitle = status
            .let { statusTitle(it) }

        val statusDisplay = status
            .let { toDisplayStatus(it) }

        // The three non-login texts share isNotLoggedIn, so they are either all present or all
        // null.
        val nonLoginCTATitle = if (isNotLoggedIn) {
            translate("fnb.order_complete.non_login.description_action")
        } else null

        val nonLoginTitle = if (isNotLoggedIn) {
            translate("fnb.order_complete.non_login.title")
        } else null

        val nonLoginDescription = if (isNotLoggedIn) {
            translate("fnb.order_complete.non_login.description")
        } else null

        val outletName = statusDetails
            .outletMenu
            .outlet
            .name

        val statusDescription = status
            .let { statusDescription(it, outletName) }

        // Only a null first name suppresses the celebratory title; an empty name still passes and
        // is substituted for [NAME].
        val celebratoryTitle = if (isCelebratory && orderStatus.firstName != null) {
            translate(
                "fnb.order_complete.success_celebratory.title",
                "[NAME]" to orderStatus.firstName,
            )
        } else null

        // The instructions title is always set from the service type, even when instructionsBody
        // ends up null for a cancelled or failed order.
        val instructionsTitle = when (orderStatus.serviceType) {
            ServiceType.TABLE_SERVICE -> translate("fnb.order_complete.table_instructions.title")
            ServiceType.PICKUP_SERVICE -> translate("fnb.order_complete.pickup_instructions.title")
        }

        val instructions = orderStatus
            .let { paymentInstructions(it, outletName) }

        val openingTimes = statusDetails
            .outletMenu
            .outlet
            .openingTimes
            .let { openingTimesDisplayMapper.map(it) }

        val serviceTypeSubtitle = translate("fnb.order_steps.step.serviceType.title")

        val outletServiceTypeTitle = orderStatus
            .serviceType
            .let { serviceTypeTitle(it) }

        // The basket mapper gets the outlet menu and its categories as separate arguments, along
        // with the hotel details and the order itself.
        val orderItems = statusDetails
            .let { details ->
                basketDisplayMapper.map(
                    hotelDetails,
                    details.outletMenu,
                    details.basket,
                    details.outletMenu.categories,
                    orderStatus,
                )
            }

        val paymentMethodTitle = translate("fnb.order_steps.step.paymentMethod.title")

        // Any payment type other than CARD_PAYMENT is labelled as charging the room.
        val paymentMethodSubtitleText = translate(
            if (orderStatus.paymentType == PaymentMethod.CARD_PAYMENT) "fnb.option_picker.option.byCard.title"
            else "fnb.option_picker.option.chargeRoom.title"
        )

        val footerSubtitleText = translate("fnb.order_complete.info.description")

        val footerTitleText = translate("fnb.order_complete.info.title")

        // Logged-out users get a login button label instead of the home label; the button itself
        // is always present.
        val homeButtonText = if (isNotLoggedIn) {
            translate("fnb.order_complete.non_login.button_login")
        } else {
            translate("fnb.order_complete.home.button")
        }

        // The order-more button is null, so hidden, whenever isCancelledOrFailed holds.
        val showMoreButtonText = if (status.isCancelledOrFailed()) {
            null
        } else {
            translate("fnb.order_complete.order_something_else.button")
        }

        val hotelName = hotelDetails
            .hotel
            .name

        // Shows the guest's comments with the appended room marker removed; the room shown under
        // contact details comes from the separate roomNumber field.
        val commentsSubtitleText = orderStatus
            .let { extractRoomNumber(it) }

        val commentsTitleText = translate("fnb.order_overview.requests.title")

        val contactDetailsTitleText = translate("fnb.order_steps.step.contactDetails.title")

        val contactDetailsSubtitleText = orderStatus
            .let { mapContactDetails(it) }

        // Confetti is shown for READY only, not DRINKS_READY or COLLECTED, even though
        // DRINKS_READY maps to the same READY progress step.
        val showConfetti = status == OrderStatus.READY

        val notificationToggleTitle =
            status.let { notificationTitle(it) }

        val notificationToggleSubtitle =
            status.let { notificationSubtitle(it) }

        // The drinks section is always null here, whatever the order contains.
        return TorbeRoOrderStatusDisplay(
            statusTitle = statusTitle,
            status = statusDisplay,
            statusDescription = statusDescription,
            statusAction = nonLoginCTATitle,
            nonLoginTitle = nonLoginTitle,
            nonLoginDescription = nonLoginDescription,
            celebratoryTitle = celebratoryTitle,
            instructionsTitle = instructionsTitle,
            instructionsBody = instructions,
            orderOutletName = outletName,
            hotelName = hotelName,
            openingTimes = openingTimes,
            serviceTypeTitle = outletServiceTypeTitle,
            serviceType = serviceTypeSubtitle,
            orderItems = orderItems,
            paymentTitle = paymentMethodTitle,
            paymentType = paymentMethodSubtitleText,
            footerTitle = footerTitleText,
            footerBody = footerSubtitleText,
            homeButton = homeButtonText,
            orderMoreButton = showMoreButtonText,
            commentsTitle = commentsTitleText,
            comments = commentsSubtitleText,
            contactDetailsTitle = contactDetailsTitleText,
            contactDetails = contactDetailsSubtitleText,
            drinksTitle = null,
            drinks = null,
            showConfetti = showConfetti,
            notificationToggleTitle = notificationToggleTitle,
            notificationToggleSubtitle = notificationToggleSubtitle,
        )
    }

    companion object
}
