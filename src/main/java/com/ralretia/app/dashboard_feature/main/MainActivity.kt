/*
 * Hosts the app's navigation host and turns startup, deep links, logout and splash results into
 * navigation calls. onCreate injects the fields, restores saved navigation state, starts the
 * launch flow and then wires LiveData observers in setObservers. Those observers drive
 * handleResults, onLogout, handleDeepLinks, announcements, toasts, review prompts and messaging
 * authentication. Deep links come from the AppsFlyer listener suspended in
 * handleAppFlyerDeeplinks, from onNewIntent and from the intentEvent stream. appRestarter state is
 * shared by onResume, which stores the intent's URI and finishes, and onCreate, which puts that
 * URI back on the intent.
 */
package com.ralretia.app.dashboard_feature.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLink
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import com.ralretia.app.base_app.app.AppRestarter
import com.ralretia.app.base_app.app.BaseActivity
import app.announcement.model.Announcement as ServiceAnnouncement
import com.ralretia.app.presentation.ui.splash.model.SplashLoginResult
import com.google.android.play.core.review.ReviewInfo
import com.google.firebase.analytics.FirebaseAnalytics
import app.announcement.ui.AnnouncementDialog
import app.announcement.ui.AppLaunchViewModel
import auth.AuthCredentialsSource
import app.booking.details.BookingDetailsViewModel
import app.base.ActivityCallbacks
import app.errors.GlobalNavDirections
import dashboard.R
import app.ui.binding.CoordinatorFragmentBinding
import app.deeplink3.DeepLinkViewModel
import app.di5.PresentationComponentProvider
import app.common.extension.isRelease
import app.ui.extensions.observeNonNull
import app.ui.extensions.observeNonNullCopy
import com.google.android.play.core.review.ReviewManager as LocalizationHelper
import app.di4.createAppComponent
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import app.logger.Logger
import login.LoginFragmentArgs
import app.mediaplayer.MediaPlayerViewModel
import analytics.AnalyticsTracker
import app.nfc3.NfcTagDataService
import app.payment2.PaymentResultViewModel
import app.tresult.TResult
import app.tresult.onSuccess
import review.ReviewViewModel
import messaging.SmiClient
import com.scottyab.rootbeer.RootBeer as PreferencesStore
import app.snackbar.CMSnackbar
import app.snackbar.Emoji
import com.google.android.play.core.splitcompat.SplitCompat
import app.state.DispatcherViewModel
import app.state.FlagViewModel
import analytics3.PermissionTrackingObserver
import analytics3.ScreenViewTracker
import app.visit.VisitTrackerViewModel

/**
 * Listens to destination changes only after handleResults registers it, so screen tracking and
 * keyboard hiding start once the splash graph is installed.
 */
class MainActivity : BaseActivity(), NavController.OnDestinationChangedListener {
    /**
     * Added to the process-wide lifecycle in onCreate, so it follows the app's foreground state
     * rather than this activity's.
     */
    lateinit var appLifecyclePermissionObserver: PermissionTrackingObserver

    lateinit var screenTracker: ScreenViewTracker

    lateinit var nfcTagService: NfcTagDataService

    lateinit var appRestarter: AppRestarter

    lateinit var ezService: AuthCredentialsSource

    /**
     * Consulted only in handleResults, and only when isRelease("release") holds, to send rooted
     * devices to the blocked screen.
     */
    lateinit var rootBeer: PreferencesStore

    /**
     * markStart is called at the top of onCreate, and later events such as ACTIVITY_CREATED,
     * HANDLE_ACCOUNT_RESULTS and APP_RESTARTED are recorded against that start.
     */
    lateinit var newRelicSpeedTracker: AnalyticsTracker

    /**
     * Used only by askForReview to launch the in-app review flow for a ReviewInfo emitted by
     * reviewViewModel.
     */
    lateinit var reviewManager: LocalizationHelper

    /**
     * A single slot: setActivityCallbacks replaces any earlier holder, and null disables
     * forwarding of results, permissions, back presses, memory trims and onReady.
     */
    private var activityCallbacks: ActivityCallbacks? = null

