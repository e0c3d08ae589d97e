/*
 * Keeps a stored set of badge codes that are waiting to be shown, and publishes the matching
 * badges to observers. Redeeming a badge adds its code to the set, resolves every stored code to a
 * badge and emits the full list. At construction a background coroutine reloads the stored set
 * once. The flow's replay of one gives late observers the latest list.
 */
package app.data.passport

import app.badge.BadgeRepository
import app.badge.passport.PassportBadgeRepository
import app.passport.CodeMapper
import app.passport.PassportBadgeMapper
import app.tresult.getOrNull
import app.tresult.mapCatching
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import passport.badges.NewPassportBadge
import passport.badges.PassportBadge
import storage.KeyValueStore

public class PassportBadgeUnlockDataRepository(
    private val badgeMapper: CodeMapper,
    private val contentRepository: PassportBadgeRepository,
    private val passportEntityMapper: PassportBadgeMapper,
    private val storageRepository: KeyValueStore,
) : BadgeRepository {
    /**
     * With replay = 1, each new collector immediately receives the last emitted list.
     */
    private val toBeShownBadges = MutableSharedFlow<List<PassportBadge>>(
        replay = 1,
    )

    init {
        // Load the badges that are still to be shown from storage (once the flow above is set)
        GlobalScope.launch { setupWithToBeShownBadges() }
    }

    private suspend fun setupWithToBeShownBadges() {
        // If storage returns null, setup ends without emitting anything.
        val list = storageRepository.getStringSet(UNLOCKED_BADGES, emptySet())
            ?: return
        // A code that fails to resolve or map is left out of the list but stays in storage.
        val badges = list.mapNotNull { code ->
            contentRepository.getBadgeByCode(code)
                .mapCatching { passportEntityMapper.toBadge(it) }
                .getOrNull()
        }
        // An empty result is not emitted, so observers get no list at all rather than an empty one
        // at startup.
        if (badges.isNotEmpty()) {
            toBeShownBadges.tryEmit(badges)
        }
    }

    override suspend fun redeemBadge(badge: NewPassportBadge) {
        // When hotel is null, the safe call passes a null city as well.
        val code = badgeMapper.toCode(badge.badgeType, badge.hotel, badge.hotel?.city)
        val initialItems = storageRepository.getStringSet(UNLOCKED_BADGES, emptySet())
            ?: emptySet()
        val newList = initialItems.toMutableSet()
        // Because the codes are a set, redeeming the same badge twice stores its code only once.
        newList.add(code)
        storageRepository.putStringSet(UNLOCKED_BADGES, newList)

        val badges = newList.mapNotNull { code ->
            contentRepository.getBadgeByCode(code)
                .mapCatching { passportEntityMapper.toBadge(it) }
                .getOrNull()
        }
        toBeShownBadges.tryEmit(badges)
    }

    override fun observeBadges(): Flow<List<PassportBadge>> {
        return toBeShownBadges.asSharedFlow()
    }

    override fun addBadge(badge: PassportBadge) {
        val initialItems = storageRepository.getStringSet(UNLOCKED_BADGES, emptySet())
            ?: emptySet()
        storageRepository.putStringSet(UNLOCKED_BADGES, initialItems.toMutableSet().apply {
            // Removing the badge's code keeps it out of the list reloaded at the next start; no
            // new list is emitted here.
            remove(badge.code)
        })
    }

    companion object {
        private const val UNLOCKED_BADGES = "unlockedToBeShownBadges"
    }
}
