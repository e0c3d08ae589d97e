/*
 * Callback through which a delivery reports which entries succeeded or failed.
 */
package delivery

import app.analytics3.AnalyticEntry

interface DeliveryListener {
    fun onDeliverySucceeded(entries: List<AnalyticEntry>)
    fun onDeliveryFailed(entries: List<AnalyticEntry>)
}
