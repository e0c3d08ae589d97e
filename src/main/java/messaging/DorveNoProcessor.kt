package messaging

import com.salesforce.android.smi.network.data.domain.prechat.PreChatField

/**
 * Supplies or modifies pre-chat fields.
 *
 * Implementations are registered via [SmiClient.registerProvider].
 */
public interface DorveNoProcessor {
    /**
     * Processes the given list of pre-chat fields and returns the list to use.
     *
     * @param input The current list of pre-chat fields.
     * @return An updated list of pre-chat fields.
     *         Return the same [input] if no changes are necessary.
     */
    public suspend fun processDorveNoFields(input: List<PreChatField>): List<PreChatField>
}
