/*
 * Contract for a changeable list of participants kept as plain strings.
 */
package participant

interface ParticipantManager {

    val participants: List<String>

    fun add(participant: String)

    fun remove(participant: String)

    fun clear()

    fun refresh()

}
