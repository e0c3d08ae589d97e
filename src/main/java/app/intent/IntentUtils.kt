package app.intent

import android.content.Context
import android.content.Intent

/**
 * starts activity if there is one which can handle the Intent
 *
 * @return true if activity was started for this Intent
 */
fun Intent.startIfResolvable(context: Context?): Boolean {
    val resolveInfo = context
        ?.packageManager
        ?.let { packageManager ->
            resolveActivity(packageManager)
        }
    // With a null context there is no resolveInfo, so nothing starts and false is returned.
    if (resolveInfo != null) {
        context?.startActivity(this)
    }

    return (resolveInfo != null)
}
