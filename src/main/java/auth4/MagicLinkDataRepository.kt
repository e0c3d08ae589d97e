/*
 * Implements account recovery through the public magic-link endpoint and the e-mail address kept
 * in guest preferences. resendVerification stores the address, and getResetToken reads it back.
 * Each method runs its work inside safeRunAsync and returns a TResult.
 */
package auth4

import app.guest.prefs.GuestPreferences
import app.tresult.TResult
import app.tresult.getOrThrow
import app.tresult.safeRunAsync
import auth.AccountRecovery
import auth.AuthRepository
import com.ralretia.app.base_app.shared_data.peltator.model.MagicLinkRequestEntity
import data.api.PeltaTorApiProvider

internal class MagicLinkDataRepository(
    private val peltaTorApiProvider: PeltaTorApiProvider,
    private val authenticationRepository: AuthRepository,
    private val accountDataRepository: GuestPreferences,
) : AccountRecovery {

    private val peltaTorApi by lazy { peltaTorApiProvider.getPublicApi() }

    override suspend fun requestPasswordReset(loginId: String): TResult<Unit> = TResult.safeRunAsync {
        MagicLinkRequestEntity(loginId).let { peltaTorApi.requestMagicLink(it) }
    }

    override suspend fun getResetToken(): TResult<String> = TResult.safeRunAsync {
        // If no e-mail address has been stored yet, the `!!` throws here; resendVerification is
        // the method that stores it.
        accountDataRepository.getEmailAddress()!!
    }

    override suspend fun resendVerification(loginId: String): TResult<Unit> = TResult.safeRunAsync {
        // An unverified session is signed out, and an anonymous account holds the e-mail until
        // the emailed link signs in (which upgrades it)
        if (!authenticationRepository.isVerified().getOrThrow()) {
            // Signing out comes before creating the anonymous account. Each getOrThrow stops the
            // block early, so a failed step leaves the e-mail unstored.
            authenticationRepository.signOut().getOrThrow()
            authenticationRepository.createAnonymousAccount().getOrThrow()
        }
        // This runs for verified sessions too. For them, it only overwrites the stored address.
        accountDataRepository.setEmailAddress(loginId)
    }
}
