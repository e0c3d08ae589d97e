package com.ralretia.app.dashboard_feature.main

import android.accounts.Account
import android.accounts.AccountManager
import android.accounts.AccountManagerCallback
import android.accounts.AccountManagerFuture
import android.os.Handler
import android.os.Looper
import java.lang.reflect.Method
import java.util.concurrent.TimeUnit
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAccountManager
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
        forgetMlKitContext(sandbox)
        // A frame that an earlier test's activity posted from another thread after that test's reset would run in this
        // test's setup, before its application exists: the loopers start empty, once the earlier test's calls still in
        // flight (answered by the backend in milliseconds) have had a moment to post their work.
        Thread.sleep(300)
        sandbox.robolectricClassLoader.loadClass("org.robolectric.shadows.ShadowPausedLooper").getMethod("resetLoopers").invoke(null)
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }

    override fun finallyAfterTest(method: FrameworkMethod) {
        installContentProviders(false)
        super.finallyAfterTest(method)
    }

    /**
     * ML Kit's init provider sets up its context once per process and refuses a second time; here
     * the app starts once per test in one sandbox, so the context of the last start is forgotten.
     */
    private fun forgetMlKitContext(sandbox: Sandbox) {
        val type = sandbox.robolectricClassLoader.loadClass("com.google.mlkit.common.sdkinternal.MlKitContext")
        type.declaredFields.single { java.lang.reflect.Modifier.isStatic(it.modifiers) && it.type == type }
            .apply { isAccessible = true }.set(null, null)
    }

    private fun installContentProviders(install: Boolean) {
        val env = environment ?: return
        env.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(env, install)
    }
}

/**
 * The device's account service (a host) with the rename that Robolectric's shadow lacks: the app
 * renames its anonymous account when the user signs in. The renamed account starts without the old
 * one's data; the sign-in writes its own.
 */
@Implements(AccountManager::class)
class ShadowRenamingAccountManager : ShadowAccountManager() {
    @Implementation
    protected fun renameAccount(account: Account, newName: String, callback: AccountManagerCallback<Account>?, handler: Handler?): AccountManagerFuture<Account> {
        val renamed = Account(newName, account.type)
        removeAccountExplicitly(account)
        addAccountExplicitly(renamed, null, null)
        val future = object : AccountManagerFuture<Account> {
            override fun cancel(mayInterruptIfRunning: Boolean) = false
            override fun isCancelled() = false
            override fun isDone() = true
            override fun getResult() = renamed
            override fun getResult(timeout: Long, unit: TimeUnit?) = renamed
        }
        (handler ?: Handler(Looper.getMainLooper())).post { callback?.run(future) }
        return future
    }
}
