/*
 * Wraps a raw content string as a delivery payload with a fixed type name and no label.
 */
package calmetia.events

import delivery.DeliveryPayload

data class AnalyticsEventStream2Event(
  override val content: String,
) : DeliveryPayload {
  /**
   * This event carries no label.
   */
  override val label: String? = null

  override val type: String = "AnalyticsEventStream2Event"

  companion object
}
