/*
 * Models a tile as either unlocked with an image string or locked with an integer background, both
 * sharing title, description, status and rotation.
 */
package app.model.tile

/**
 * Because the class is sealed, a when over Tile needs no else branch once both Unlocked and Locked
 * are covered.
 */
sealed class Tile(
    open val title: String,
    open val description: String,
    open val status: String,
    open val rotation: Float,
) {
    data class Unlocked(
        override val title: String,
        override val description: String,
        override val status: String,
        override val rotation: Float,
        val image: String,
    ) : Tile(title, description, status, rotation)

    data class Locked(
        override val title: String,
        override val description: String,
        override val status: String,
        override val rotation: Float,
        val background: Int,
    ) : Tile(title, description, status, rotation)
}
