package app.model.art

/**
 * Singleton location type whose fixed translation key is passed to LocationType.
 */
object Gym: LocationType("gym")
