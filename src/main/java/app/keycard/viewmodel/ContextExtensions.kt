/*
 * Walks a Context's wrapper chain until it finds a ComponentActivity, returning null when none is
 * found.
 */
package app.keycard.viewmodel

import android.content.Context
import android.content.ContextWrapper
import androidx.activity.ComponentActivity

fun Context.findComponentActivity() : ComponentActivity? {
    return when(this) {
        is ComponentActivity -> this
        is ContextWrapper -> baseContext.findComponentActivity()
        else -> null
    }
}
