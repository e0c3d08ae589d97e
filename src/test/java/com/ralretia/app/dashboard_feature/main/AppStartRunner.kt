package com.ralretia.app.dashboard_feature.main

import java.lang.reflect.Method
import org.junit.runners.model.FrameworkMethod
import backend.BackendRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox

/**
 * Starts the app as a device does: the manifest's content providers (Firebase, androidx.startup)
 * are installed before BaseApp.onCreate. Robolectric can do so but does not by default; the
 * setting is put back after each test, as the sandbox is shared with the other test classes. The
 * stand-in backend serves the app's calls.
 */
class AppStartRunner(testClass: Class<*>) : BackendRunner(testClass) {

    private var environment: Any? = null

    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        environment = (sandbox as AndroidSandbox).testEnvironment
        // Crashlytics passes an app crash on to this handler (else it ends the JVM, as Android ends the app).
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            System.err.println("The app crashed on ${thread.name}:")
            error.printStackTrace()
        }
        installContentProviders(true)
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }

    override fun finallyAfterTest(method: FrameworkMethod) {
        installContentProviders(false)
        super.finallyAfterTest(method)
    }

    private fun installContentProviders(install: Boolean) {
        val env = environment ?: return
        env.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(env, install)
    }
}
