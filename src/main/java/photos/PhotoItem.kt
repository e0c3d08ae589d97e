package photos

/**
 * One page of the check-in view pickers: its image and the texts its card shows (title,
 * description and an optional third line).
 */
sealed class PhotoItem {
    abstract val imageUrl: String?
    abstract val firstText: String
    abstract val secondText: String
    open val thirdText: String? = null

    /** A view that can be claimed: rooms holds the view's feature codes. */
    data class RoomItem(
        val rooms: List<String>,
        val roomType: String,
        val description: String,
        override val imageUrl: String?,
        val mobileKeyText: String?,
    ) : PhotoItem() {
        override val firstText: String get() = roomType
        override val secondText: String get() = description
        override val thirdText: String? get() = mobileKeyText
    }

    /** Another room type of the hotel, shown for information only. */
    data class RoomOption(
        val name: String,
        val description: String,
        override val imageUrl: String?,
    ) : PhotoItem() {
        override val firstText: String get() = name
        override val secondText: String get() = description
    }
}
