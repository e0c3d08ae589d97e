/*
 * Entry point of an in-app form SDK that ties a host activity to deployment polling, event
 * handling and form display. The companion's initialise methods set up dependency injection,
 * optional logging and the shared deployment key, and they must run before an instance is built,
 * because each instance checks LibraryModule once at construction. Building an instance with an
 * activity starts a polling coroutine in that activity's lifecycleScope, and event calls launch
 * collectors that end in showFormFragment or showWebViewForm once the window has drawn. Jobs, the
 * key flow and the IO scope live in the companion and are shared by every instance.
 */
package com.oblanor.oblanor_android_sdk.ui.oblanor

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.survey.LibraryModule
import com.oblanor.oblanor_android_sdk.core.dialog.BottomDialogFragmentLauncher
import com.oblanor.oblanor_android_sdk.core.ex.logging
import com.oblanor.oblanor_android_sdk.core.ex.onViewDraw
import com.oblanor.oblanor_android_sdk.core.exceptions.NoActivitySuppliedException
import com.oblanor.oblanor_android_sdk.core.log.LoggingBridge
import com.oblanor.oblanor_android_sdk.domain.definitions.FormNomenclatureStandardization.FormDataStructure
import com.oblanor.oblanor_android_sdk.domain.definitions.FormNomenclatureStandardization.FormParameters
import com.oblanor.oblanor_android_sdk.domain.model.Theme
import com.oblanor.oblanor_android_sdk.domain.usecases.di.InitializeDIUseCase
import com.oblanor.oblanor_android_sdk.domain.usecases.getdata.GetRulesDeploymentOnTimeInterval
import com.oblanor.oblanor_android_sdk.domain.usecases.postmetrics.PostMetrics
import com.oblanor.oblanor_android_sdk.domain.usecases.showeventlogic.ShowEventLogic
import com.oblanor.oblanor_android_sdk.ui.stateprovider.FormMetaDataBridge
import com.oblanor.oblanor_android_sdk.ui.states.FormState
import com.newrelic.agent.android.background.ApplicationStateMonitor
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Returned by getSDKVersion so Java and Kotlin callers read one value.
 */
const val SDK_VERSION = "1.0.27"

/**
 * Only one of fragmentActivity and appCompatActivity is set by each secondary constructor. Every
 * method below tries the AppCompatActivity path first and throws NoActivitySuppliedException,
 * caught and logged, when neither is set.
 */
class Oblanor() : Activity() {

    /**
     * Constructor of the Oblanor SDK when constructed from FragmentActivity
     */
    constructor(fragmentActivity: FragmentActivity) : this() {
        // The primary constructor runs all property initialisers, including the null defaults of
        // both activity fields, before this body runs, so the assignment here is not overwritten.
        try {
            this.fragmentActivity = fragmentActivity
            initGetDeploymentInterval()
            logging(
                "Oblanor.kt",
                "Oblanor SDK has been constructed from a FragmentActivity, initialising get deployment interval..."
            )
        } catch (e: Exception) {
            Log.d(
                "Oblanor.kt",
                "Error occurred during the construction of Oblanor.kt (with FragmentActivity), check following stacktrace."
            )
            e.printStackTrace()
        }
    }

    /**
     * Constructor of the Oblanor SDK when constructed from AppCompatActivity
     */
    constructor(activity: AppCompatActivity) : this() {
        try {
            appCompatActivity = activity
            initGetDeploymentInterval()
            logging(
                "Oblanor.kt",
                "Oblanor SDK has been constructed from an Activity, initialising get deployment interval..."
            )
        } catch (e: Exception) {
            Log.d(
                "Oblanor.kt",
                "Error occurred during the construction of Oblanor.kt (with AppCompatActivity), check following stacktrace."
            )
            e.printStackTrace()
        }
    }

    /**
     * Defaults to the device locale's language code at construction, such as "en"; callers may
     * overwrite it.
     */
    var language: String = Locale.getDefault().language

