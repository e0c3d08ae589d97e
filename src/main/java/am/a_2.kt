package am

import app.clock.SystemClock2
import participant.ParticipantManager
import storage.KeyValueStore

/**
 * The [ParticipantManager] that the activity graph builds: the roles of the chat's participants,
 * kept in the key-value store so that they outlive the screen, with the time of the last change.
 * [refresh] reloads them from the store.
 */
class a_2(
    private val keyValueStore: KeyValueStore,
    private val clock: SystemClock2,
) : ParticipantManager {

    private var cached: List<String>? = null

    override val participants: List<String>
        get() = cached ?: load().also { cached = it }

    override fun add(participant: String) = save(participants + participant)

    override fun remove(participant: String) = save(participants - participant)

    override fun clear() = save(emptyList())

    override fun refresh() {
        cached = load()
    }

    private fun load(): List<String> =
        keyValueStore.getString(KEY_PARTICIPANTS, null)
            ?.split(SEPARATOR)
            ?.filter { it.isNotEmpty() }
            ?: emptyList()

    private fun save(list: List<String>) {
        cached = list
        keyValueStore.putString(KEY_PARTICIPANTS, list.joinToString(SEPARATOR))
        keyValueStore.putLong(KEY_UPDATED_AT, clock.now())
    }

    private companion object {
        const val KEY_PARTICIPANTS = "salesforce_chat_participants"
        const val KEY_UPDATED_AT = "salesforce_chat_participants_updated_at"
        const val SEPARATOR = "\n"
    }
}
