/*
 * Converts account profiles and orders to and from JSON with the injected Gson. Profiles go
 * through Gson directly. Orders pass through TorbeRoLegacyOrderStorageEntity, with enums stored by
 * name and orderInfo stored as pickupInfo. Loading an order has two guarded steps, JSON parsing
 * and then domain mapping, and either failure comes back as a TResult.Failure.
 */
package torbero

import account.AccountProfile
import app.torbero.legacy2.ServiceType
import app.tresult.TResult
import app.tresult.runCatching
import com.ralretia.app.torbero.data.legacyorder.model.TorbeRoLegacyOrderItemStorageEntity
import com.ralretia.app.torbero.data.legacyorder.model.TorbeRoLegacyOrderStorageEntity
import com.google.gson.Gson
import order.TorbeRoOrder
import order.TorbeRoOrderItem
import order.ItemType
import order.PaymentType

class LegacyOrderSerializer(private val gson: Gson) {

    fun serializeForm(form: AccountProfile): String {
        return gson.toJson(form)
    }

    /**
     * Unlike deserializeOrder, this has no TResult guard, so malformed JSON makes Gson throw to
     * the caller.
     */
    fun deserializeForm(form: String): AccountProfile {
        return gson.fromJson(form, AccountProfile::class.java)
    }

    fun serializeOrder(order: TorbeRoOrder): String {
        // Passing the entity class explicitly makes Gson serialize by that declared type.
        val json = gson.toJson(
            order.toStorageEntity(),
            TorbeRoLegacyOrderStorageEntity::class.java
        )
        return json
    }

    fun deserializeOrder(order: String): TResult<TorbeRoOrder> {
        val result = TResult.runCatching {
            gson.fromJson(
                order,
                TorbeRoLegacyOrderStorageEntity::class.java
            )
        }
        // A parse failure is returned as is. On success, mapping runs in a second runCatching, so
        // an unknown service or payment name, which makes valueOf throw, also becomes a Failure
        // rather than an exception.
        return when (result) {
            is TResult.Failure -> result
            is TResult.Success -> TResult.runCatching { result.value.toDomainOrder() }
        }
    }

    /**
     * internalName and currencyCode are not stored, so they come back as null after a round trip.
     */
    private fun TorbeRoLegacyOrderStorageEntity.toDomainOrder(): TorbeRoOrder {
        // A null stored roomNumber becomes an empty string. The type and payment fields use plain
        // valueOf, so a stored name that is missing from the enum fails the whole order, unlike
        // item types below.
        return TorbeRoOrder(
            hotelCode = hotelCode,
            hotelName = hotelName,
            timeZone = timeZone,
            time = time,
            price = price,
            formattedPrice = formattedPrice,
            formattedPriceWithoutTax = formattedPriceWithoutTax,
            comment = comment,
            orderInfo = pickupInfo,
            tableNumber = tableNumber,
            roomNumber = roomNumber ?: "",
            type = ServiceType.valueOf(type),
            payment = PaymentType.valueOf(payment),
            outlet = outlet,
            items = items.map {
                TorbeRoOrderItem(
                    internalName = null,
                    name = it.name,
                    quantity = it.quantity,
                    price = it.price,
                    totalPrice = it.totalPrice,
                    supplement = it.supplement,
                    type = try {
                        // An unrecognized item type name loads as ItemType.OTHER instead of
                        // failing the order. For example, an order with one known and one unknown
                        // item type keeps both items, and the second becomes OTHER.
                        ItemType.valueOf(it.type)
                    } catch (e: IllegalArgumentException) {
                        ItemType.OTHER
                    } // safe default
                )
            },
            currencyCode = null
        )
    }

    private fun TorbeRoOrder.toStorageEntity(): TorbeRoLegacyOrderStorageEntity {
        return TorbeRoLegacyOrderStorageEntity(
            hotelCode = hotelCode,
            hotelName = hotelName,
            timeZone = timeZone,
            time = time,
            price = price,
            formattedPrice = formattedPrice,
            formattedPriceWithoutTax = formattedPriceWithoutTax,
            comment = comment,
            pickupInfo = orderInfo,
            tableNumber = tableNumber,
            roomNumber = roomNumber,
            type = type.name,
            payment = payment.name,
            outlet = outlet,
            items = items.map {
                TorbeRoLegacyOrderItemStorageEntity(
                    name = it.name,
                    quantity = it.quantity,
                    price = it.price,
                    totalPrice = it.totalPrice,
                    supplement = it.supplement,
                    type = it.type.name
                )
            }
        )
    }
}
