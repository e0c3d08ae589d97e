/*
 * Stand-in for the Flutter Android embedding (not served by any registry). The Flutter engine and its
 * Dart runtime are a host program: these classes only let the app code that embeds a Flutter view run.
 * No Dart code executes; members are the ones the app calls.
 */
package io.flutter.embedding.engine.plugins.activity

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Lifecycle
import io.flutter.embedding.android.ExclusiveAppComponent

/** Holds the one activity that the engine is attached to; a new attach detaches the previous one. */
class ActivityControlSurface {
    private var attached: ExclusiveAppComponent<Activity>? = null

    fun attachToActivity(component: ExclusiveAppComponent<Activity>, lifecycle: Lifecycle) {
        attached?.takeIf { it !== component }?.detachFromFlutterEngine()
        attached = component
    }

    fun detachFromActivity() {
        attached = null
    }

    fun onUserLeaveHint() {}

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean = false

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray): Boolean = false
}
