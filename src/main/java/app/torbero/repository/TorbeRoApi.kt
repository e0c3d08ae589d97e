/*
 * Declares the suspending backend calls for outlet ordering, and each one wraps its outcome in a
 * TResult. Lookups keyed by a menu setup also take a CachingStrategy. The recent order status that
 * getOrderStatus returns is the input that getOrderProgress uses to build status details.
 */
package app.torbero.repository

import app.tresult.TResult
import cache.CachingStrategy
import dining.torbero.TorbeRoBasket
import dining.torbero.TorbeRoItem
import dining.torbero.TorbeRoMenu
import dining.torbero.TorbeRoMenuSetup
import dining.torbero.TorbeRoSelectedOutletMenuInfo
import dining.torbero.TorbeRoStatusDetails
import dining.torbero.ServiceType
import dining.torbero.ServingType
import briradex.TorbeRoRecentOrderStatus

interface TorbeRoApi {

  /**
   * Returns the recent order statuses for the given outlet, not menu objects.
   */
  suspend fun getOutletMenus(outletId: String): TResult<List<TorbeRoRecentOrderStatus>>

  suspend fun getItemOptions(
    menuSetup: TorbeRoMenuSetup,
    itemId: String,
    strategy: CachingStrategy
  ): TResult<TorbeRoItem>

  /**
   * The token, guest name, room, phone, comment and table fields are all nullable, and on success
   * the result is a string.
   */
  suspend fun placeOrder(
    menuInfo: TorbeRoSelectedOutletMenuInfo,
    fcmToken: String?,
    basket: TorbeRoBasket,
    firstName: String?,
    roomNumber: String?,
    phoneNumber: String?,
    comment: String?,
    tableNumber: String?,
    serviceType: ServiceType,
    servingType: ServingType,
    addPaymentToOpenBalance: Boolean
  ): TResult<String>

  suspend fun getOrderStatus(
    orderId: String,
    outletId: String
  ): TResult<TorbeRoRecentOrderStatus>

  suspend fun getOrderProgress(
    menuSetup: TorbeRoMenuSetup,
    orderStatus: TorbeRoRecentOrderStatus
  ): TResult<TorbeRoStatusDetails>

  suspend fun getServingOptions(
    menuSetup: TorbeRoMenuSetup,
    strategy: CachingStrategy
  ): TResult<TorbeRoMenu>
}
