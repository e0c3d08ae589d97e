/*
 * Implements BadgeService by reading badges from a content repository and queuing newly earned
 * badges in a buffer that feeds the citizen profile. collectBadge first confirms the badge
 * resolves by its code. If no collector is running, it starts one on a Default-dispatcher scope,
 * then appends the badge. The collector turns each emitted batch into one profile update and
 * redeems the batch's badges only after that update succeeds.
 */
package app.data.passport

import app.badge.BadgeService
import app.badge.passport.PassportBadgeRepository
import app.common.extension.onSuccessAsync
import app.passport.CodeMapper
import app.passport.PassportBadgeMapper
import app.profile.sync.ProfileUpdateMapper
import app.tresult.TResult
import app.tresult.getOrThrow
import app.tresult.map
import app.tresult.safeRunAsync
import citizen.CitizenDataRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import passport.badges.NewPassportBadge
import passport.badges.PassportBadge
import java.util.NoSuchElementException

internal class PassportDataRepository(
    private val contentRepository: PassportBadgeRepository,
    private val passportEntityMapper: PassportBadgeMapper,
    private val profileUpdateMapper: ProfileUpdateMapper,
    private val unlockBadgeRepository: PassportBadgeUnlockDataRepository,
    private val passportCodeMapper: CodeMapper,
    private val citizenDataRepository: CitizenDataRepository,
    private val badgesBuffer: BadgeBuffer
): BadgeService {
    /**
     * Holds only the latest collector. activateBadgeBuffer cancels the previous job before
     * launching, so one instance never runs two collectors at once.
     */
    private var bufferJob: Job? = null
    private val scope = CoroutineScope(Dispatchers.Default)

    private fun activateBadgeBuffer() {
        bufferJob?.cancel()
        bufferJob = scope.launch {
            badgesBuffer.onEmit { collectBadges(it) }
        }
    }

    /**
     * A badge counts as existing only if looking up its code succeeds. Any failed or thrown lookup
     * yields false.
     */
    private suspend fun badgeExists(badge: NewPassportBadge): Boolean {
        val code = badgeCode(badge)
        return TResult.safeRunAsync { contentRepository.getBadgeByCode(code).getOrThrow() }.isSuccess()
    }

    private suspend fun collectBadges(badges: List<NewPassportBadge>) {
        profileUpdateMapper.toBadgesUpdate(badges).let { profileUpdate ->
            citizenDataRepository.updateProfile(profileUpdate).onSuccessAsync {
                // Redemption runs only on a successful profile update. A failed update leaves the
                // whole batch unredeemed.
                badges.forEach { badge -> unlockBadgeRepository.redeemBadge(badge) }
            }
        }
    }

    override suspend fun fetchBadges(): TResult<List<PassportBadge>> =
        contentRepository.getAllBadges().map { passportEntityMapper.toBadges(it) }

    override fun badgeCode(badge: NewPassportBadge): String {
        return passportCodeMapper.toCode(badge.badgeType, badge.hotel, badge.hotel?.city)
    }

    override suspend fun findBadgeByCode(code: String): TResult<PassportBadge> = TResult.safeRunAsync {
        contentRepository.getBadgeByCode(code).map {
            // A null mapping throws here, inside the safeRunAsync block, so the caller receives a
            // failed result instead of a null badge.
            passportEntityMapper.toBadge(it)!!
        }.getOrThrow()
    }

    override suspend fun collectBadge(badge: NewPassportBadge): TResult<Unit> {
        if (!badgeExists(badge)) {
            return TResult.failure(NoSuchElementException())
        }

        // Restart the buffer collector if it was never started or has finished
        if (bufferJob?.isActive != true) {
            activateBadgeBuffer()
        }

        badgesBuffer.append(badge)
        return TResult.success(Unit)
    }
}
