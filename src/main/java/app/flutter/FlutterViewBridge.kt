package app.flutter

import app.booking.amenity.AmenityCategory
import app.analytics.Tracker
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.auth2.AccessTokenProvider
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import app.city.City
import app.common.extension.isBuildType
import extensions.dpToPx
import io.flutter.embedding.android.ExclusiveAppComponent
import io.flutter.embedding.android.FlutterView
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.platform.PlatformPlugin
import app.language2.GetUserLocale
import app.logger.Logger as Logger2
import screen.GetCurrentScreenCategory
import textprovider.ProvidedText
import app.auth.token.AuthenticationTokenFetcher
import app.auth.token.SessionTokenFetcher
import app.tresult.getOrElse
import app.tresult.mapCatching
import app.tresult.onFailure
import app.tresult.onSuccess
import java.util.Deque
import java.util.LinkedList
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Connects a Flutter engine to a host activity and view. Outgoing calls are queued and delivered
 * in order over one method channel once Dart reports it is ready. Incoming calls from Dart go to
 * the tracker or to the ScreenNavigator listener. Activity lifecycle and results are forwarded to
 * the engine. Hooking needs both a view and an activity, and whichever is attached second starts
 * it.
 */
class FlutterViewBridge(
    private val engine: FlutterEngine,
    private val getCurrentScreenCategory: GetCurrentScreenCategory,
    private val tracker: Tracker,
    private val getIreckonAuthToken: AuthenticationTokenFetcher,
    private val getAuth0AuthToken: AccessTokenProvider,
    private val getSessionToken: SessionTokenFetcher,
    private val getPeltaTorSubscriptionKey: ProvidedText,
    private val getLocale: GetUserLocale
) : DefaultLifecycleObserver {

    /**
     * Wraps the current host so the engine can ask it to let go; while null, every
     * getActivity-guarded step does nothing, including sending the queue.
     */
    private var activityHolder: ActivityHolder? = null
    private var flutterView: FlutterView? = null
    private var platformViewHandle: PlatformPlugin? = null
    /**
     * The channel name must match the one the Dart side listens on, or no call in either direction
     * is delivered.
     */
    private val channel = MethodChannel(engine.dartExecutor.binaryMessenger, "com.wearetriple.ralretia")
    /**
     * Pending outgoing calls as (method name, arguments) pairs; the head is the call awaiting a
     * reply and is removed only when that reply arrives.
     */
    private var methodQueue: Deque<Pair<String, Any?>> = LinkedList()
    private var listener: ScreenNavigator? = null
    /**
     * Becomes true only when didInitialize is handled while an activity is attached; from then on
     * enqueueMethod starts sending by itself.
     */
    private var initialized: Boolean = false
    /**
     * Records that Dart reported ready even if no activity was attached then, so
     * hookActivityAndView can finish initialization later.
     */
    private var flutterReady = false
    private var safeAreaSent = false
    /**
     * Kept so teardown can cancel a hook coroutine that has not yet run.
     */
    private var hookJob: Job? = null

    init {
        // Registered at construction so calls from Dart, including didInitialize, are handled
        // before any view or activity is attached.
        registerMethodCallHandler()
    }

    private class ActivityHolder(
        val activity: ComponentActivity,
        private val detachFromFlutterEngineCallback: () -> Unit
    ) : ExclusiveAppComponent<Activity> {
        /**
         * The engine calls this when another component takes exclusive use of it; the callback
         * given in attachActivity runs teardown.
         */
        override fun detachFromFlutterEngine() {
            detachFromFlutterEngineCallback()
        }

        override fun getAppComponent(): Activity = activity
    }

    /**
     * The cast is unchecked: a non-Map gives null, but keys and values of a Map are not verified
     * here.
     */
    private inline fun <reified T> asMap(args: Any?): Map<String, T>? = try {
        args as? Map<String, T>
    } catch (e: Exception) {
        Logger2.AppLogger.exception(e)
        null
    }

    /**
     * Both tokens are fetched in the activity's lifecycle scope; if either fetch fails it is
     * logged and setToken is not queued at all. A first token of "Bearer abc" is sent as "abc".
     */
    private fun sendAccessToken() {
        getActivity()?.lifecycleScope?.launch {
            val ireckonToken = getIreckonAuthToken.getAuthenticationToken()
                .mapCatching { it.removePrefix("Bearer ") }
                .onFailure { Logger2.AppLogger.errorWithCause(it, "Flutter IreckonAccessToken Error") }
                .getOrElse { return@launch }
            val peltatorToken = getAuth0AuthToken.getAccessToken()
                .onFailure { Logger2.AppLogger.errorWithCause(it, "Flutter Auth0AccessToken Error") }
                .getOrElse { return@launch }
            val tokens = mapOf("ireckon" to ireckonToken, "peltator" to peltatorToken)
            enqueueMethod("setToken", tokens)
        }
    }

    /**
     * Enqueued at once, unlike the token, session and locale values, which are enqueued only when
     * their coroutines finish.
     */
    private fun sendPeltaTorKey() = enqueueMethod("setPeltatorKey", getPeltaTorSubscriptionKey.text)

    private fun sendLocale() {
        getActivity()?.lifecycleScope?.launch {
            val locale = getLocale.resolveLanguageTag()
            enqueueMethod("setLocale", locale)
        }
    }

    /**
     * With addToStart the call goes ahead of everything still waiting. A new send loop starts only
     * when the queue goes from empty to one item after initialization. Example: setCity into an
     * empty queue starts a loop, and a second call made while setCity awaits its reply makes the
     * size 2, so the running loop picks it up instead.
     */
    private fun enqueueMethod(key: String, arguments: Any?, addToStart: Boolean = false) {
        if (addToStart) {
            methodQueue.addFirst(key to arguments)
        } else {
            methodQueue.addLast(key to arguments)
        }
        Logger2.AppLogger.debug("Flutter Method Queue Size ${methodQueue.size} added $key")
        if (methodQueue.size == 1 && initialized) sendQueue()
    }

    /**
     * Only queued when the system reports a default proxy; its host and port are sent.
     */
    private fun sendProxySettings() {
        (getActivity()?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).run {
            defaultProxy?.let {
                enqueueMethod(
                    "setProxy",
                    mapOf("ip" to it.host, "port" to it.port, "allowBadCertificates" to true)
                )
            }
        }
    }

    // Sends the queued calls one at a time, waiting for each reply before sending the next.
    private fun sendQueue() {
        // Runs in the activity's lifecycle scope; with no activity nothing is sent and the queue
        // keeps its items.
        getActivity()?.lifecycleScope?.launch {
            while (methodQueue.isNotEmpty()) {
                methodQueue.peek()?.let {
                    // Suspends the loop until Dart replies. Each of the three reply paths removes
                    // the item and resumes, so a failed or unknown call is dropped, not retried.
                    suspendCoroutine<Unit> { continuation ->
                        Logger2.AppLogger.debug("Flutter Method Queue Sending: ${it.first} params: ${it.second}")
                        channel.invokeMethod(
                            it.first,
                            it.second,
                            object : MethodChannel.Result {
                                override fun success(result: Any?) {
                                    methodQueue.remove(it)
                                    Logger2.AppLogger.debug("Flutter Method Queue Success ${it.first}")
                                    continuation.resume(Unit)
                                }

                                override fun error(code: String, message: String?, details: Any?) {
                                    methodQueue.remove(it)
                                    Logger2.AppLogger.error("Flutter Method Queue Error! $code \n $message")
                                    continuation.resume(Unit)
                                }

                                override fun notImplemented() {
                                    methodQueue.remove(it)
                                    Logger2.AppLogger.error("Flutter Method Queue Method not found")
                                    continuation.resume(Unit)
                                }
                            }
                        )
                    }
                }
            }
        }
    }

    fun clearListener() {
        listener = null
    }

    /**
     * Clears the data held on the engine's restoration channel.
     */
    fun resetEngineState() = engine.restorationChannel.clearData()

    private fun attachActivity(value: ComponentActivity?) {
        activityHolder = value?.let { ActivityHolder(it) { teardown() } }
    }

    /**
     * A null city is sent as an empty id; filters are sent as the list of each category's value.
     */
    fun setCity(city: City?) = enqueueMethod("setCity", city?.id ?: "")
    fun setFilters(filters: List<AmenityCategory>) = enqueueMethod("setFilters", filters.map { it.value })

    fun setListener(listener: ScreenNavigator?) {
        this.listener = listener
    }

    fun attachView(flutterView: FlutterView) {
        this.flutterView = flutterView
        // Hooks only if the activity is already there; otherwise attachActivityHost does it.
        if (getActivity() != null) hookActivityAndView()
    }

    fun attachActivityHost(activity: ComponentActivity) {
        attachActivity(activity)
        if (flutterView != null) hookActivityAndView()
    }

    fun detachView() {
        // The view reference is kept, so a later attachActivityHost hooks the same view again;
        // only release drops it.
        if (flutterView != null) teardown()
        attachActivity(null)
    }

    fun sendInitialData() {
        // Proxy settings are queued only outside release builds.
        if (!isBuildType("release")) sendProxySettings()
        sendPeltaTorKey()
        sendAccessToken()
        sendSessionCode()
        sendLocale()
    }

    fun sendSafeAreaInsets(top: Double = 0.0, bottom: Double = 0.0, start: Double = 0.0, end: Double = 0.0) {
        if (!safeAreaSent) {
            // Keys left and right take start and end. The call is placed at the head so Dart gets
            // it before other waiting calls; only the first call of this method counts.
            enqueueMethod("setSafeAreaInsets", mapOf("left" to start, "top" to top, "right" to end, "bottom" to bottom), addToStart = true)
            safeAreaSent = true
        }
    }

    fun sendDidTapBack() = enqueueMethod("didTapBack", true)

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // The three overrides map activity pause, resume and stop to the engine's inactive,
        // resumed and paused states; they receive events only after hookActivityAndView adds the
        // observer.
        if (getActivity() != null) engine.lifecycleChannel.appIsInactive()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        if (getActivity() != null) engine.lifecycleChannel.appIsResumed()
        platformViewHandle?.updateSystemUiOverlays()
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        if (getActivity() != null) engine.lifecycleChannel.appIsPaused()
    }

    fun release() {
        teardown()
        flutterView = null
    }

    fun forwardUserLeaveHint() {
        // The three forwarders pass events to the engine only while both an activity and a view
        // are attached.
        if (getActivity() != null && flutterView != null) engine.activityControlSurface.onUserLeaveHint()
    }

    fun forwardActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (getActivity() != null && flutterView != null) engine.activityControlSurface.onActivityResult(requestCode, resultCode, data)
    }

    fun forwardPermissionResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (getActivity() != null && flutterView != null) engine.activityControlSurface.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    private fun sendSessionCode() {
        getActivity()?.lifecycleScope?.launch {
            // On success the session code is queued; on failure it is only logged.
            getSessionToken.getSessionToken()
                .onSuccess { enqueueMethod("setSessionCode", it) }
                .onFailure { Logger2.AppLogger.errorWithCause(it, "Flutter SessionToken Error") }
        }
    }

    private fun registerMethodCallHandler() {
        channel.setMethodCallHandler { call, result -> handleMethodCall(call, result) }
    }

    /**
     * Every handled branch ends in result.success(null). Unknown methods answer notImplemented.
     * showDirections and triggerAnalyticsEvent answer success early and skip their action when a
     * required string is missing.
     */
    private fun handleMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "setAnalyticsScreen" -> {
                (call.arguments as? String)?.let {
                    val screenCategory = getCurrentScreenCategory()?.value
                    // The string from Dart is passed both as the first and the third argument.
                    tracker.trackScreen(it, screenCategory, it)
                }
            }
            "openUrl" -> {
                (call.arguments as? String)?.run { listener?.openUrl(this) }
            }
            "rootPageDidScroll" -> {
                val params = asMap<Any?>(call.arguments)
                val carouselFrame = params?.get("carouselFrame")?.let { asMap<Any?>(it) }
                val offset = (params?.get("offset") as? Double)?.toFloat()
                // Frame values arrive as Double dp, are truncated to Int, then converted to px; a
                // missing value becomes 0. Example: x 10.7 and width 100.0 give a left edge of
                // dpToPx(10) and a right edge of that plus dpToPx(100).
                val x = dpToPx((carouselFrame?.get("x") as Double?)?.toInt()) ?: 0
                val y = dpToPx((carouselFrame?.get("y") as Double?)?.toInt()) ?: 0
                val w = dpToPx((carouselFrame?.get("width") as Double?)?.toInt()) ?: 0
                val h = dpToPx((carouselFrame?.get("height") as Double?)?.toInt()) ?: 0
                // The listener is called only when offset is a Double.
                if (offset != null) listener?.scrollToBlock(Rect(x, y, x + w, y + h), offset)
            }
            "callNumber" -> (call.arguments as? String)?.run { listener?.dial(this) }
            "refreshToken" -> sendAccessToken()
            "openPermissions" -> listener?.navigateUp()
            "showLogin" -> listener?.dismiss()
            "didInitialize" -> onInitialized()
            "showDirections" -> {
                val params = asMap<Any?>(call.arguments)
                val name = params?.get("name") as? String ?: return result.success(null)
                val city = params?.get("cityName") as? String ?: return result.success(null)
                val street = params?.get("streetAndHouseNumber") as? String ?: return result.success(null)
                // Name "Cafe", street "Main 1" and city "Town" give
                // "geo:0,0?q=Cafe%2C%20Main%201%20Town".
                val uri = "geo:0,0?q=${Uri.encode("$name, $street $city")}"
                listener?.openDirections(uri)
            }
            "setIsAtRoot" -> listener?.setAtRoot((call.arguments as? Boolean) == true)
            "triggerAnalyticsEvent" -> {
                val params = asMap<Any?>(call.arguments)
                val name = params?.get("name") as? String ?: return result.success(null)
                @Suppress("UNCHECKED_CAST")
                val arguments = params?.get("parameters")?.let { asMap<Any?>(it) }?.mapValues { entry -> entry.value.toString() } ?: emptyMap()
                tracker.trackEvent(name, arguments)
            }
            else -> return result.notImplemented()
        }
        result.success(null)
    }

    private fun teardown() {
        // Cancels any pending hook, stops lifecycle observing, detaches engine and view and
        // destroys the platform plugin. It leaves activityHolder, flutterView and the initialized
        // flags as they are.
        hookJob?.cancel()
        getActivity()?.lifecycle?.removeObserver(this)
        engine.activityControlSurface.detachFromActivity()
        platformViewHandle?.destroy()
        platformViewHandle = null
        engine.lifecycleChannel.appIsDetached()
        flutterView?.detachFromFlutterEngine()
    }

    /**
     * Gives null when dp is null or no activity is attached; callers then use 0.
     */
    private fun dpToPx(dp: Int?) = dp?.toFloat()?.let { getActivity()?.resources?.dpToPx(it)?.toInt() }

    private fun getActivity(): ComponentActivity? = activityHolder?.activity

    private fun hookActivityAndView() {
        // Both must be present; the second attach call arrives here with both set.
        val activity = activityHolder ?: return
        val view = flutterView ?: return
        hookJob = getActivity()?.lifecycleScope?.launch {
            platformViewHandle = PlatformPlugin(getActivity() as Activity, engine.platformChannel)
            engine.activityControlSurface.attachToActivity(activity, activity.activity.lifecycle)
            try {
                view.attachToFlutterEngine(engine)
                activity.activity.lifecycle.addObserver(this@FlutterViewBridge)
                // Covers didInitialize arriving before any activity: at that point initialized
                // stayed false, and now the queue can be flushed.
                if (flutterReady) onInitialized()
                Logger2.AppLogger.error("the flutter view somehow was null, this is a strange timing issue")
            } catch (e: IllegalArgumentException) {
                // If attaching fails with IllegalArgumentException, teardown undoes the steps
                // already taken.
                teardown()
            }
        }
    }

    private fun onInitialized() {
        // Only the first "didInitialize" with an activity attached flushes the queue. After that,
        // enqueueMethod starts sending on its own.
        if (!initialized) {
            flutterReady = true
            // Example: didInitialize with no activity sets flutterReady but leaves initialized
            // false, and sendQueue does nothing. A later hook calls this again, initialized
            // becomes true and the queue is sent.
            initialized = getActivity() != null
            sendQueue()
        }
    }
}
