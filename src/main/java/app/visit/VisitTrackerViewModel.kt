/*
 * Gathers session, locale and push-token data in coroutines on viewModelScope and hands it to the
 * session listener and Crashlytics. onVisit fetches the messaging token and posts it through
 * token. It then reports app, version, SDK level, locale, zone, session token and guest flag to
 * trackSession. onLoggedInVisit syncs the profile, then tags Crashlytics with the session token
 * and profile user id. Lookups that fail become null instead of stopping the flow.
 */
package app.visit

import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.token.SessionTokenFetcher
import app.language2.GetUserLocale
import app.session.tracking.AppSessionListener
import app.tresult.getOrNull
import app.tresult.onFailure
import livedata.SingleLiveEvent
import com.google.firebase.crashlytics.FirebaseCrashlytics
import profile2.GetProfile
import profile2.SyncRalbelorProfile
import app.logger.Logger as Logger2
import app.messaging.GetFirebaseMessagingToken
import java.util.TimeZone
import kotlinx.coroutines.launch

class VisitTrackerViewModel(
    private val getUserLocale: GetUserLocale,
    private val getFirebaseMessagingToken: GetFirebaseMessagingToken,
    private val visitTracker: AppSessionListener,
    private val getIreckonSessionToken: SessionTokenFetcher,
    private val crashlytics: FirebaseCrashlytics,
    private val getProfile: GetProfile,
    private val updateProfileFirebaseToken: SyncRalbelorProfile
) : ViewModel() {

    companion object

    /**
     * Backs token; postValue lets the coroutine write it from any thread.
     */
    private val mutableToken = SingleLiveEvent<String>()
    val token: LiveData<String> = mutableToken

    /**
     * Each key is set only when its value is non-null, so a missing value leaves any earlier key
     * in place.
     */
    private fun setCrashlyticsKeys(ireckonSessionCode: String?, profileId: String?) {
        ireckonSessionCode?.let { crashlytics.setCustomKey("iru_session", it) }
        profileId?.let { crashlytics.setCustomKey("profile_id", it) }
    }

    fun onLoggedInVisit() {
        viewModelScope.launch {
            // A failed sync is only logged; the Crashlytics tagging below still runs.
            updateProfileFirebaseToken.sync()
                .onFailure { Logger2.error("update firebase token failed", it) }
            val ireckonSessionCode = getIreckonSessionToken.getSessionToken().getOrNull()
            val profile = getProfile().getOrNull()

            setCrashlyticsKeys(
                ireckonSessionCode,
                profile?.userId
            )
        }
    }

    fun resetVisitTracker() {
        visitTracker.reportJailbreek()
    }

    fun onVisit(isGuest: Boolean) {

        viewModelScope.launch {
            val fcmToken = getFirebaseMessagingToken().getOrNull()
            fcmToken.let {
                mutableToken.postValue(it)
            }
            val app = "acmestay-guest"
            val appVersion = "2.12.1"
            val sdk = Build.VERSION.SDK_INT.toString()
            val userLocale = getUserLocale.resolveLanguageTag()
            val tz = TimeZone.getDefault()
            // A failed session-token fetch passes null to trackSession rather than aborting the
            // report.
            val ireckonSessionCode = getIreckonSessionToken.getSessionToken().getOrNull()
            visitTracker.trackSession(
                app,
                appVersion,
                sdk,
                userLocale,
                fcmToken,
                tz,
                ireckonSessionCode,
                isGuest
            )
        }
    }
}
