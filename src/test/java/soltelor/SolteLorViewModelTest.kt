/*
 * Checks that the reward window's view model marks a claim active only inside its 15 minutes. It
 * also checks that an old claim or a failed load ends inactive and not loading. The view model
 * receives the claim time through ExpiryFetcher and the current time through GetTime. Both come
 * from fakes: the claim is whatever the server time source returns, and the clock is fixed.
 * Translate is built on settings and remote config that fail every lookup, with a logger that
 * drops text. Time is advanced only through the main looper.
 */
package soltelor

import android.os.Looper
import app.expiry.ExpiryFetcher
import app.factories.GetTime
import app.logging.TextLogger
import app.remoteconfig.AbTestVariant
import app.remoteconfig.OblanorConstantKeys
import app.remoteconfig.RemoteConfigContainer
import app.remoteconfig2.RemoteConfigRepository
import app.settings.SettingsRepository
import app.translate.LocalizationInitUseCase
import app.translate.Translate
import app.tresult.TResult
import com.ralretia.app.base_app.domain.remote_config.model.keep.AppConstantKeys
import mappers.ExpiryMapper
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import time.TimeSource
import time2.ServerTimeSource
import java.time.Duration
import java.time.ZonedDateTime

/**
 * The CitiBlocks reward window (J104): a claim stays active for 15 minutes after it was created.
 */
@RunWith(RobolectricTestRunner::class)
class SolteLorViewModelTest {

    /**
     * One shared exception for every failed lookup and the failed load.
     */
    private val missing = IllegalStateException("no value")
    private val settings = object : SettingsRepository {
        override suspend fun syncSettings(): TResult<Unit> = TResult.success(Unit)
        override fun setEnabled(enable: Boolean): TResult<Unit> = TResult.success(Unit)
        override fun isEnabled() = false
        // Every key lookup fails, so no setting value is available.
        override fun getValue(key: String): TResult<String> = TResult.failure(missing)
    }
    private val remoteConfig = object : RemoteConfigRepository {
        override suspend fun getAppConstants(): TResult<AppConstantKeys> = TResult.failure(missing)
        override suspend fun getEntries(): TResult<List<AbTestVariant>> = TResult.failure(missing)
        override suspend fun getConfig(): TResult<RemoteConfigContainer> = TResult.failure(missing)
        override suspend fun getStringValue(key: String): TResult<String> = TResult.failure(missing)
        override suspend fun getSettings(): TResult<OblanorConstantKeys> = TResult.failure(missing)
        override suspend fun getEntryMap(): TResult<Map<String, AbTestVariant>> = TResult.failure(missing)
    }
    private val translate = Translate(settings, remoteConfig, LocalizationInitUseCase(settings), object : TextLogger {
        override fun log(text: String) {}
    })
    /**
     * Fixed current time. Every call to the clock returns it.
     */
    private val now = ZonedDateTime.parse("2026-05-01T10:06:00Z")
    private val clock = object : TimeSource {
        override suspend fun getTime() = now
        override fun setTime(time: ZonedDateTime) {}
    }

    /**
     * The claim result is what the fake server time source returns to ExpiryFetcher. Each test
     * picks a time or a failure.
     */
    private fun viewModel(claim: TResult<ZonedDateTime>) = SolteLorViewModel(
        ExpiryMapper(translate),
        ExpiryFetcher(object : ServerTimeSource {
            override suspend fun fetchCurrentTime() = claim
        }),
        GetTime(clock),
    )

    @Test
    fun claimIsActiveUntilItsFifteenMinutesHavePassed() {
        // Claimed at 10:00 and read at 10:06, the claim is six minutes old, so it is active.
        val vm = viewModel(TResult.success(ZonedDateTime.parse("2026-05-01T10:00:00Z")))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(vm.uiState.value.active)

        // Nine more looper minutes make 15 in all (6 + 9), and the claim turns inactive. The clock
        // still returns 10:06, so the change can only come from work scheduled on the main looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(9))
        assertFalse(vm.uiState.value.active)
    }

    @Test
    fun oldClaimAndFailedLoadAreInactive() {
        // 09:50 is 16 minutes before 10:06, so the claim is already past its window.
        val old = viewModel(TResult.success(ZonedDateTime.parse("2026-05-01T09:50:00Z")))
        // A failed load must leave the state inactive, with loading finished rather than stuck.
        val failed = viewModel(TResult.failure(missing))
        // One idle call settles both view models at once.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(old.uiState.value.active)
        assertFalse(old.uiState.value.loading)
        assertFalse(failed.uiState.value.active)
        assertFalse(failed.uiState.value.loading)
    }
}
