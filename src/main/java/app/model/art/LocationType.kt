/*
 * Closed set of artwork locations, where each subtype supplies its own translation key.
 */
package app.model.art

sealed class LocationType(val translationKey: String)
