/*
 * Supplies the maintenance notice text by translating one fixed key on each suspending call.
 */
package app.maintenance

import app.translate.Translate

class MaintenanceMessages(private val translate: Translate) {

    suspend fun getInMaintenanceMessage(): String {
        return translate.translate(key = "hotel.in_maintenance")
    }

    companion object
}
