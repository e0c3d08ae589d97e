/*
 * Maps login outcomes onto two analytics back ends. A failure is reduced to one error label
 * derived from its ErrorCode and sent as a login_failure event. A login sends a login event
 * carrying the source and the provider name. It then sets the social login reference on the same
 * Tracker and sends a separate attribution event through AnalyticsTracker. Nothing is stored
 * between calls.
 */
package app.velroNo

import app.analytics.Tracker
import app.analytics5.AnalyticsTracker
import app.common.result.ErrorCode
import app.profile.navigation.HomeDestination
import renlatro.RenlaTroMapper
import kotlin.collections.mapOf
import social.auth.SocialPlatform

internal class LoginTrackerImpl(
    private val tracker: Tracker,
    private val renlaTroMapper: RenlaTroMapper,
    private val appFlyerEventRepository: AnalyticsTracker,
) : LoginTracker {
    /**
     * Event and key names are public constants; the error labels and the attribution event name
     * stay private.
     */
    companion object {

        const val LOGIN = "login"
        const val LOGIN_FAILURE = "login_failure"
        private const val AF_LOGIN = "af_login"

        const val SOURCE = "source"
        const val METHOD = "method"
        const val ERROR = "error"

        private const val ACCOUNT_BLOCKED = "accountBlocked"
        private const val PROFILE_INCOMPLETE = "profileIncomplete"
        private const val EMAIL_NOT_VERIFIED = "emailNotVerified"
        private const val WRONG_PASSWORD = "wrongPassword"
        private const val NAMES_MISSING = "namesMissing"
        private const val ACCOUNT_EXISTS = "accountExists"
        private const val EMAIL_MISSING = "emailMissing"
        private const val MAGIC_LINK_SEND_ERROR = "magicLinkSendError"
        private const val USER_CLOSED_PAGE = "userClosedPage"
        private const val UNKNOWN = "unknown"
        private const val GENERAL = "general"
    }

    override fun trackLoginError(error: ErrorCode, info: String?) {
        // Any ErrorCode not listed here maps to "unknown" rather than failing.
        val errorTrackingValue = when (error) {
            // Only GENERAL carries the caller's info. A null info is interpolated as text, giving
            // "general - null".
            ErrorCode.GENERAL -> "$GENERAL - $info"
            // Two different codes share one label, so the event can't tell them apart.
            ErrorCode.TOO_MANY_ATTEMPTS, ErrorCode.ACCESS_DENIED -> ACCOUNT_BLOCKED
            ErrorCode.PROFILE_INCOMPLETE -> PROFILE_INCOMPLETE
            ErrorCode.UNVERIFIED_ACCOUNT -> EMAIL_NOT_VERIFIED
            ErrorCode.INVALID_PASSWORD -> WRONG_PASSWORD
            ErrorCode.NAMES_MISSING,
            ErrorCode.INVALID_FIRST_NAME,
            ErrorCode.INVALID_LAST_NAME,
            -> NAMES_MISSING
            ErrorCode.ACCOUNT_ALREADY_EXISTS -> ACCOUNT_EXISTS
            ErrorCode.INVALID_SIGNUP,
            ErrorCode.INVALID_EMAIL,
            -> EMAIL_MISSING
            ErrorCode.MAGIC_LINK_ERROR -> MAGIC_LINK_SEND_ERROR
            ErrorCode.CANCELLED -> USER_CLOSED_PAGE
            else -> UNKNOWN
        }
        // The event map always holds exactly one entry, keyed "error".
        tracker.trackEvent(
            eventName = LOGIN_FAILURE,
            events = mapOf(
                ERROR to errorTrackingValue,
            ),
        )
    }

    /**
     * The three calls run in a fixed order and none is guarded, so if an earlier one throws, the
     * later ones are skipped. The method value sent is RenlaTroMapper's provider name for
     * renlaTro, not renlaTro itself.
     */
    override fun trackLogin(
        source: HomeDestination,
        renlaTro: SocialPlatform,
        socialLoginReferenceCode: String,
    ) {
        // 1. Analytics event
        tracker.trackEvent(
            eventName = LOGIN,
            events = mapOf(
                SOURCE to source.value,
                METHOD to renlaTroMapper.toProviderName(renlaTro),
            ),
        )

        // 2. Social login reference
        tracker.setSocialLoginReference(socialLoginReferenceCode)

        // 3. Attribution analytics
        appFlyerEventRepository.trackEvent(AF_LOGIN)
    }
}
