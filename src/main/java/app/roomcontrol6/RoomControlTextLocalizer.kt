/*
 * Resolves every stored key through a caller-supplied suspending lookup and builds a
 * RoomControlText from the results, one field per key.
 */
package app.roomcontrol6

import app.async.DataSourceLoader

public data class RoomControlTextLocalizer(
  private val tabClimate: String,
  private val tabColors: String,
  private val tabLights: String,
  private val tabCurtains: String,
  private val tabBlinds: String,
  private val tabMoods: String,
  private val feedback: String,
) : DataSourceLoader<RoomControlText> {
  /**
   * Calls source one at a time in field order, seven suspending calls in all; an exception from
   * any call propagates and no partial result is returned.
   */
  public override suspend fun fetch(source: suspend (String) -> String): RoomControlText {
    return RoomControlText(
      tabClimate = source(tabClimate),
      tabColors = source(tabColors),
      tabLights = source(tabLights),
      tabCurtains = source(tabCurtains),
      tabBlinds = source(tabBlinds),
      tabMoods = source(tabMoods),
      feedback = source(feedback),
    )
  }
}