    /**
     * Set by the flag observer; while false, the pre-draw listener from keepSplashOnScreen keeps
     * blocking the first frame.
     */
    private var splashReady = false

    private var _binding: CoordinatorFragmentBinding? = null

    /**
     * Throws IllegalStateException if read before onCreate inflates the layout.
     */
    private val binding get() = checkNotNull(_binding)

    /**
     * The outer lazy yields a Lazy, so callers need .value; the presentation component is fetched
     * on first property access, while the ViewModel is built only on the first .value. The factory
     * ignores modelClass and returns the component's instance, and the activity's ViewModelStore
     * keeps that instance, so the factory runs only when none is stored.
     */
    private val announcementViewModel by lazy {
        val component = PresentationComponentProvider.getPresentationComponent()
        lazy {
            ViewModelProviders.of(this, object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    component.appLaunchViewModel() as T
            }).get(AppLaunchViewModel::class.java)
        }
    }

    private val profileViewModel by lazy {
        val component = PresentationComponentProvider.getPresentationComponent()
        lazy {
            ViewModelProviders.of(this, object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    component.mediaPlayerViewModel() as T
            }).get(MediaPlayerViewModel::class.java)
        }
    }

    /**
     * Despite its name, this resolves to BookingDetailsViewModel; it handles intents using the
     * custom scheme and publishes intentEvent.
     */
    private val deepLinkViewModel by lazy {
        val component = PresentationComponentProvider.getPresentationComponent()
        lazy {
            ViewModelProviders.of(this, object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    component.bookingDetailsViewModel() as T
            }).get(BookingDetailsViewModel::class.java)
        }
    }

    /**
     * Resolves to VisitTrackerViewModel: records visits, resets the tracker on rooted release
     * builds and emits the token used for messaging authentication.
     */
    private val sessionViewModel by lazy {
        val component = PresentationComponentProvider.getPresentationComponent()
        lazy {
            ViewModelProviders.of(this, object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    component.visitTrackerViewModel() as T
            }).get(VisitTrackerViewModel::class.java)
        }
    }

    /**
     * Resolves to DispatcherViewModel, whose logout stream drives onLogout.
     */
    private val tokenViewModel by lazy {
        val component = PresentationComponentProvider.getPresentationComponent()
        lazy {
            ViewModelProviders.of(this, object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    component.dispatcherViewModel() as T
            }).get(DispatcherViewModel::class.java)
        }
    }

    private val notificationViewModel by lazy {
        val component = PresentationComponentProvider.getPresentationComponent()
        lazy {
            ViewModelProviders.of(this, object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    component.flagViewModel() as T
            }).get(FlagViewModel::class.java)
        }
    }

    /**
     * Resolves to DeepLinkViewModel, which launches AppsFlyer and other deep links and tracks the
     * AppsFlyer UID.
     */
    private val navigationViewModel by lazy {
        val component = PresentationComponentProvider.getPresentationComponent()
        lazy {
            ViewModelProviders.of(this, object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    component.deepLinkViewModel() as T
            }).get(DeepLinkViewModel::class.java)
        }
    }

    /**
     * Resolves to PaymentResultViewModel; it gets the first look at every new intent in
     * onNewIntent.
     */
    private val intentHandlerViewModel by lazy {
        val component = PresentationComponentProvider.getPresentationComponent()
        lazy {
            ViewModelProviders.of(this, object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    component.paymentResultViewModel() as T
            }).get(PaymentResultViewModel::class.java)
        }
    }

    private val reviewViewModel by lazy {
        val component = PresentationComponentProvider.getPresentationComponent()
        lazy {
            ViewModelProviders.of(this, object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    component.reviewViewModel() as T
            }).get(ReviewViewModel::class.java)
        }
    }

    /**
     * Looks the host fragment up on every access, so the cast throws if the layout with
     * navHostFragment is not set yet.
     */
    private val navController
        get() = (
            supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
            ).navController

    /**
     * Bridges the AppsFlyer callback into the coroutine suspended in handleAppFlyerDeeplinks.
     */
    private class DeepLinkResultListener(
        private val activity: MainActivity,
        private val continuation: Continuation<TResult<DeepLink>>
    ) : DeepLinkListener {

        private var resumed = false

        override fun onDeepLinking(result: DeepLinkResult) {
            // A Continuation accepts only one resume, so only the first callback resumes it;
            // later callbacks on this listener are ignored.
            if (resumed) return
            resumed = true
            // Only a FOUND status with a non-null value counts as a link; any other status, or
            // FOUND with a null value, takes the failure branch.
            if (result.status == DeepLinkResult.Status.FOUND && result.deepLink.deepLinkValue != null) {
                FirebaseAnalytics.getInstance(activity).logEvent(
                    "appsflyer_event",
                    Bundle().apply {
                        putString("value", result.deepLink.deepLinkValue)
                    }
                )
                continuation.resume(TResult.success(result.deepLink))
            } else {
                FirebaseAnalytics.getInstance(activity).logEvent(
                    "appsflyer_event",
                    Bundle().apply {
                        putString("value", "no deeplink found")
                    }
                )
                // The failure carries no link, so onSuccess in handleAppFlyerDeeplinks does
                // nothing and no navigation happens.
                continuation.resume(TResult.failure(NullPointerException()))
            }
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        // Makes code and resources from installed split modules reachable through this activity's
        // context.
        SplitCompat.install(this)
    }

    override fun setActivityCallbacks(callbacks: ActivityCallbacks?) {
        activityCallbacks = callbacks
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        activityCallbacks?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // The holder gets first refusal: only an explicit true from it skips the default back
        // handling, so a null holder or false falls through.
        if (activityCallbacks?.onBackPressed() != true) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before anything else because the lateinit fields below are read right
        // away, even before super.onCreate.
        createAppComponent(application).injectMainActivity(this)

        newRelicSpeedTracker.markStart()
        newRelicSpeedTracker.recordEvent("CREATING_ACTIVITY")

        Logger.debug("startup measure main activity oncreate")

        // Registering on the process lifecycle ties the observer to the app moving between
        // foreground and background.
        ProcessLifecycleOwner.get().lifecycle.addObserver(appLifecyclePermissionObserver)

        // Subscribed before super.onCreate, so the listener is in place before any fragment work
        // starts.
        handleAppFlyerDeeplinks()
        super.onCreate(savedInstanceState)
        // Counterpart of onResume: a URI stored there before finishing is put back as this
        // intent's data, so the deep link survives the restart, then the pending state is cleared.
        if (appRestarter.restartPending) {
            intent?.data = appRestarter.pendingUri
            appRestarter.reset()
        }
        _binding = CoordinatorFragmentBinding.inflate(this.layoutInflater)
        setContentView(this.binding.root)

        // Restores the navigation back stack saved under nav_state by onSaveInstanceState.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("nav_state")) {
                navController.restoreState(savedInstanceState.getBundle("nav_state"))
            }
        }

        val data = intent?.data
        // The splash is held only for plain launches; with a URI in the intent, frames draw at
        // once.
        if (data == null) {
            keepSplashOnScreen()
        }

        // Starts the launch flow with the possibly null URI; its loginResult, announcement and
        // toast streams are observed in setObservers.
        announcementViewModel.value.startFlow(data)
        sessionViewModel.value.onVisit(isGuest = false)
        tokenViewModel.value.observeAll()

        // The UID can be null, for example before the SDK has one, so tracking is skipped then.
        val appsFlyerUID: String? = AppsFlyerLib.getInstance().getAppsFlyerUID(this)
        if (appsFlyerUID != null) {
            navigationViewModel.value.trackUid(appsFlyerUID)
        }
        // Observers are wired last, after the ViewModels have started, so their first emissions
        // find the layout and navController ready.
        setObservers()
        newRelicSpeedTracker.recordEvent("ACTIVITY_CREATED")
    }

    private fun handleAppFlyerDeeplinks() {
        lifecycleScope.launch {
            // Suspends until the listener resumes once; the coroutine belongs to lifecycleScope,
            // so it is cancelled if the activity is destroyed first.
            val deepLink = suspendCancellableCoroutine { continuation ->
                AppsFlyerLib.getInstance().subscribeForDeepLink(
                    DeepLinkResultListener(
                        this@MainActivity,
                        continuation
                    )
                )
            }

            // Only a found link is launched; the first two null arguments leave the other inputs
            // of launchDeepLink empty.
            deepLink.onSuccess {
                navigationViewModel.value.launchDeepLink(null, null, it)
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        // A payment result intent is consumed here and returns before super.onNewIntent, NFC
        // handling and deep-link routing.
        if (intent != null && intentHandlerViewModel.value.handlePaymentIntent(intent)) return

        super.onNewIntent(intent)

        if (intent != null)
            // Every remaining new intent is passed to the NFC service, whether or not it carries
            // data.
            lifecycleScope.launch { nfcTagService.tagDiscovery(intent) }

        // Intents without a URI stop here, after NFC handling.
        val data = intent?.data ?: return

        // URIs using the app's custom scheme, compared case-insensitively, go to the
        // booking-details ViewModel; all other URIs go through handleDeepLinks.
        if (data.toString().startsWith("hotelapp://", ignoreCase = true)) {
            deepLinkViewModel.value.handleDeepLinkIntent(intent)
        } else {
            handleDeepLinks(intent)
        }
    }

    private fun handleDeepLinks(intent: Intent) {
        try {
            val data = intent.data

            // this means that we deeplinked from the validation email
            if (data != null &&
                data.toString().contains("https://login.hotelapp.example/android/com.hotelapp.app/email?code=")
            ) {
                // The email validation link is handed straight to the nav graph as a URI, skipping
                // the back-stack reset below.
                navController.navigate(checkNotNull(intent.data))
                return
            }
            // Pops to startDestination but keeps it, so the deep link opens on a fresh stack.
            navController.popBackStack(R.id.startDestination, false)

            // Navigates into mainGraph unless the current destination's id already equals it.
            if (navController.currentDestination?.id != R.navigation.mainGraph) {
                navController.navigate(R.navigation.mainGraph)
            }

            // The intent itself is passed, so the ViewModel reads the link from it.
            navigationViewModel.value.launchDeepLink(null, intent)
        } catch (exception: NullPointerException) {
            // A missing target or missing back stack is not shown to the user; the app is
            // restarted through appRestarter instead.
            Logger.error(exception, "could not open deeplink, target is null")
            restartApp()
        } catch (exception: IllegalStateException) {
            Logger.error(exception, "could not open deeplink, no backstack found")
            restartApp()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        activityCallbacks?.onRequestPermissionsResult(
            requestCode = requestCode,
            permissions = permissions,
            grantResults = grantResults
        )
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Reads the same nav_state key as onCreate, this time without checking that the key
        // exists.
        navController.restoreState(savedInstanceState.getBundle("nav_state"))
    }

    override fun onResume() {
        super.onResume()
        // If a restart is pending, the current URI is saved for the next onCreate and this
        // instance finishes.
        if (appRestarter.restartPending) {
            appRestarter.pendingUri = intent?.data
            finish()
        }
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)
        savedInstanceState.putBundle("nav_state", navController.saveState())
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        activityCallbacks?.onTrimMemory(level)
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        // Leaving the app through a user action, such as pressing home, is reported to the holder
        // as onReady.
        activityCallbacks?.onReady()
    }

    private fun handleResults(result: SplashLoginResult) {
        newRelicSpeedTracker.recordEvent("HANDLE_ACCOUNT_RESULTS")
        // The result is cleared first so the loginResult stream does not deliver it again.
        announcementViewModel.value.clearLoginResult()

        // Installs the splash graph as the navigation graph and starts listening to its
        // destination changes.
        navController.run {
            graph = navInflater.inflate(R.navigation.splashGraph)
            addOnDestinationChangedListener(this@MainActivity)
        }

        // On rooted release devices the visit tracker is reset and the login result is ignored.
        if (isRelease("release") && rootBeer.isRooted()) {
            sessionViewModel.value.resetVisitTracker()
            navController.navigate(GlobalNavDirections.toRootBlocked())
            return
        }

        // Three result types map to global destinations; any other result leaves the user on the
        // splash graph.
        when (result) {
            is SplashLoginResult.Success -> {
                navController.navigate(GlobalNavDirections.toSuccess())
            }

            is SplashLoginResult.NoProfile -> {
                navController.navigate(GlobalNavDirections.toNoProfile())
            }

            is SplashLoginResult.InCompleteProfile -> {
                navController.navigate(GlobalNavDirections.toIncompleteProfile())
            }

            else -> { /* do nothing */
            }
        }
    }

    private fun hideKeyboard() {
        val imm: InputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // Without a focused view there is no window token, so nothing is hidden.
        var view = currentFocus
        if (view != null) {
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    private fun onLogout(isSessionExpired: Boolean) {
        // Resets playback state, records a guest visit and clears the logout event so it does not
        // fire again.
        profileViewModel.value.reset()
        // After logout the visit is tracked as a guest's, unlike the initial onVisit in onCreate.
        sessionViewModel.value.onVisit(isGuest = true)
        tokenViewModel.value.resetLogout()
        // isSessionExpired goes to the login screen as an argument, so it can tell an expired
        // session from a user logout.
        navController.navigate(
            R.navigation.loginAction,
            LoginFragmentArgs(isSessionExpired = isSessionExpired).toBundle()
        )
    }

    private fun restartApp() {
        newRelicSpeedTracker.recordEvent("APP_RESTARTED")
        appRestarter.restartApp()
    }

    private fun setObservers() {
        // Only non-null values reach the handlers wired with observeNonNull.
        tokenViewModel.value.logout.observeNonNull(this, ::onLogout)

        // Releases the splash once the flag reports true; a later false blocks drawing again only
        // if the pre-draw listener is still attached.
        notificationViewModel.value.flag.observeNonNull(this) {
            splashReady = it
        }

        deepLinkViewModel.value.intentEvent.observeNonNull(
            this,
            fn = ::handleDeepLinks
        )

        announcementViewModel.value.announcement.observeNonNullCopy(this, ::handleAnnouncement)

        announcementViewModel.value.loginResult.observeNonNull(
            this,
            fn = ::handleResults
        )
        announcementViewModel.value.toastMessage.observeNonNull(
            this,
            fn = ::showToast
        )
        // Uses plain observe, so every value, null included, is passed to askForReview.
        reviewViewModel.value.reviewInfo.observe(this, ::askForReview)

        // Each non-null token starts a new coroutine that authenticates the messaging client with
        // this activity.
        sessionViewModel.value.token.observeNonNull(this) { secretKey ->
            lifecycleScope.launch {
                SmiClient.authenticate(this@MainActivity, secretKey)
            }
        }
    }

    // Holds the first frame until the splash flow reports it is ready.
    private fun keepSplashOnScreen() {
        // Hooks the root content view so it can veto drawing until splashReady turns true.
        val content: View = findViewById(android.R.id.content)
        content.viewTreeObserver.addOnPreDrawListener(
            object : ViewTreeObserver.OnPreDrawListener {
                // Returning false cancels each draw; once ready, the listener removes itself and
                // lets that frame draw.
                override fun onPreDraw() =
                    if (splashReady) {
                        content.viewTreeObserver.removeOnPreDrawListener(this)
                        true
                    } else {
                        false
                    }
            }
        )
    }

    private fun showToast(message: String) {
        CMSnackbar.make(
            activity = this,
            text = message,
            emoji = Emoji.ERROR
        ).show()
    }

    private fun handleAnnouncement(announcement: ServiceAnnouncement) {
        // Dismissal is reported back to the launch ViewModel through the bound callback.
        AnnouncementDialog(this, announcementViewModel.value::onAnnouncementDismissed)
            .showAnnouncement(announcement)
    }

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // Called for every destination change once handleResults has registered the listener, so
        // each screen is tracked and any open keyboard is closed.
        screenTracker.trackScreen(destination)
        hideKeyboard()
    }

    private fun askForReview(reviewInfo: ReviewInfo) {
        val flow = reviewManager.launchReviewFlow(this, reviewInfo)
        // The review state is reset when the flow completes, whether or not a review was shown, so
        // the prompt is not launched again.
        flow.addOnCompleteListener {
            reviewViewModel.value.reset()
        }
    }
}
