/*
 * Copies each current field value into a RoomControlTextLocalizer, so whatever strings this
 * instance holds become the keys fetched later.
 */
package app.roomcontrol6

import app.async.DataSourceLoader

public fun RoomControlText.toLocalizer(): DataSourceLoader<RoomControlText> = RoomControlTextLocalizer(
  tabClimate = tabClimate,
  tabColors = tabColors,
  tabLights = tabLights,
  tabCurtains = tabCurtains,
  tabBlinds = tabBlinds,
  tabMoods = tabMoods,
  feedback = feedback,
)
