/*
 * Builds the order step state, keeping each value already set in a previous step info and
 * otherwise filling defaults from the profile, table number, menu info, login observer and basket.
 */
package torbero.orderflow

import app.torbero.orderstep.TorbeRoOrderStepInfo as OrderStepInfo
import app.auth.state.LoggedInObserver
import app.tresult.getOrElse
import dining.torbero.TorbeRoBasket
import dining.torbero.TorbeRoSelectedOutletMenuInfo
import dining.torbero.resolveServingType
import torbero.order.TorbeRoOrderStepContactDetails
import instant.profile.InstantProfile

class OrderStepsStateMapper(
    private val stepMapper: OrderStepsNavigator,
    private val hasAnonymousAccount: LoggedInObserver
) {
    /**
     * Defaults: contact details use the profile name and phone plus the table and room number;
     * loggedIn is the negated observeLoggedIn result, so a getOrElse fallback of false gives true;
     * the serving type comes from resolveServingType, which picks BEVERAGES_FIRST for a basket
     * with a BEVERAGE item when offered. servingTypeSelectionAvailable is always recomputed.
     */
    fun mapStepInfo(
        stepInfo: OrderStepInfo?,
        tableNumber: String?,
        menuInfo: TorbeRoSelectedOutletMenuInfo,
        basket: TorbeRoBasket,
        profile: InstantProfile?
    ) =
        OrderStepInfo(
            menuInfo = menuInfo,
            basket = basket,
            contactDetails = stepInfo?.contactDetails ?: TorbeRoOrderStepContactDetails(
                profile?.firstName,
                profile?.phoneNumber,
                tableNumber = tableNumber,
                roomNumber = menuInfo.roomNumber
            ),
            loggedIn = stepInfo?.loggedIn ?: !hasAnonymousAccount.observeLoggedIn().getOrElse { false },
            selectedServiceType = stepInfo?.selectedServiceType,
            selectedServingType = (stepInfo?.selectedServingType ?: menuInfo.outletMenu.outlet.servingTypes.resolveServingType(
                basket
            )),
            selectedPaymentType = stepInfo?.selectedPaymentType,
            servingTypeSelectionAvailable = stepMapper.isOverviewStep(basket, menuInfo),
            comment = stepInfo?.comment
        )
}
