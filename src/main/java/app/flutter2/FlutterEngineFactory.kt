/*
 * Builds a Flutter engine with its generated plugins registered and a Dart entrypoint already
 * running. It also wraps a given engine in a FlutterViewBridge together with the tracking, token,
 * locale and screen-category sources the bridge needs. The two methods share no state: the engine
 * reaches the bridge only as an explicit argument.
 */
package app.flutter2

import android.content.Context
import io.flutter.FlutterInjector
import io.flutter.embedding.engine.dart.DartExecutor.DartEntrypoint
import app.analytics.Tracker
import app.auth.token.AuthenticationTokenFetcher
import app.auth.token.SessionTokenFetcher
import app.auth2.AccessTokenProvider
import app.common.extension.isRelease
import app.flutter.FlutterViewBridge
import textprovider.ProvidedText
import app.language2.GetUserLocale
import screen.GetCurrentScreenCategory
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugins.GeneratedPluginRegistrant

class FlutterEngineFactory {

    fun createFlutterEngine(context: Context): FlutterEngine {
        val flutterEngine = FlutterEngine(context)
        // Plugins are registered on the new engine before the Dart entrypoint runs.
        GeneratedPluginRegistrant.registerWith(flutterEngine)

        // The entrypoint function is experienceProd when isRelease("release") returns true and
        // experienceAcc otherwise. It is looked up in the app bundle path that the FlutterLoader
        // reports.
        flutterEngine.dartExecutor.executeDartEntrypoint(
            DartEntrypoint(
                FlutterInjector.instance().flutterLoader().findAppBundlePath(),
                if (isRelease("release")) "experienceProd" else "experienceAcc"
            )
        )
        return flutterEngine
    }

    /**
     * Only wiring: every argument goes to the bridge unchanged, but under other names.
     * getIreckonAccessToken becomes getIreckonAuthToken, getIreckonSessionToken becomes
     * getSessionToken, and getUserLocale becomes getLocale.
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
            engine = flutterEngine,
            getCurrentScreenCategory = getCurrentScreenCategory,
            tracker = tracker,
            getIreckonAuthToken = getIreckonAccessToken,
            getAuth0AuthToken = getAuth0AuthToken,
            getSessionToken = getIreckonSessionToken,
            getPeltaTorSubscriptionKey = getPeltaTorSubscriptionKey,
            getLocale = getUserLocale,
        )
}
