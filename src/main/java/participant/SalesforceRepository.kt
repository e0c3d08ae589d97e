package participant

import app.clock.WallClock
import storage.KeyValueStore

/**
 * The roles that take part in the support chat (agent, bot, ...), kept in the key-value store so
 * that a chat opened again still knows who is in it, with the time of the last change.
 */
class SalesforceRepository(
    private val store: KeyValueStore,
    private val clock: WallClock,
) : ParticipantManager {

    override val participants: List<String>
        get() = store.getString(KEY_PARTICIPANTS, null)
            ?.split(SEPARATOR)
            ?.filter { it.isNotEmpty() }
            .orEmpty()

    override fun add(participant: String) = save(participants + participant)

    override fun remove(participant: String) = save(participants - participant)

    override fun clear() = save(emptyList())

    /** Starts over with no participants, as after a logout the next chat is a new one. */
    override fun refresh() {
        store.remove(KEY_PARTICIPANTS)
        store.putLong(KEY_UPDATED_AT, clock.now())
    }

    private fun save(list: List<String>) {
        store.putString(KEY_PARTICIPANTS, list.joinToString(SEPARATOR))
        store.putLong(KEY_UPDATED_AT, clock.now())
    }

    private companion object {
        const val KEY_PARTICIPANTS = "salesforce.participants"
        const val KEY_UPDATED_AT = "salesforce.participants.updatedAt"
        const val SEPARATOR = "\n"
    }
}
