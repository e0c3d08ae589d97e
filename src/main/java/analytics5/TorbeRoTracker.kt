/*
 * Declares the dining analytics events that the app can report, and TorbeRoFirebaseTracker
 * implements it. trackOrderSubmitted and trackNativeMenu are suspend functions, so they must be
 * called from a coroutine.
 */
package analytics5

import app.torbero.legacy2.OutletType
import app.torbero.legacy2.ServiceType
import app.tracking.ApiErrorTrackingData
import dining.torbero.TorbeRoBasket
import dining.torbero.TorbeRoItem
import dining.torbero.TorbeRoSelectedOutletMenuInfo
import order.TorbeRoOrder
import orderoverview.TorbeRoOrderStepStepOverviewDisplay as TorbeRoOrderStepOverviewDisplay

interface TorbeRoTracker {

    fun trackFlowError(data: ApiErrorTrackingData)

    fun trackOrder(order: TorbeRoOrder)

    /**
     * Takes the order-step overview and does nothing when it has no basket.
     */
    suspend fun trackOrderSubmitted(order: TorbeRoOrderStepOverviewDisplay)

    fun trackPurchase(outlet: TorbeRoSelectedOutletMenuInfo, basket: TorbeRoBasket)

    fun trackMenuView(hotelCode: String, outlet: OutletType)

    suspend fun trackNativeMenu(
        hotelCode: String,
        outletId: String,
        selectedOutletMenuInfo: TorbeRoSelectedOutletMenuInfo
    )

    fun trackScreen(screenId: Int)

    fun trackCartChange(
        outlet: TorbeRoSelectedOutletMenuInfo,
        item: TorbeRoItem,
        add: Boolean
    )

    fun trackScreenView(hotelCode: String, screenName: String)

    /**
     * Takes the legacy ServiceType, which includes room service.
     */
    fun trackOrderStart(
        hotelCode: String,
        serviceType: ServiceType,
        outlet: OutletType
    )
}
