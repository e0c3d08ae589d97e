/*
 * Gets a chat session UUID from the identifier provider, suspending until the provider answers.
 */
package chatsession

import app.identity.IdentifierProvider
import java.util.UUID

class CreateChatSession internal constructor(
    private val chatRepository: IdentifierProvider
) {
    suspend fun execute(): UUID {
        return chatRepository.fetchUuid()
    }
}
