/*
 * Returns the user ID stored in the session, or creates a random UUID, stores it there, and
 * returns it.
 */
package accountid

import app.identity.IdentifierProvider
import java.util.UUID
import passport.session.PassportSession

class AccountUuidProvider(
    private val accountRepository: PassportSession,
) : IdentifierProvider {

    override suspend fun fetchUuid(): UUID = accountRepository.getUserId() ?: UUID.randomUUID().also {
        accountRepository.setUserId(it)
    }
}
