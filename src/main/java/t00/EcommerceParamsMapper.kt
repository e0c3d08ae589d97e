/*
 * Reads purchase analytics from a JSON string plus query parameters of a URL. parseJson turns the
 * JSON into an untyped map, or null if Gson rejects it. mapPurchase builds a BookingPurchaseEvent
 * from both sources, and getFirebaseScreen pulls one string field.
 */
package t00

import android.net.Uri
import app.booking.analytics.BookingPurchaseEvent
import app.booking.analytics.BookingPurchaseItem
import com.google.gson.Gson
import com.google.gson.JsonParseException

class EcommerceParamsMapper(private val gson: Gson) {

    /**
     * Malformed JSON gives null instead of throwing.
     */
    private fun parseJson(jsonParams: String) : Map<*,*>?{
        return try {
            gson.fromJson(jsonParams, Map::class.java)
        } catch (e : JsonParseException){
            null
        }
    }

    fun mapPurchase(jsonParams: String, url: String): BookingPurchaseEvent? {
        val parsedJson = parseJson(jsonParams)
        if(parsedJson != null){
            // Each item must be a JSON object, or the cast throws. Quantity and price are read
            // only when they are JSON strings: "2" gives 2, while a bare number gives null.
            val list = (parsedJson["items"] as? List<*>)?.map {
                val itemMap = it as Map<*, *>
                val quantity = (itemMap["quantity"] as? String)?.toLongOrNull()
                val price = (itemMap["price"] as? String)?.toDoubleOrNull()
                val itemName = itemMap["item_name"] as? String
                val itemBrand = itemMap["item_brand"] as? String
                val itemCategory = itemMap["item_category"] as? String
                val itemId = itemMap["item_id"] as? String
                val itemVariant = itemMap["item_variant"] as? String

                BookingPurchaseItem(
                    quantity,
                    price,
                    itemName,
                    itemId,
                    itemCategory,
                    itemBrand,
                    itemVariant
                )
            }
            val uri = Uri.parse(url)
            val pmsReservationCode = uri.getQueryParameter("pmsReservationCode")
            val currency = uri.getQueryParameter("currency")
            val total = uri.getQueryParameter("total")?.toDoubleOrNull()

            // Gson reads untyped numbers as Double, so 3 arrives as 3.0 and becomes 3L. A string
            // "3" here gives null.
            val totalQuantity = (parsedJson["totalQuantity"] as? Double)?.toLong()
            val tax = uri.getQueryParameter("tax")?.toDoubleOrNull()

            return BookingPurchaseEvent(
                pmsReservationCode, currency, total, totalQuantity, tax, list
            )
        }
        return null
    }

    fun getFirebaseScreen(jsonParams: String): String? {
        val parsedJson = parseJson(jsonParams)
        if (parsedJson != null) {
            val firebaseScreen = parsedJson["firebase_screen"]
            // Returns the value only when it is a string. A number or object gives null.
            return if (firebaseScreen == null || firebaseScreen is String) parsedJson["firebase_screen"] as String? else null
        } else return null
    }
}
