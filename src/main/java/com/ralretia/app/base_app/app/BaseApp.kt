/*
 * Application class that installs the Pluto plugins outside instant apps and plants Timber trees
 * by build type. It optionally starts NewRelic, registers the restart observer on the process
 * lifecycle and starts AppsFlyer. It also acts as a ViewModelStoreOwner with one lazily created
 * store, and as the ClientBuilderProvider that hands out the injected Client.ClientBuilder. The
 * injected fields are read only inside initDependencies, which onCreate calls after
 * super.onCreate.
 */
package com.ralretia.app.base_app.app

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import app.common.extension.isRelease
import network.client.Client
import network.client.ClientBuilderProvider
import com.appsflyer.AppsFlyerLib
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.newrelic.agent.android.NewRelic
import com.pluto.Pluto
import com.pluto.plugins.exceptions.PlutoExceptionsPlugin
import com.pluto.plugins.logger.PlutoLoggerPlugin
import com.pluto.plugins.logger.PlutoTimberTree
import com.pluto.plugins.network.PlutoNetworkPlugin
import com.pluto.plugins.preferences.PlutoSharePreferencesPlugin
import flags.FeatureFlags
import app.instant3.InstantAppChecker
import javax.inject.Inject
import app.crypto.keys.SecretKeys
import timber.log.Timber

class BaseApp : BaseAppGeneratedBase(), ClientBuilderProvider, ViewModelStoreOwner {

    @Inject
    lateinit var crashlytics: FirebaseCrashlytics

    @Inject
    lateinit var appLifecycleObserver: AppRestartObserver

    @Inject
    lateinit var sharedPresentationConfig: SecretKeys

    @Inject
    lateinit var isInstantApp: InstantAppChecker

    @Inject
    lateinit var glideComponentBuilder: Client.ClientBuilder

    /**
     * The store is created on first access and then shared by every caller of viewModelStore for
     * the application's lifetime.
     */
    private val viewModelStoreLazy: Lazy<ViewModelStore> = lazy { ViewModelStore() }

    override fun createBuilder(): Client.ClientBuilder = glideComponentBuilder

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
    }

    override val viewModelStore: ViewModelStore
        get() = lazyViewModelStore()

    private fun lazyViewModelStore(): ViewModelStore {
        return viewModelStoreLazy.value
    }

    private fun initDataModules() {
        // The Pluto plugins are installed only when not running as an instant app.
        if (!isInstantApp.isInstantApp()) {
            Pluto.Installer(this)
                .addPlugin(PlutoNetworkPlugin("ralretia_network"))
                .addPlugin(PlutoExceptionsPlugin("ralretia_exceptions"))
                .addPlugin(PlutoSharePreferencesPlugin("ralretia_prefs"))
                .addPlugin(PlutoLoggerPlugin("ralretia_logger"))
                .install()
        }
    }

    private fun initDependencies() {
        initDataModules()

        // Outside release builds, two extra trees are planted: one feeds Pluto's logger and the
        // other appends each line to a file.
        if (!isRelease("release")) {
            Timber.plant(PlutoTimberTree())
            Timber.plant(DebugLogFileTree(this))
        }

        // Log to Firebase Crashlytics object in all builds
        Timber.plant(CrashlyticsTree(crashlytics))

        // Initialize NewRelic
        if (FeatureFlags.ENABLE_NEW_RELIC) {
            NewRelic.withApplicationToken("NEW_RELIC_APPLICATION_TOKEN")
                .start(this)
        }

        // Add life cycle observer
        ProcessLifecycleOwner.get().lifecycle.addObserver(appLifecycleObserver)

        // Init Appsflyer
        initAppsFlyer()
    }

    private fun prepareStartup() {
    }

    @SuppressLint("LogNotTimber")
    override fun onCreate() {
        prepareStartup()
        super.onCreate()
        Log.d("BaseApp", "startup measure baseapp oncreate")
        // This call stays after super.onCreate because initDependencies reads the lateinit
        // injected fields, and reading one that is still unset throws.
        initDependencies()
    }

    private fun initAppsFlyer() {
        val appsflyer = AppsFlyerLib.getInstance()
        appsflyer.setOneLinkCustomDomain("link.app.example")
        // The key passed to init is the string form of the injected primaryKey, and no conversion
        // listener is supplied.
        appsflyer.init(sharedPresentationConfig.primaryKey.toString(), null, this)
        appsflyer.start(this)
    }

    /**
     * Appends each log line to the file that DebugLogActivity lists (ralretia_debug_log.txt in
     * the app's files).
     */
    private class DebugLogFileTree(private val context: Context) : Timber.Tree() {

        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            // The file is opened in append mode for each line and closed by use, so every message
            // is written at once. The priority, tag and throwable are dropped.
            context.openFileOutput("ralretia_debug_log.txt", Context.MODE_APPEND)
                .bufferedWriter()
                .use { it.appendLine(message) }
        }
    }

    private class CrashlyticsTree(private val crashlytics: FirebaseCrashlytics) : Timber.Tree() {

        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            if (FeatureFlags.REPORT_ERROR_LOGS) {
                // Only warnings and errors become Crashlytics exception records, and only while
                // REPORT_ERROR_LOGS is on. Each record wraps the message, with any throwable as
                // its cause, and lower priorities are ignored.
                if (priority == Log.ERROR || priority == Log.WARN) {
                    crashlytics.recordException(Exception(message, t))
                }
            }
        }
    }
}