    /**
     * Companion object to fetch static instances of the class
     */
    companion object {

        /**
         * Exposed as a static method so Java callers can write Oblanor.getSDKVersion().
         */
        @JvmStatic
        fun getSDKVersion(): String {
            return SDK_VERSION
        }

        /**
         * Created once with the class and shared by every initialise overload, so all of them go
         * through the same injection setup.
         */
        private val initializeDIUseCase = InitializeDIUseCase()
        /**
         * Companion state is shared by every Oblanor instance. A newly constructed instance
         * replaces the polling job reference of an earlier one, and cancelBackgroundJobs on any
         * instance cancels these shared jobs.
         */
        private var getDataLooperJob: Job? = null
        private var onErrorListenerJob: Job? = null

        /**
         * Cancelled at the start of each event call and in cancelBackgroundJobs; it is assigned
         * outside this file.
         */
        internal var collectFormStateJob: Job? = null
        internal val getRulesDeploymentOnTimeInterval = GetRulesDeploymentOnTimeInterval()
        /**
         * Stays null until an initialise method or modifyDeploymentKey sets it;
         * fetchDeploymentRules reads whatever value it holds at call time.
         */
        internal val deploymentKey = MutableStateFlow<String?>(null)
        internal val main = Dispatchers.Main
        /**
         * SupervisorJob keeps one failed child, such as an error collector, from cancelling the
         * others. cancelBackgroundJobs cancels only the stored jobs, never this scope, so
         * onErrorListener can still launch after it.
         */
        internal val coroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        /**
         * Holds the single current event collector; each event call cancels the earlier one, so
         * only the latest event keeps running.
         */
        internal var collectingJob: Job? = null

        /**
         * Initialise the Oblanor SDK with the deployment key
         */
        @JvmStatic
        @JvmOverloads
        fun initialise(activity: FragmentActivity, deploymentKey: String, log: Boolean = false) {
            try {
                initializeDIUseCase(activity.application)
                if (log) LoggingBridge.activateLogging()
                this.deploymentKey.value = deploymentKey
                logging(
                    "Oblanor.kt",
                    "Oblanor SDK has been initialised with the deployment key: $deploymentKey"
                )
            } catch (e: Exception) {
                logging("Oblanor.kt", "Fatal error during initialisation.")
                e.printStackTrace()
            }
        }

        /**
         * Initialise the Oblanor SDK with the deployment key
         */
        @JvmStatic
        @JvmOverloads
        fun initialise(activity: AppCompatActivity, deploymentKey: String, log: Boolean = false) {
            try {
                // Unlike the other overloads, this one passes the activity itself to
                // initializeDIUseCase rather than its application.
                initializeDIUseCase(activity)
                if (log) LoggingBridge.activateLogging()
                this.deploymentKey.value = deploymentKey
                logging(
                    "Oblanor.kt",
                    "Oblanor SDK has been initialised with the deployment key: $deploymentKey"
                )
            } catch (e: Exception) {
                logging("Oblanor.kt", "Fatal error during initialisation.")
                e.printStackTrace()
            }
        }

        /**
         * Initialise the Oblanor SDK with the deployment key
         */
        @JvmStatic
        @JvmOverloads
        fun initialise(activity: ComponentActivity, deploymentKey: String, log: Boolean = false) {
            try {
                initializeDIUseCase(activity.application)
                if (log) LoggingBridge.activateLogging()
                this.deploymentKey.value = deploymentKey
                logging(
                    "Oblanor.kt",
                    "Oblanor SDK has been initialised with the deployment key: $deploymentKey"
                )
            } catch (e: Exception) {
                logging("Oblanor.kt", "Fatal error during initialisation.")
                e.printStackTrace()
            }
        }

        /**
         * Initialise the Oblanor SDK from Flutter with the deployment key
         */
        @JvmOverloads
        fun initialiseFromFlutter(
            application: Application, deploymentKey: String, pluginVersion: String, log: Boolean = false
        ) {
            // This method is not @JvmStatic, so Java callers reach it through Oblanor.Companion.
            try {
                initializeDIUseCase(application)
                if (log) LoggingBridge.activateLogging()
                this.deploymentKey.value = deploymentKey
                // Records the plugin version in the static metadata bridge, next to values set
                // through data.
                FormMetaDataBridge.setFlutterPluginVersion(pluginVersion)
                logging(
                    "Oblanor.kt",
                    "Oblanor SDK has been initialised from Flutter with the deployment key: $deploymentKey"
                )
            } catch (e: Exception) {
                logging("Oblanor.kt", "Fatal error during Flutter initialisation.")
                e.printStackTrace()
            }
        }
    }

