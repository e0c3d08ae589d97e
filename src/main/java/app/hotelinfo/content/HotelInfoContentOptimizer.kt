/*
 * Loads the hotel info block entities linked to a hotel, on the IO dispatcher inside
 * TResult.safeRunAsync. In one transaction on the readable database, it looks up the hotel's
 * remote id by code, queries that hotel's linked children, then fetches the entities whose
 * remote_id is among them, using the current locale for both lookups.
 */
package app.hotelinfo.content

import android.database.sqlite.SQLiteDatabase
import app.content2.VaultService
import app.database.queryLinkedChildren
import app.database.withTransaction
import app.locale.LocaleHolder
import app.tresult.TResult
import app.tresult.getOrThrow
import app.tresult.safeRunAsync
import com.ralretia.app.content.model.convenience.block.hotelinfo.model.HotelInfoBlockContentEntity
import com.ralretia.app.content.model.hotel.hotel.model.`HotelContentEntity$$ModelHelper`
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HotelInfoContentOptimizer(
    private val vaultService: VaultService,
    private val localeRepository: LocaleHolder,
) {
    private fun queryRemoteId(db: SQLiteDatabase, hotelCode: String, locale: String): String {
        // The table name is the helper's table name, a dollar sign and the locale, so table T with
        // locale de reads T$de.
        val cursor = db.rawQuery("SELECT remote_id FROM '${`HotelContentEntity$$ModelHelper`().getTableName()}\$$locale' where code = ? LIMIT 1", arrayOf(hotelCode))

        val value = try {
            cursor.moveToFirst()
            cursor.getString(0)
        } finally {
            // The cursor is closed even when the read throws, for example when no row matches the
            // code.
            cursor.close()
        }

        return value!!
    }

    suspend fun getHotelInfoBlock(hotelCode: String) =
        withContext(Dispatchers.IO) {
            TResult.safeRunAsync {
                val db = vaultService.getReadableDatabase()

                db.withTransaction {
                    val hotelRemoteId = queryRemoteId(this, hotelCode, localeRepository.locale)
                    val children = queryLinkedChildren(
                        "hotel",
                        hotelRemoteId,
                        localeRepository.locale
                    )

                    // The children value goes into the IN clause as returned, and getOrThrow turns
                    // a failed fetch into an exception inside safeRunAsync.
                    vaultService.fetchWhere(HotelInfoBlockContentEntity::class.java, "remote_id IN ($children)").getOrThrow()
                }
            }
        }
}
