/*
 * Base for analytics delivery. Subclasses implement deliver and report results through
 * deliveryListener. On success, that listener deletes the entries from the store; on failure, it
 * updates their status. Both outcomes are logged under handlerName. Until init supplies the store
 * and logger, both callbacks silently do nothing.
 */
package delivery

import app.analytics3.AnalyticEntry
import app.analytics3.AnalyticEntryStore
import app.analytics3.joinEntryIds
import logging.DeliveryLogger

abstract class DeliveryHandler {
    private var dataSource: AnalyticEntryStore? = null
    /**
     * Readable by subclasses but assigned only through init.
     */
    var logger: DeliveryLogger? = null
        private set

    fun init(dataSource: AnalyticEntryStore, logger: DeliveryLogger) {
        this.dataSource = dataSource
        this.logger = logger
    }

    abstract fun deliver(entries: List<AnalyticEntry>, deliveryListener: DeliveryListener)

    /**
     * Built at construction, but handlerName is read only when a callback runs, so a subclass's
     * abstract value is available by then.
     */
    val deliveryListener: DeliveryListener = object : DeliveryListener {
        override fun onDeliverySucceeded(entries: List<AnalyticEntry>) {
            val DeliveryLogger = logger
            if (DeliveryLogger != null) {
                DeliveryLogger.log("DeliveryHandler", "successful delivery, deleting " + handlerName + "[" + entries.joinEntryIds() + "]")
            }
            // Entries are removed only after a successful delivery, so failed ones stay stored.
            dataSource?.deleteEntries(entries)
        }

        override fun onDeliveryFailed(entries: List<AnalyticEntry>) {
            val DeliveryLogger = logger
            if (DeliveryLogger != null) {
                DeliveryLogger.log("DeliveryHandler", "DELIVERY_FAILED for " + handlerName + "[" + entries.joinEntryIds() + "]")
            }
            // Failed entries are kept and only have their status changed.
            dataSource?.updateStatus(entries, 3)
        }
    }

    abstract val handlerName: String

    companion object
}