    /**
     * Not read anywhere in this file.
     */
    internal val refreshInterval: Int = 30
    /**
     * Decided once per instance, at construction. If LibraryModule is not initialised by then,
     * every event call on this instance logs an error and does nothing, even after initialisation
     * happens later.
     */
    internal val showEventLogic = if (LibraryModule.isInitialized()) ShowEventLogic() else null
    /**
     * Set only by the FragmentActivity constructor.
     */
    private var fragmentActivity: FragmentActivity? = null
    /**
     * Set only by the AppCompatActivity constructor.
     */
    private var appCompatActivity: AppCompatActivity? = null
    internal val bottomDialogFragmentLauncher = BottomDialogFragmentLauncher()
    /**
     * Public method doRefresh sets this to true after restarting polling; Kotlin allows the
     * property and the method to share the name.
     */
    internal var doRefresh: Boolean = false
    var isFormRequested = false
    var isFormOpen = false
    /**
     * Both event variants reset this to false before they launch a new collector.
     */
    var isLaunched = false

    /**
     * Start getting the deployment on an interval for the supplied activity.
     */
    private fun initGetDeploymentInterval(doRefresh: Boolean = false) {
        // Each launch stores its job in the shared getDataLooperJob, so cancelling from any
        // instance stops the loop most recently started. Since a constructor sets at most one
        // activity field, at most one of the two launches runs.
        try {
            val localActivity = appCompatActivity
            getDataLooperJob =
                localActivity?.lifecycleScope?.launch { observeDeploymentPollingOnResume(localActivity, this@Oblanor, doRefresh) }
            val localFragmentActivity = fragmentActivity
            if (localFragmentActivity != null) {
                getDataLooperJob =
                    localFragmentActivity.lifecycleScope.launch { observeDeploymentPollingOnResume(localFragmentActivity, this@Oblanor, doRefresh) }
            }
            // Reached when an instance was built without an activity; the throw is caught just
            // below, so polling simply does not start.
            if (appCompatActivity == null && fragmentActivity == null) {
                throw NoActivitySuppliedException("No Activity or FragmentActivity has been provided. Please initialise Oblanor(Activity or FragmentActivity).")
            }
        } catch (e: Exception) {
            logging("Oblanor.kt", "Fatal error during getting the deployment on interval.")
            e.printStackTrace()
        }
    }

    /**
     * Trigger the event linked to the event name.
     */
    fun event(eventName: String, ignoreProactiveRules: Boolean = false, formStateListener: (state: FormState) -> Unit) {
        try {
            logging("Oblanor.kt", "Triggering event: $eventName...")
            isLaunched = false
            isFormRequested = true
            // Checked before any job is cancelled, so a call on an instance built before
            // initialisation leaves earlier collectors running.
            if (showEventLogic == null) throw NoActivitySuppliedException("No Activity or FragmentActivity has been provided. Please initialise Oblanor(Activity or FragmentActivity).")
            collectingJob?.cancel()
            collectFormStateJob?.cancel()
            // An assignment is a Unit statement in Kotlin, so let returns a non-null value and the
            // fallback run only executes when appCompatActivity is null. The AppCompatActivity
            // path wraps collection in OblanorEventCollector, while the FragmentActivity path
            // calls the observeEvent extension; both hand every FormState to formStateListener.
            appCompatActivity?.let {
                collectingJob = it.lifecycleScope.launch {
                    OblanorEventCollector(it, formStateListener, this@Oblanor, eventName, ignoreProactiveRules).collect()
                }
            } ?: run {
                fragmentActivity?.let {
                    collectingJob = it.lifecycleScope.launch {
                        it.observeEvent(formStateListener, this@Oblanor, eventName, ignoreProactiveRules)
                    }
                } ?: run {
                    collectingJob?.cancel()
                    throw NoActivitySuppliedException("No Activity or FragmentActivity has been provided. Please initialise Oblanor(Activity or FragmentActivity).")
                }
            }
        } catch (e: Exception) {
            logging("Oblanor.kt", "Fatal error during trigger of event $eventName")
            e.printStackTrace()
        }
    }

