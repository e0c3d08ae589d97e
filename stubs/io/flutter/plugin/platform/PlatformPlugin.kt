/*
 * Stand-in for the Flutter Android embedding (not served by any registry). The Flutter engine and its
 * Dart runtime are a host program: these classes only let the app code that embeds a Flutter view run.
 * No Dart code executes; members are the ones the app calls.
 */
package io.flutter.plugin.platform

import android.app.Activity
import io.flutter.embedding.engine.systemchannels.PlatformChannel

class PlatformPlugin(private val activity: Activity, private val platformChannel: PlatformChannel) {
    fun updateSystemUiOverlays() {}

    fun destroy() {}
}
