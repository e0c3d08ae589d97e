/*
 * Singleton location type whose fixed translation key is passed to LocationType.
 */
package app.model.art

object SocietyMeetingRooms: LocationType("societyM meeting rooms")
