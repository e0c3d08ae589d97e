/*
 * Deletes every stored reservation-details entity and then every reservation-content entity from
 * the ObjectBox store. Both boxes are empty once clearCache returns.
 */
package app.storage

import app.json.GsonHolder
import com.ralretia.app.openbox.reservation.model.ReservationContentEntity
import com.ralretia.app.openbox.reservation.model.ReservationDetailsContentEntity
import io.objectbox.BoxStore

class ReservationCacheClearer(private val mapper: GsonHolder, private val boxStore: BoxStore) {
    fun clearCache() {
        boxStore.boxFor(ReservationDetailsContentEntity::class.java).removeAll()
        boxStore.boxFor(ReservationContentEntity::class.java).removeAll()
    }
}
