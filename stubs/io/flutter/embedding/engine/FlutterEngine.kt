/*
 * Stand-in for the Flutter Android embedding (not served by any registry). The Flutter engine and its
 * Dart runtime are a host program: these classes only let the app code that embeds a Flutter view run.
 * No Dart code executes; members are the ones the app calls.
 */
package io.flutter.embedding.engine

import android.content.Context
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.embedding.engine.plugins.activity.ActivityControlSurface
import io.flutter.embedding.engine.systemchannels.LifecycleChannel
import io.flutter.embedding.engine.systemchannels.PlatformChannel
import io.flutter.embedding.engine.systemchannels.RestorationChannel

class FlutterEngine(val context: Context) {
    val dartExecutor = DartExecutor()
    val activityControlSurface = ActivityControlSurface()
    val lifecycleChannel = LifecycleChannel()
    val platformChannel = PlatformChannel()
    val restorationChannel = RestorationChannel()
}
