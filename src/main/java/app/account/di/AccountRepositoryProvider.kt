package app.account.di

import housekeeping.provider.HousekeepingProvider
import passport.session.PassportSession

/**
 * Provides access to the account session.
 */
interface AccountRepositoryProvider : HousekeepingProvider {
    /**
     * Callers get the session only as PassportSession, not as its concrete implementation.
     */
    fun accountRepository(): PassportSession
}
