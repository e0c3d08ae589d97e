/*
 * Builds the session code "M" + profile id (or UNKNOWN) + "_" + UUID. The UUID is reused for one
 * hour after it is created. Each getToken call also saves the code to the SessionStore.
 */
package app.auth.intercept

import passport.session.PassportSession
import app.session2.SessionStore
import api.error.TokenProvider
import time.TimeSource
import java.time.ZonedDateTime
import java.util.UUID

class SessionCodeDataGenerator(
    private val accountRepository: PassportSession,
    private val newRelicDispatcher: SessionStore,
    private val timeRepository: TimeSource
) : TokenProvider {

    private var sessionUuid: String = UUID.randomUUID().toString()
    /**
     * Holds the time the current UUID was created, not its expiry. It is null until the first
     * getUuid call, so the UUID made at construction is replaced on first use.
     */
    private var expiresAt: ZonedDateTime? = null

    companion object {
        private const val ONE_HOUR = 1L
    }

    private fun getAccountIdOrUnknown(): String {
        val accountId = accountRepository.getProfileId()
        return if (accountId.isNullOrEmpty()) "UNKNOWN" else accountId
    }

    /**
     * Example: a UUID created at 10:00 is reused at 10:59 and replaced at 11:00, because the
     * comparison is strict.
     */
    private suspend fun getUuid(): String {
        val expiry = expiresAt
        // If the token is not expired, return the current UUID
        if (expiry != null && expiry.plusHours(ONE_HOUR) > timeRepository.getTime()) {
            return sessionUuid
        }
        // Generate a new UUID and record when it was created
        val newUuid = UUID.randomUUID().toString()
        sessionUuid = newUuid
        expiresAt = timeRepository.getTime()
        return newUuid
    }

    override suspend fun getToken(): String {
        val accountIdOrUnknown = getAccountIdOrUnknown()
        val uuid = getUuid()
        val sessionCode = "M${accountIdOrUnknown}_${uuid}"
        newRelicDispatcher.saveSession(sessionCode)
        return sessionCode
    }
}
