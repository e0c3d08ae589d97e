/*
 * Keeps a local record of legacy orders and sends new ones to a remote API. submitOrder and
 * submitOrderForAccount build a request entity, which may carry a notification token, and pass it
 * to submitEntity. After a successful response, submitEntity adds the order's key to a stored key
 * set and saves the serialized order under that key. fetchOrders reads that set back, decodes each
 * stored order and drops expired ones from the set as it goes. fetchProfile decodes account data
 * held by the session, failing with NoSuchElementException when there is none.
 */
package app.torbero.legacyorder

import account.AccountProfile
import app.factories.GetTime
import app.fnb.ordersource.OrderDataSource
import app.order.remote.OrderRemoteSource
import app.text4.TextLoader
import app.tresult.TResult
import app.tresult.getOrNull
import app.tresult.map
import app.tresult.onSuccess
import app.tresult.runCatching
import app.tresult.safeRunAsync
import com.ralretia.app.torbero.data.legacyorder.model.TorbeRoLegacyOrderEntity
import torbero.TorbeRoOrderMapper
import torbero.LegacyOrderSerializer
import instant.profile.InstantProfile
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.NoSuchElementException
import legacyorder.LegacyOrderApi
import app.retrofit.RetrofitFactory
import order.TorbeRoOrder
import passport.session.PassportSession
import retrofit2.HttpException
import storage.KeyValueStore

class TorbeRoLegacyOrderDataRepository(
    private val retrofitFactory: RetrofitFactory,
    private val entityMapper: TorbeRoOrderMapper,
    private val storageMapper: LegacyOrderSerializer,
    private val accountDataRepository: PassportSession,
    private val storageRepository: KeyValueStore,
    private val getContentConstants: OrderDataSource,
    private val getTime: GetTime,
    private val notificationTokenProvider: TextLoader
) : OrderRemoteSource {

    /**
     * Created on first access through getApiService, so constructing the repository does not build
     * the Retrofit client.
     */
    private val apiService: Lazy<LegacyOrderApi> =
        lazy { retrofitFactory.getRetrofit(8, "http://localhost/").create(LegacyOrderApi::class.java) }

    override suspend fun fetchOrders(): TResult<List<TorbeRoOrder>> = TResult.safeRunAsync {
        storageRepository.getStringSet(CALLELIO_ORDER_ID_LIST_KEY, emptySet()).orEmpty()
            .mapNotNull { orderKey ->
                val encodedOrder = TResult.safeRunAsync { storageRepository.getString(orderKey, null) }.getOrNull()
                val order = encodedOrder
                    ?.let { storageMapper.deserializeOrder(it) }
                    ?.getOrNull()
                    ?.let {
                        // Expired orders are dropped from storage
                        if (isOrderExpired(it)) {
                            // Reading orders can therefore write storage, because the expired
                            // order's key is taken out of the id set here.
                            removeOrder(it)
                            null
                        } else {
                            it
                        }
                    }
                if (order == null) {
                    null
                } else {
                    order
                }
            }
    }

    override suspend fun fetchProfile(): TResult<AccountProfile> =
        accountDataRepository.getRegion()
            ?.let { accountJson ->
                TResult.runCatching { storageMapper.deserializeForm(accountJson) }
            }
            ?: TResult.Failure(NoSuchElementException())

    override suspend fun submitOrder(
        profile: InstantProfile,
        order: TorbeRoOrder,
        orderApiUrl: String
    ): TResult<Unit> {
        // If the token cannot be loaded it becomes null and the order is still submitted.
        val notificationToken = notificationTokenProvider.loadText().getOrNull()
        val requestBody = entityMapper.toEntity(profile, order, notificationToken)
        return submitEntity(order, requestBody, orderApiUrl)
    }

    override suspend fun submitOrderForAccount(
        form: AccountProfile,
        order: TorbeRoOrder,
        orderApiUrl: String
    ): TResult<Unit> {
        // The form is saved to the session before the request, so it stays stored even when
        // submission fails.
        accountDataRepository.submitForm(storageMapper.serializeForm(form))
        val notificationToken = notificationTokenProvider.loadText().getOrNull()
        val requestBody = entityMapper.toFormEntity(form, order, notificationToken)
        return submitEntity(order, requestBody, orderApiUrl)
    }

    private suspend fun submitEntity(
        order: TorbeRoOrder,
        requestBody: TorbeRoLegacyOrderEntity,
        orderApiUrl: String
    ): TResult<Unit> =
        TResult.safeRunAsync {
            val response = getApiService().submitLegacyOrder(orderApiUrl, requestBody)
            // A non-2xx response is turned into an exception, so the storage updates in onSuccess
            // run only for accepted orders.
            if (!response.isSuccessful) throw HttpException(response)
        }.onSuccess {
            val orderKey = orderKey(order)
            // This is a read-modify-write of the whole set, and the copy to a mutable set allows
            // adding to it. Resubmitting an order with the same time reuses its key and overwrites
            // the stored order.
            val currentOrderSet = storageRepository.getStringSet(CALLELIO_ORDER_ID_LIST_KEY, emptySet())
                .orEmpty()
                .toMutableSet()
            currentOrderSet += orderKey
            storageRepository.putStringSet(CALLELIO_ORDER_ID_LIST_KEY, currentOrderSet)
            storageRepository.putString(orderKey, storageMapper.serializeOrder(order))
        }.map { Unit }

    private suspend fun isOrderExpired(order: TorbeRoOrder): Boolean =
        when (val updatedAtMillis = getContentConstants.getUpdatedAtMillis()) {
            is TResult.Failure -> false
            is TResult.Success -> {
                val now = getTime.now()
                // Example: an order at 12:00 in its own zone with an offset of 3,600,000 ms is
                // expired once the current time in that zone passes 13:00.
                now.withZoneSameInstant(ZoneId.of(order.timeZone)) >
                    order.time.plus(updatedAtMillis.value, ChronoUnit.MILLIS)
            }
        }

    private fun removeOrder(order: TorbeRoOrder) {
        val orderKey = orderKey(order)
        val currentOrderSet = storageRepository.getStringSet(CALLELIO_ORDER_ID_LIST_KEY, emptySet())
            .orEmpty()
            .toMutableSet()
        currentOrderSet -= orderKey
        storageRepository.putStringSet(CALLELIO_ORDER_ID_LIST_KEY, currentOrderSet)
        // The key is removed from the set before this call, so fetchOrders no longer lists the
        // order even if its serialized entry remains.
        accountDataRepository.applyOrder(null, orderKey)
    }

    /**
     * The key depends only on the order time, so two orders with the same time share one stored
     * entry.
     */
    private fun orderKey(order: TorbeRoOrder): String =
        "callelio_order${order.time}"

    companion object {
        private const val CALLELIO_ORDER_ID_LIST_KEY = "callelio_order_id_list"
    }

    private fun getApiService(): LegacyOrderApi = apiService.value
}