    /**
     * Trigger the event linked to the event name.
     */
    fun event(eventName: String, formStateListener: (state: FormState) -> Unit) {
        this.event(eventName, false, formStateListener)
    }

    /**
     * Trigger the event linked to the event name.
     */
    fun event(eventName: String) {
        // Forwards with ignoreProactiveRules set to false; this overload takes no listener.
        this.event(eventName, false)
    }

    /**
     * Trigger the event linked to the event name.
     */
    fun event(eventName: String, ignoreProactiveRules: Boolean) {
        // Unlike the listener overload, this one leaves isFormRequested unchanged, and both
        // activity types go through EventObserver with no state callback.
        try {
            logging("Oblanor.kt", "Triggering event: $eventName...")
            isLaunched = false
            if (showEventLogic == null) throw NoActivitySuppliedException("No Activity or FragmentActivity has been provided. Please initialise Oblanor(Activity or FragmentActivity).")
            collectingJob?.cancel()
            collectFormStateJob?.cancel()
            appCompatActivity?.let {
                collectingJob = it.lifecycleScope.launch {
                    EventObserver(it, eventName, this@Oblanor, ignoreProactiveRules)()
                }
            } ?: run {
                fragmentActivity?.let {
                    collectingJob = it.lifecycleScope.launch {
                        EventObserver(it, eventName, this@Oblanor, ignoreProactiveRules)()
                    }
                } ?: run {
                    collectingJob?.cancel()
                    throw NoActivitySuppliedException("No Activity or FragmentActivity has been provided. Please initialise Oblanor(Activity or FragmentActivity).")
                }
            }
        } catch (e: Exception) {
            logging("Oblanor.kt", "Fatal error during trigger of event $eventName")
            e.printStackTrace()
        }
    }

    /**
     * Show the form once the window has been drawn
     */
    @SuppressLint("NewApi")
    internal fun showFormFragment(
        eventName: String,
        formKey: String,
        formData: List<FormDataStructure>,
        theme: Theme,
        formParameters: FormParameters?
    ) {
        try {
            // For the supplied activity, display waits until onViewDraw reports the window drawn,
            // then switches to the main dispatcher in a new scope not tied to the activity
            // lifecycle. The value onViewDraw delivers is passed on as the third argument, and
            // each display gets its own PostMetrics.
            appCompatActivity?.let { activity ->
                val metrics = PostMetrics()
                activity.window.onViewDraw {
                    CoroutineScope(main).launch {
                        // The overloaded showFormFragment takes formKey before eventName, the
                        // reverse of this method's parameter order.
                        showFormFragment(
                            formKey,
                            eventName,
                            it,
                            formData,
                            theme,
                            formParameters,
                            activity,
                            metrics
                        )
                    }
                }
            }
            fragmentActivity?.let { fragment ->
                val metrics = PostMetrics()
                fragment.window.onViewDraw {
                    CoroutineScope(main).launch {
                        showFormFragment(
                            formKey,
                            eventName,
                            it,
                            formData,
                            theme,
                            formParameters,
                            fragment,
                            metrics
                        )
                    }
                }
            }
            // Cancelling collectingJob here stops the event collector that asked for the form when
            // no activity can host it.
            if (appCompatActivity == null && fragmentActivity == null) {
                collectingJob?.cancel()
                throw NoActivitySuppliedException("No Activity or FragmentActivity has been provided. Please initialise Oblanor(Activity or FragmentActivity).")
            }
        } catch (e: Exception) {
            logging("Oblanor.kt", "Fatal error during show form event function.")
            e.printStackTrace()
        }
    }

