/*
 * Screen state for moods content: either Loading, which carries placeholder Data, or the loaded
 * Data itself.
 */
package app.taldaro

sealed class MoodsState {
    data class Loading(
        val placeholderData: Data
    ) : MoodsState()

    data class Data(
        val isVisible: Boolean,
        val title: String,
        val moodInfo: List<TalnoToInfoItemDisplay>,
        val footer: String
    ) : MoodsState()
}
