/*
 * Builds the success-screen display for a placed order. map fills TorbeRoLegacySuccessDisplay from
 * the order, turning its service type and payment type into translated texts and each order item
 * into a confirm line. Pickup orders get an e-mail notice formatted through toBoldHtml, while room
 * and table orders get fixed translated notices. Every text comes from the injected translate
 * function, and the helpers that call it are suspend functions, so map must be called from a
 * coroutine.
 */
package display.success

import android.text.Spanned
import android.text.SpannedString
import app.dining.result.TorbeRoLegacySuccessDisplay
import app.torbero.legacy2.ServiceType
import app.torbero.usecase.GetOrderSummaryUseCase
import app.translation.InstantTranslate
import app.tresult.getOrNull
import app.ui.extensions.toBoldHtml
import torbero.confirm.display.TorbeRoConfirmOrderLineDisplay
import profile.GetInstantProfileUseCase
import order.TorbeRoOrder
import order.TorbeRoOrderItem
import order.PaymentType

class TorbeRoLegacySuccessDisplayMapper(
    private val translate: InstantTranslate,
    private val getInstantProfile: GetInstantProfileUseCase,
    private val getTorbeRoUserForm: GetOrderSummaryUseCase,
) {
    /**
     * Prefixes the text with a circled letter i symbol and a space; only the card balance note
     * uses it.
     */
    private fun String.withInfoIcon() = "\u24D8 $this"

    /**
     * The quantity suffix appears only above one: ("Soup", 3) gives "Soup x3", while ("Soup", 1),
     * zero or a negative amount gives just "Soup".
     */
    private fun formatItemName(name: String, amount: Int): String =
        if (amount > 1) "%s x%d".format(name, amount) else name

    /**
     * Returns an empty Spanned when neither lookup yields an e-mail or when toBoldHtml returns
     * null, so the caller always gets a value.
     */
    private suspend fun getEmailInfo(): Spanned {
        // Prefer the profile e-mail, fall back to the one entered in the order form
        val email = getInstantProfile().getOrNull()?.email
            ?: getTorbeRoUserForm.getOrderSummary().getOrNull()?.email
            ?: return SpannedString("")

        // The e-mail replaces the [EMAIL] placeholder wrapped in double underscores, the markup
        // then handed to toBoldHtml.
        return translate(
            "callelio.order_success.delivery_info.pickup",
            "[EMAIL]" to "__${email}__",
        ).toBoldHtml() ?: SpannedString("")
    }

    /**
     * Lists every ServiceType case with no else branch, so a new service type must also be handled
     * here, in getInstructionsTitle and in getPricingInfoDescription.
     */
    private suspend fun getInfoText(serviceType: ServiceType): Spanned =
        when (serviceType) {
            ServiceType.PICKUP_SERVICE -> getEmailInfo()
            ServiceType.ROOM_SERVICE -> SpannedString(translate("callelio.order_success.delivery_info.room"))
            ServiceType.TABLE_SERVICE -> SpannedString(translate("callelio.order_success.delivery_info.table"))
        }

    private suspend fun getInstructionsTitle(serviceType: ServiceType): String =
        when (serviceType) {
            ServiceType.PICKUP_SERVICE -> translate("callelio.order_success.instructions.title.pickup")
            ServiceType.ROOM_SERVICE -> translate("callelio.order_success.instructions.title.room")
            ServiceType.TABLE_SERVICE -> translate("callelio.order_success.instructions.title.table")
        }

    /**
     * Yields one line per item in the same order, with the supplement as subtitle and totalPrice
     * passed through unchanged.
     */
    private fun List<TorbeRoOrderItem>.toItemSummaries(): List<TorbeRoConfirmOrderLineDisplay> =
        map {
            TorbeRoConfirmOrderLineDisplay(
                title = formatItemName(it.name, it.quantity),
                subtitle = it.supplement,
                price = it.totalPrice,
            )
        }

    /**
     * Folio payment takes precedence, giving one note for pickup, room and table alike; every
     * other payment type gets a note chosen by service type.
     */
    private suspend fun getPricingInfoDescription(order: TorbeRoOrder): String =
        when (order.payment) {
            PaymentType.FOLIO_PAYMENT -> translate("callelio.order_success.pricing.info_description.folio")
            else -> when (order.type) {
                ServiceType.PICKUP_SERVICE -> translate("callelio.order_success.pricing.info_description.card.pickup")
                ServiceType.ROOM_SERVICE -> translate("callelio.order_success.pricing.info_description.card.room")
                ServiceType.TABLE_SERVICE -> translate("callelio.order_success.pricing.info_description.card.table")
            }
        }

    /**
     * fromDashboard selects the title key and is passed on as the display's fromDashboard, so the two always agree. Only
     * pickup orders trigger the profile and order-summary lookups.
     */
    suspend fun map(order: TorbeRoOrder, fromDashboard: Boolean) =
        TorbeRoLegacySuccessDisplay(
            title = translate(
                if (fromDashboard) {
                    "callelio.order_success.title.active_order"
                } else {
                    "callelio.order_success.title.celebratory"
                },
            ),
            orderInfo = getInfoText(order.type),
            lines = order.items.toItemSummaries(),
            total = order.formattedPrice,
            totalWithoutTax = order.formattedPriceWithoutTax,
            fromDashboard = fromDashboard,
            hotelName = order.hotelName,
            orderInfoTitle = getInstructionsTitle(order.type),
            hotelOrderInfo = order.orderInfo,
            cardBalanceInfo = getPricingInfoDescription(order).withInfoIcon(),
            outlet = order.outlet,
        )

    companion object
}
