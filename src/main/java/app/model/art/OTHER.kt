/*
 * Open-ended location carrying any key; as a data class, two instances are equal when their keys
 * match.
 */
package app.model.art

data class OTHER(private val otherKey: String): LocationType(otherKey)
