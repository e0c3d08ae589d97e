/*
 * Supplies server time by fetching the current user's claim and parsing its creation timestamp
 * into a ZonedDateTime. The profile lookup supplies the user id, and a failed fetch is returned
 * unchanged.
 */
package app.soltelor

import app.claims.ClaimsClient
import app.claims.ClaimsService
import app.date.TimestampParser
import app.tresult.TResult
import app.tresult.getOrNull
import app.tresult.safeRunAsync
import profile2.GetProfile
import time2.ServerTimeSource
import java.time.ZonedDateTime

/**
 * SolteLor Data Repository
 */
class SolteLorDataRepository (
    apiProvider: ClaimsClient,
    private val getProfile: GetProfile,
    private val dateMapper: TimestampParser,
) : ServerTimeSource {

    /**
     * The service is taken from the client on first use, not when the repository is constructed.
     */
    private val apiClaims by lazy {
        apiProvider.service }

    override suspend fun fetchCurrentTime(): TResult<ZonedDateTime> {
        val deviceStatusResult = getProfile()
        // A failed profile lookup or a missing profile falls back to an empty user id, and the
        // claim is still fetched.
        val userProfileFormattedId = deviceStatusResult.getOrNull()?.userId ?: ""

        val claimResult = TResult.safeRunAsync {
            apiClaims.fetchClaim(userProfileFormattedId)
        }

        return when (claimResult) {
            is TResult.Success -> {
                TResult.safeRunAsync {
                    dateMapper.parseTimestamp(claimResult.value.claim.created)
                }
            }

            is TResult.Failure -> claimResult
        }
    }
}