    /**
     * Show the web view form once the window has been drawn.
     */
    @SuppressLint("NewApi")
    internal fun showWebViewForm(eventName: String, formKey: String) {
        try {
            val supportedActivity = appCompatActivity
            val supportedFragmentActivity = fragmentActivity
            supportedActivity?.let {
                // let(handler) calls the handler only for a non-null bitmap, so a window that
                // yields no bitmap shows no web form. AppCompatActivity hosts use
                // WebViewBitmapCallback and FragmentActivity hosts use WebViewFormBitmapHandler.
                it.window.onViewDraw { bitmap -> bitmap?.let(WebViewBitmapCallback(formKey, eventName, this, it)) }
            }
            supportedFragmentActivity?.let {
                it.window.onViewDraw { bitmap -> bitmap?.let(WebViewFormBitmapHandler(formKey, eventName, this, it)) }
            }
            if (supportedActivity == null && supportedFragmentActivity == null) {
                collectingJob?.cancel()
                throw NoActivitySuppliedException("No Activity or FragmentActivity has been provided. Please initialise Oblanor(Activity or FragmentActivity).")
            }
        } catch (e: Exception) {
            logging("Oblanor.kt", "Fatal error during show web form view event function.")
            e.printStackTrace()
        }
    }

    /**
     * Fetches the deployment rules once, for the current deployment key.
     */
    internal suspend fun fetchDeploymentRules(doRefresh: Boolean) =
        getRulesDeploymentOnTimeInterval(deploymentKey.value, doRefresh)

    /**
     * Cancel all background jobs related to SDK
     */
    fun cancelBackgroundJobs() {
        // All four jobs live in the companion, so this stops work started by any instance, not
        // only this one.
        collectFormStateJob?.cancel()
        collectingJob?.cancel()
        getDataLooperJob?.cancel()
        onErrorListenerJob?.cancel()
    }

    /**
     * Sets static meta data bridge class.
     */
    fun data(key: String, value: String) {
        try {
            // Metadata lives in the static FormMetaDataBridge, so a value set through one instance
            // is visible to all of them.
            FormMetaDataBridge.setMetaData(key, value)
        } catch (e: Exception) {
            logging("Oblanor.kt", "Fatal error during setting metadata function.")
            e.printStackTrace()
        }
    }

    /**
     * Removes all the data from the metadata.
     */
    fun removeData() {
        try {
            FormMetaDataBridge.removeAllData()
        } catch (e: Exception) {
            logging("Oblanor.kt", "Fatal error during removing all metadata function.")
            e.printStackTrace()
        }
    }

    /**
     * Removes defined metadata.
     */
    fun removeData(key: String) {
        try {
            FormMetaDataBridge.removeData(key)
        } catch (e: Exception) {
            logging("Oblanor.kt", "Fatal error during removing key metadata function for $key.")
            e.printStackTrace()
        }
    }

    /**
     * Refresh the deployment on the Oblanor SDK. Stops the current looping and starts getting the deployment again.
     */
    fun doRefresh() {
        // The old loop is cancelled before a new one starts with doRefresh true, so two loops
        // never write to getDataLooperJob at once.
        getDataLooperJob?.cancel()
        initGetDeploymentInterval(true)
        doRefresh = true
        logging("Oblanor.kt", "Refreshing...")
    }

    /**
     * Modify the deployment key and stop looping and refresh the deployment on a new deployment
     * key.
     */
    fun modifyDeploymentKey(newDeploymentKey: String) {
        // The key is updated before polling restarts, so the new loop's fetches read the new key.
        // Unlike doRefresh, the restart passes doRefresh false.
        deploymentKey.value = newDeploymentKey
        getDataLooperJob?.cancel()
        initGetDeploymentInterval()
        logging("Oblanor.kt", "Deployment key has been modified to: $newDeploymentKey")
    }

    /**
     * Listener lambda for form errors.
     */
    fun onErrorListener(error: (FormState.Error) -> Unit) {
        // Each call replaces the earlier collector with a new one on the IO scope. Only the latest
        // job is kept for cancelBackgroundJobs.
        onErrorListenerJob?.cancel()
        onErrorListenerJob = coroutineScope.launch { collectFormErrors(error) }
    }

    /**
     * Reports this activity's start to ApplicationStateMonitor after the superclass has handled
     * it.
     */
    override fun onStart() {
        super.onStart()
        ApplicationStateMonitor.getInstance().activityStarted()
    }

    /**
     * Reports the stop after the superclass call, matching onStart.
     */
    override fun onStop() {
        super.onStop()
        ApplicationStateMonitor.getInstance().activityStopped()
    }
}
