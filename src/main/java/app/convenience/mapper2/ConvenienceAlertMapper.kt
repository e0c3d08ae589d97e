/*
 * Builds the home alerts block for display. Each ConvenienceAlert is wrapped in a loaded
 * ConvenienceData that carries accessibility data for its text and, when the alert has a
 * destination, for that destination. The resulting list is paired with accessibility data for the
 * whole collection.
 */
package app.convenience.mapper2

import app.accessibility.AccessibilityDataMapper
import app.convenience.model.ConvenienceAlert
import app.convenience2.ConvenienceData
import app.convenience3.ConvenienceAlertBlockDisplay
import app.convenience3.ConvenienceAlertDisplay

public class ConvenienceAlertMapper(private val accessibilityDataMapper: AccessibilityDataMapper)  {
    public suspend fun map(alerts: List<ConvenienceAlert>): ConvenienceAlertBlockDisplay {
        return ConvenienceAlertBlockDisplay(accessibilityData = accessibilityDataMapper.map("accessibility_home_alerts_collection"), items = alerts.map {
            mapAlert(it)
            
            })
    }
    private suspend fun mapAlert(alert: ConvenienceAlert): ConvenienceData<ConvenienceAlertDisplay> {
        // The content accessibility text is the title and description joined by one space.
        // actionAccessibility stays null when the alert has no destination.
        return ConvenienceData(data = ConvenienceAlertDisplay(alert = alert, contentAccessibility = accessibilityDataMapper.map("${alert.title } ${alert.description }", "accessibility_home_alert_close_action"), actionAccessibility = alert.destination?.let { accessibilityDataMapper.mapDestination(it, alert.destinationTitle) }), isLoading = false)
    }
    public companion object
}
