/*
 * Gathers the state an order step works from: the selected outlet menu, basket, contact details,
 * login flag, the chosen service, serving and payment types, and the order comment.
 */
package app.torbero.orderstep

import dining.torbero.TorbeRoBasket
import dining.torbero.TorbeRoSelectedOutletMenuInfo
import dining.torbero.PaymentMethod
import dining.torbero.ServiceType
import dining.torbero.ServingType
import torbero.order.TorbeRoOrderStepContactDetails

/**
 * Only servingTypeSelectionAvailable is non-null; every other field may be absent.
 */
data class TorbeRoOrderStepInfo(
    val menuInfo: TorbeRoSelectedOutletMenuInfo?,
    val basket: TorbeRoBasket?,
    val contactDetails: TorbeRoOrderStepContactDetails?,
    val loggedIn: Boolean?,
    val selectedServiceType: ServiceType?,
    val selectedServingType: ServingType?,
    val selectedPaymentType: PaymentMethod?,
    val servingTypeSelectionAvailable: Boolean,
    val comment: String?
)
