/*
 * Stand-in for the Flutter Android embedding (not served by any registry). The Flutter engine and its
 * Dart runtime are a host program: these classes only let the app code that embeds a Flutter view run.
 * No Dart code executes; members are the ones the app calls.
 */
package io.flutter.embedding.android

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import io.flutter.embedding.engine.FlutterEngine

/** An empty view that remembers the engine it shows. */
class FlutterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var attachedFlutterEngine: FlutterEngine? = null
        private set

    fun attachToFlutterEngine(engine: FlutterEngine) {
        attachedFlutterEngine = engine
    }

    fun detachFromFlutterEngine() {
        attachedFlutterEngine = null
    }
}
