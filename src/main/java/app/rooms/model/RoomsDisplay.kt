package app.rooms.model

/** What the rooms page shows: only a loaded state, holding its text and an optional image. */
sealed class RoomsDisplay {
    data class Loaded(val content: Content) : RoomsDisplay()

    data class Content(
        val title: String,
        val body: String,
        val imageUrl: String?,
    ) : RoomsDisplay()
}
