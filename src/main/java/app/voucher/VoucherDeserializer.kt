/*
 * Parses stored string entries into Voucher objects with Gson, logging and skipping entries whose
 * JSON fails to parse.
 */
package app.voucher

import app.logger.Logger as AppLogger
import app.voucher2.Voucher
import com.google.gson.Gson
import com.google.gson.JsonParseException

class VoucherDeserializer(
    private val gson: Gson
)
{
    // voucher entries are prefixed with VOUCHER_ID:

    fun parseVouchers(entries: Map<String, *>): List<Voucher> {
        return entries
            .filter { it.key.startsWith("VOUCHER_ID:") }
            .mapNotNull {
                try {
                    gson.fromJson(it.value as String, Voucher::class.java)
                } catch (e: JsonParseException) {
                    AppLogger.d(e)
                    null
                }
            }
    }

    fun findVoucher(entries: Map<String, *>, id : String): Voucher?
    {
        return try {
            // as? turns a missing or non-string value into null, which Gson maps to a null
            // voucher.
            gson.fromJson(entries[id] as? String, Voucher::class.java)
        } catch (e: JsonParseException) {
            AppLogger.d(e)
            return null
        }
    }
}
