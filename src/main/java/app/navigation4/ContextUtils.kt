/*
 * Finds the ComponentActivity behind a Context by unwrapping ContextWrapper layers, or returns
 * null if there is none.
 */
package app.navigation4

import android.content.Context
import android.content.ContextWrapper
import androidx.activity.ComponentActivity

fun Context.findComponentActivity(): ComponentActivity? {
        // Each wrapper defers to its baseContext until an activity or a non-wrapper context ends
        // the recursion.
        return when (this) {
            is ComponentActivity -> this
            is ContextWrapper -> baseContext.findComponentActivity()
            else -> null
        }
    }
