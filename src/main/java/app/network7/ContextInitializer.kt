package app.network7

import android.content.Context

/**
 * Holds the application context for the chat's helpers that run outside a composition; the first
 * call keeps it, later calls find it set.
 */
object ContextInitializer {
    @Volatile
    var applicationContext: Context? = null
        private set

    fun initialize(context: Context) {
        if (applicationContext == null) {
            applicationContext = context.applicationContext
        }
    }
}
