package app.flutter2

import android.content.Context
import app.analytics.AnalyticsSettings.AnalyticsSettingsValue
import app.analytics.Tracker
import app.auth.token.AuthenticationTokenFetcher
import app.auth.token.SessionTokenFetcher
import app.auth2.AccessTokenProvider
import app.common.extension.isRelease
import app.config.ConfigRepository
import app.flutter.FlutterViewBridge
import textprovider.ProvidedText
import app.language2.GetUserLocale
import screen.GetCurrentScreenCategory
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugins.GeneratedPluginRegistrant

class FlutterEngineFactory {

    fun createFlutterEngine(context: Context): FlutterEngine {
        val flutterEngine = FlutterEngine(context)
        // Plugins are registered on the new engine before the analytics settings are passed in.
        GeneratedPluginRegistrant.registerWith(flutterEngine)

        // When isRelease("release") holds the "experienceProd" label is used, otherwise
        // "experienceAcc".
        flutterEngine.h().i(
            AnalyticsSettingsValue(
                ConfigRepository.instance.config.analytics,
                if (isRelease("release")) "experienceProd" else "experienceAcc"
            )
        )
        return flutterEngine
    }

    /**
     * Builds the bridge for an engine created elsewhere; each token, key and locale source is
     * handed through by name without change.
     */
    fun createAppViewModel(
        flutterEngine: FlutterEngine,
        getCurrentScreenCategory: GetCurrentScreenCategory,
        tracker: Tracker,
        getIreckonAccessToken: AuthenticationTokenFetcher,
        getIreckonSessionToken: SessionTokenFetcher,
        getAuth0AuthToken: AccessTokenProvider,
        getPeltaTorSubscriptionKey: ProvidedText,
        getUserLocale: GetUserLocale,
    ): FlutterViewBridge =
        FlutterViewBridge(
            flutterEngine = flutterEngine,
            getCurrentScreenCategory = getCurrentScreenCategory,
            tracker = tracker,
            getIreckonAccessToken = getIreckonAccessToken,
            getAuth0AuthToken = getAuth0AuthToken,
            getIreckonSessionToken = getIreckonSessionToken,
            getPeltaTorSubscriptionKey = getPeltaTorSubscriptionKey,
            getUserLocale = getUserLocale,
        )
}
