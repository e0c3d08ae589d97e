package app.announcement.ui

import analytics.AnalyticsTracker
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.announcement.model.Announcement
import app.auth.state.AuthStateObserver
import app.callbacks.SuspendAction
import app.callbacks.SuspendCallback
import app.callbacks.SuspendQuery
import app.contentsync.ContentAlarmStarter
import app.contentsync.ContentAlarmStopper
import app.domain.content.GetUpdatedLaunchContent
import app.domain.content.PreloadContent
import app.domain.content.RefreshContent
import app.domain.content.RefreshLaunchData
import app.language2.GetUserLocale
import app.translate.LocaleUseCase
import app.tresult.getOrDefault
import com.ralretia.app.presentation.ui.splash.model.SplashLoginResult
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent
import presentation.error.CMErrorMessageMapper
import profile2.IsProfileComplete

/**
 * The app's launch: clears the caches after an update, loads the launch content (service
 * announcement and translations), shows its announcement, and then tells MainActivity where the
 * guest starts (loginResult).
 */
class AppLaunchViewModel(
    private val getUpdatedLaunchContent: GetUpdatedLaunchContent,
    private val authStateObserver: AuthStateObserver,
    private val contentAlarmStopper: ContentAlarmStopper,
    private val contentAlarmStarter: ContentAlarmStarter,
    private val isProfileComplete: IsProfileComplete,
    private val startupSpeedTracker: AnalyticsTracker,
    private val versionCodeMigration: SuspendQuery,
    private val clearCaches: SuspendAction,
    private val clearReservationMediaCaches: SuspendCallback,
    private val errorMapper: CMErrorMessageMapper,
    private val refreshContent: RefreshContent,
    private val refreshLaunchData: RefreshLaunchData,
    private val preloadContent: PreloadContent,
    private val getUserLocale: GetUserLocale,
    private val setUserLocale: LocaleUseCase,
) : ViewModel() {

    private val mutableAnnouncement = SingleLiveEvent<Announcement>()
    val announcement: LiveData<Announcement> = mutableAnnouncement

    private val mutableLoginResult = MutableLiveData<SplashLoginResult?>()
    val loginResult: LiveData<SplashLoginResult?> = mutableLoginResult

    private val mutableToastMessage = SingleLiveEvent<String>()
    val toastMessage: LiveData<String> = mutableToastMessage

    /**
     * Starts the launch. The launch is the same with or without the link the app was opened with
     * (data): the deep-link view models route that link.
     */
    @Suppress("UNUSED_PARAMETER")
    fun startFlow(data: Uri?) {
        viewModelScope.launch {
            startupSpeedTracker.recordEvent("LAUNCH_FLOW_STARTED")
            // The first start after an update drops the caches that the older version filled.
            if (versionCodeMigration.check()) {
                clearCaches.run()
                clearReservationMediaCaches.run()
                // The pre-seeded content databases are opened in the pre-seeded languages.
                refreshContent()
            }
            // The guest's language (the chosen one, else the device's) is the one the content is read in.
            setUserLocale.setLocale(getUserLocale())
            // The content service's translations and content models are synced before the launch
            // content reads them; offline, the stored ones stay.
            refreshLaunchData()
            preloadContent()

            val content = getUpdatedLaunchContent()
            // Content that loaded stops the retry alarm; content that failed starts it.
            if (content.exception == null) contentAlarmStopper.stop() else contentAlarmStarter.start()
            content.exception?.let { mutableToastMessage.postValue(errorMapper.map(it)) }
            startupSpeedTracker.recordEvent("LAUNCH_CONTENT_LOADED")

            val announcement = content.announcement
            if (announcement != null) {
                mutableAnnouncement.postValue(announcement)
                // Only an optional update can be dismissed (AnnouncementDialog); routing goes on
                // once it is, and a blocking announcement keeps the guest here.
                return@launch
            }
            routeLogin()
        }
    }

    /**
     * The guest closed an optional update announcement: the launch goes on.
     */
    fun onAnnouncementDismissed() {
        viewModelScope.launch { routeLogin() }
    }

    /**
     * MainActivity has routed the result; a new observer does not get it again.
     */
    fun clearLoginResult() {
        mutableLoginResult.value = null
    }

    private suspend fun routeLogin() {
        // A failed lookup counts as signed out.
        val signedIn = authStateObserver.observeAuthState().getOrDefault(false)
        val result = when {
            !signedIn -> SplashLoginResult.NoProfile
            isProfileComplete().getOrDefault(false) -> SplashLoginResult.Success
            else -> SplashLoginResult.InCompleteProfile
        }
        mutableLoginResult.postValue(result)
    }
}
