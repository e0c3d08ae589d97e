/*
 * Turns a stream of unlocked badges into display events that show one badge at a time. Each
 * debounced emission replaces the pending list and restarts an attempt loop. The loop waits for
 * display to be enabled and for no badge to be on screen, then posts the first pending badge and
 * checks again every 10 seconds. `scheduleBadgeDisplay` enables display, `dismissCurrentBadge`
 * marks the shown badge as stored and frees the slot, and `stopBadgeDisplay` ends the loop. The
 * loop and these calls share `unlockedBadges`, `currentBadge` and `isActive`.
 */
package badge

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import badge2.BadgeUnlockDisplay
import badge.mapper.BadgeDisplayMapper
import cache.CachingStrategy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import livedata.SingleLiveEvent
import app.logger.Logger as Logger2
import passport.badges.PassportBadge
import app.passport6.ObserveBadges
import app.passport6.StoreBadge
import profile2.GetProfile
import profile2.ProfileSection
import app.tresult.getOrNull

@ExperimentalCoroutinesApi
@FlowPreview
class BadgeUnlockViewModel(
    observeUnlockedBadges: ObserveBadges,
    private val getProfile: GetProfile,
    private val displayMapper: BadgeDisplayMapper,
    private val setUnlockedPassportBadgeShown: StoreBadge
) : ViewModel() {

    companion object {
        const val MAX_BADGE_BATCH = 8
    }

    private val mutableBadgeState = SingleLiveEvent<BadgeUnlockDisplay>()
    val badgeState: LiveData<BadgeUnlockDisplay> = mutableBadgeState

    /**
     * Pending badges, with the first one shown next; replaced on each emission and shrunk by
     * `dismissCurrentBadge`.
     */
    private var unlockedBadges: List<PassportBadge> = emptyList()
    /**
     * Badge now on screen; while non-null, no further badge is posted.
     */
    private var currentBadge: PassportBadge? = null

    /**
     * At most one attempt loop runs, because each `attemptShowBadge` call cancels the previous
     * job.
     */
    private var attemptJob: Job? = null
    /**
     * While false the loop keeps polling but posts nothing.
     */
    private var isActive = false

    init {
        // A 1000 ms debounce collapses rapid list changes into one update. After `catch` logs an
        // error the flow completes, so no later lists arrive.
        observeUnlockedBadges()
            .debounce(1000)
            .catch { Logger2.d(it) }
            .onEach { unlockedBadges ->
                this.unlockedBadges = unlockedBadges
                attemptShowBadge()
            }
            .launchIn(viewModelScope)
    }

    private fun attemptShowBadge(
        startDelayed: Boolean = false
    ) {
        // On an empty list no new job starts, and any running loop is left as it is.
        if (unlockedBadges.isEmpty()) return

        attemptJob?.cancel()
        attemptJob = viewModelScope.launch {
            // A 1.5 s start delay applies only when the call comes from `scheduleBadgeDisplay`.
            if (startDelayed) delay(1500)

            if (isActive && currentBadge == null) {
                unlockedBadges.firstOrNull()?.also { unlockedBadge ->
                    val isFirstTimeBadge = withContext(Dispatchers.IO) {
                        // A failed fetch makes `getOrNull` return null, so `earnedBadges` is null
                        // and the badge counts as first-time. An empty earned list gives the same
                        // result.
                        getProfile(
                            CachingStrategy.OfflineFirst,
                            arrayOf(ProfileSection.BADGES)
                        ).getOrNull()?.earnedBadges.isNullOrEmpty()
                    }

                    mutableBadgeState.postValue(displayMapper.map(unlockedBadge, isFirstTimeBadge))
                    // Set after posting so the next loop pass skips posting until dismissal.
                    currentBadge = unlockedBadge
                }
            }

            delay(10000L)
            // This call cancels the job it runs in and launches a fresh one, so it polls every 10
            // s until the list is empty.
            attemptShowBadge()
        }
    }

    fun dismissCurrentBadge() {
        currentBadge?.also { unlockedBadge ->
            unlockedBadges = unlockedBadges.toMutableList().apply { remove(unlockedBadge) }
            setUnlockedPassportBadgeShown(unlockedBadge)
            currentBadge = null
        }
    }

    fun stopBadgeDisplay() {
        // Cancelling before clearing the flag means a pending attempt cannot post after stopping.
        attemptJob?.cancel()
        isActive = false
        dismissCurrentBadge()
    }

    fun scheduleBadgeDisplay() {
        isActive = true
        attemptShowBadge(true)
    }
}
