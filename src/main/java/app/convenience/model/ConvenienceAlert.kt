/*
 * Describes one alert: its text, whether it can be closed, an optional navigation target with its
 * label, and a style type.
 */
package app.convenience.model

data class ConvenienceAlert(
        val id: String,
        val title: String,
        val description: String,
        val closable: Boolean,
        val destination: ReservationNavigationAction?,
        val destinationTitle: String?,
        val trackingKey: String,
        val type: ConvenienceAlertType,
        val emoji: String? = null
)
