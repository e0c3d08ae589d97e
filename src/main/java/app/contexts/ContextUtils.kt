/*
 * Returns the Application by casting the context's application context.
 */
package app.contexts

import android.app.Application
import android.content.Context

object ContextUtils {

    @JvmStatic
    fun getApplication(context: Context): Application = context.applicationContext as Application
}
