package app.base

import android.content.Intent

/**
 * Activity events that an activity hands on to the fragment that registered itself through
 * [ActivityFragmentListener.addCallbacks].
 */
interface ActivityCallbacks {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray)
    fun onTrimMemory(level: Int)

    /** Returns true when the fragment consumed the back press. */
    fun onBackPressed(): Boolean

    /** Called when the user leaves the activity (onUserLeaveHint). */
    fun onReady()
}
