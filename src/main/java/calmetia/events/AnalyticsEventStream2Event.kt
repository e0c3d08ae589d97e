package calmetia.events

import delivery.DeliveryPayload

data class AnalyticsEventStream2Event(
  override val content: String,
) : DeliveryPayload {
  /**
   * Void has no instances, so label can only ever be null.
   */
  override val label: Void? = null

  override val type: String = "AnalyticsEventStream2Event"

  companion object
}
