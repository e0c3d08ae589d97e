/*
 * Describes a recent-order card that shows an order ID and status, keeps the source
 * DashboardTorbeRoRecentOrder privately, and passes tracking, destination and accessibility data
 * to ConvenienceDisplay.
 */
package app.convenience3

import accessibility.AccessibilityData
import app.convenience.model.ReservationNavigationAction
import app.dashboard.order.DashboardTorbeRoRecentOrder

/**
 * The private order still counts in equals and hashCode, so two displays with equal ID and status
 * differ when their orders differ.
 */
data class ConvenienceTorbeRoRecentOrderDisplay(
    private val order: DashboardTorbeRoRecentOrder,
    val orderId: String,
    val orderStatus: String,
    override val trackingKey: String,
    override val destination: ReservationNavigationAction?,
    override val accessibilityData: AccessibilityData?
) : ConvenienceDisplay(trackingKey, destination, accessibilityData)
