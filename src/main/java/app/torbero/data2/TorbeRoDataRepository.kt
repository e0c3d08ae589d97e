/*
 * Implements TorbeRoApi by passing order calls to the peltaTor repository and loading menus either
 * from MenuCache or remotely through the mapper. Every menu read goes through getServingOptions,
 * where a CachingStrategy picks the cached or the remote loader. The remote loader writes each
 * mapped menu back to the cache under the setup's identifier, which is the same key the cached
 * loader reads. Item options and order progress are built from the menu that comes back. Each step
 * is chained with TResult.flatMap, so an earlier failure is returned as it is.
 */
package app.torbero.data2

import app.torbero.repository.TorbeRoApi
import app.tresult.TResult
import app.tresult.flatMap
import app.tresult.onSuccess
import app.tresult.runCatching
import app.tresult.safeRunAsync
import cache.CachingStrategy
import cache.resolve
import dining.torbero.TorbeRoBasket
import dining.torbero.TorbeRoBasketItem
import dining.torbero.TorbeRoItem
import dining.torbero.TorbeRoMenu
import dining.torbero.TorbeRoMenuSetup
import dining.torbero.TorbeRoSelectedOutletMenuInfo
import dining.torbero.TorbeRoStatusDetails
import dining.torbero.TorbeRoType
import dining.torbero.ServiceType
import dining.torbero.ServingType
import dining.torbero.selectAmount
import torbero.peltator.TorbeRoPeltaTorRepository
import torbero.mapper.TorbeRoMenuMapper
import briradex.TorbeRoRecentOrderStatus
import java.util.UUID

class TorbeRoDataRepository (
    private val peltaTorRepository: TorbeRoPeltaTorRepository,
    private val menuMapper: TorbeRoMenuMapper,
    private val cacheRepository: MenuCache,
) : TorbeRoApi {

    /**
     * Returns the outlet's recent order statuses exactly as the peltaTor repository delivers them,
     * with no filtering or mapping.
     */
    override suspend fun getOutletMenus(outletId: String): TResult<List<TorbeRoRecentOrderStatus>> {
        return peltaTorRepository.getRecentOrderStatuses(outletId)
    }

    override suspend fun getItemOptions(
        menuSetup: TorbeRoMenuSetup,
        itemId: String,
        strategy: CachingStrategy
    ): TResult<TorbeRoItem> {
        return getServingOptions(menuSetup, strategy).flatMap { menu ->
            TResult.runCatching {
                // This searches twice: first for the first category holding an item with this
                // pluId, then for that item inside it. If the pluId appears in several categories,
                // the first one wins. When no category holds it, first throws
                // NoSuchElementException inside TResult.runCatching.
                menu.categories.first { category -> category.items.find { item -> item.pluId == itemId } != null }
                    .items.first { item -> item.pluId == itemId }
            }
        }
    }

    override suspend fun placeOrder(menuInfo: TorbeRoSelectedOutletMenuInfo, fcmToken: String?, basket: TorbeRoBasket, firstName: String?, roomNumber: String?, phoneNumber: String?, comment: String?, tableNumber: String?, serviceType: ServiceType, servingType: ServingType, addPaymentToOpenBalance: Boolean): TResult<String> {
        return peltaTorRepository.placeOrder(
            menuInfo = menuInfo,
            basket = basket,
            fcmToken = fcmToken,
            firstName = firstName,
            roomNumber = roomNumber,
            phoneNumber = phoneNumber,
            comment = comment,
            tableNumber = tableNumber,
            serviceType = serviceType,
            servingType = servingType,
            addPaymentToOpenBalance = addPaymentToOpenBalance
        )
    }

    override suspend fun getOrderStatus(
        orderId: String,
        outletId: String,
    ): TResult<TorbeRoRecentOrderStatus> {
        // All recent statuses for the outlet are fetched and the first one with a matching orderId
        // is chosen. When none matches, a Failure wrapping a new NullPointerException is returned
        // instead of throwing.
        return peltaTorRepository.getRecentOrderStatuses(
            outletId = outletId,
        ).flatMap { statuses ->
            statuses.firstOrNull { it.orderId == orderId }?.let { TResult.success(it) } ?: TResult.Failure(NullPointerException())
        }
    }

    override suspend fun getOrderProgress(menuSetup: TorbeRoMenuSetup, orderStatus: TorbeRoRecentOrderStatus): TResult<TorbeRoStatusDetails> {
        // This always passes CachingStrategy.OfflineFirst and ignores any strategy the caller
        // might prefer.
        return getServingOptions(menuSetup, CachingStrategy.OfflineFirst).flatMap {
            val flatItems = it.categories.flatMap { category -> category.items }
            val basketItems = orderStatus.items.map { itemStatus ->
                val menuItem = flatItems.find { flatItem -> flatItem.pluId == itemStatus.articleId }
                // Each status line becomes a basket item with a fresh random id, so the ids differ
                // on every call. An article that is missing from the menu still shows up, but with
                // a null price and type UNKNOWN. The price comes from selectAmount, using the
                // menu's pricesIncludeTax flag.
                TorbeRoBasketItem(
                    id = UUID.randomUUID().toString(),
                    productId = itemStatus.articleId,
                    price = menuItem?.price?.selectAmount(it.pricesIncludeTax),
                    selectedModifiers = itemStatus.modifiers.toSet(),
                    selectedFrequentRequests = itemStatus.frequentRequests.toSet(),
                    quantity = itemStatus.quantity,
                    type = menuItem?.type ?: TorbeRoType.UNKNOWN
                )
            }
            TResult.success(TorbeRoStatusDetails(
                basket = TorbeRoBasket(basketItems),
                outletMenu = it,
            ))
        }
    }

    override suspend fun getServingOptions(
        menuSetup: TorbeRoMenuSetup,
        strategy: CachingStrategy,
    ): TResult<TorbeRoMenu> {
        return strategy.resolve(
            offline = { getCachedCategories(menuSetup = menuSetup) },
            online = { getRemoteCategories(menuSetup = menuSetup) },
        )
    }

    private suspend fun getCachedCategories(menuSetup: TorbeRoMenuSetup): TResult<TorbeRoMenu> {
        return TResult.safeRunAsync {
            // A cache miss makes !! throw a NullPointerException inside safeRunAsync.
            cacheRepository.getMenu(menuSetup.identifier)!!
        }
    }

    private suspend fun getRemoteCategories(menuSetup: TorbeRoMenuSetup): TResult<TorbeRoMenu> {
        return peltaTorRepository.getMenu(
            hotel = menuSetup.hotelCode,
            outlet = menuSetup.identifier.outletId,
        ).flatMap {
            // Mapping needs both the raw menu and menuSetup, and it runs inside
            // TResult.runCatching.
            TResult.runCatching { menuMapper.map(it, menuSetup) }
        }.onSuccess {
            // The cache is written only after both the fetch and the mapping have succeeded, so a
            // failed load leaves any earlier entry in place.
            cacheRepository.putMenu(menuSetup.identifier, it)
        }
    }
}
