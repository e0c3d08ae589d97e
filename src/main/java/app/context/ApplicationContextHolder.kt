/*
 * Keeps the application context behind a weak reference so code anywhere can reach it once init
 * has been called.
 */
package app.context

import android.content.Context
import java.lang.ref.WeakReference

/**
 * Once initialized, allows access to the application context from anywhere.
 */
internal object ApplicationContextHolder {

    private var initialized = false

    private lateinit var applicationContextReference: WeakReference<Context>

    fun getApplicationContext(): Context = applicationContextReference.get()!!

    fun init(applicationContext: Context) {
        // Only the first call stores a context; every later call is ignored, even if it passes a
        // different context.
        if (initialized) return
        initialized = true

        applicationContextReference = WeakReference(applicationContext.applicationContext)
    }
}
