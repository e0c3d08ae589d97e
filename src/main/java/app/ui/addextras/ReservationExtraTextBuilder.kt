/*
 * Resolves a ReservationExtraText by handing each of its nine stored keys to a suspend source
 * function and collecting the results into a new instance.
 */
package app.ui.addextras

import app.async.DataSourceLoader

data class ReservationExtraTextBuilder(
    private val perUnit:String,
    private val person : String,
    private val room: String,
    private val night: String,
    private val addLockedTitle: String,
    private val addLockedSubtitle: String,
    private val removeLockedTitle: String,
    private val removeLockedSubtitle: String,
    private val initialChatMessage: String

) : DataSourceLoader<ReservationExtraText> {
    /**
     * Each source call suspends in turn in argument order, so the nine lookups run one after
     * another; an exception from any call ends fetch with no result.
     */
    override suspend fun fetch(source: suspend (String) -> String): ReservationExtraText {
        return ReservationExtraText(
            perUnit = source(perUnit),
            person = source(person),
            room = source(room),
            night = source(night),
            addLockedTitle= source(addLockedTitle),
            addLockedSubtitle= source(addLockedSubtitle),
            removeLockedTitle= source(removeLockedTitle),
            removeLockedSubtitle= source(removeLockedSubtitle),
            initialChatMessage = source(initialChatMessage),

        )
    }
}
