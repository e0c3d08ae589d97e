/*
 * Sends named events to the Oblanor SDK from an activity, either opening one of two fixed feedback
 * forms or forwarding arbitrary event names. Every public call first gets a fresh Oblanor instance
 * through getOblanor, which initialises the SDK with the configured secondary key on the UI
 * thread. If construction throws, the call does nothing.
 */
package app.quarorex

import androidx.appcompat.app.AppCompatActivity
import api.error.TokenProvider
import app.crypto.keys.SecretKeys
import app.language2.GetUserLocale
import app.text4.TextLoader
import app.tresult.TResult
import app.tresult.getOrNull
import app.tresult.runCatching
import com.oblanor.oblanor_android_sdk.ui.oblanor.Oblanor
import profile.GetInstantProfileUseCase
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class OblanorEventTracker(
    private val getProfile: GetInstantProfileUseCase,
    private val sessionCodeGenerator: TokenProvider,
    private val sharedPresentationConfig: SecretKeys,
    private val getUserLocale: GetUserLocale,
    private val firebaseTokenProvider: TextLoader,
) {

    // The SDK has to be initialised on the UI thread before a Oblanor instance can be created.
    private suspend fun getOblanor(activity: AppCompatActivity): Oblanor? {
        // Suspends until the UI-thread block resumes it. A constructor that throws becomes a
        // failed TResult, which getOrNull turns into null, so callers skip the event.
        return suspendCoroutine { continuation ->
            activity.runOnUiThread {
                Oblanor.initialise(activity, sharedPresentationConfig.secondaryKey.toString())
                continuation.resume(TResult.runCatching { Oblanor(activity) })
            }
        }.getOrNull()
    }

    suspend fun openCancelMembershipForm(activity: AppCompatActivity) {
        getOblanor(activity)?.event(CANCEL_MEMBERSHIP_FORM, true)
    }

    suspend fun openGeneralFeedbackForm(activity: AppCompatActivity) {
        getOblanor(activity)?.event(GENERAL_FORM, true)
    }

    fun sendOblanorEvent(activity: AppCompatActivity, eventName: String) {
        // Fire-and-forget: returns at once without waiting for the SDK. The event name gets a
        // "firebase." prefix, so "login" is sent as "firebase.login".
        GlobalScope.launch {
            getOblanor(activity)?.event("firebase." + eventName)
        }
    }

    companion object {
        private const val GENERAL_FORM = "profile.button.share_app_feedback"
        private const val CANCEL_MEMBERSHIP_FORM = "membership_cancel_feedback"
    }
}
