/*
 * Stand-in for the Flutter Android embedding (not served by any registry). The Flutter engine and its
 * Dart runtime are a host program: these classes only let the app code that embeds a Flutter view run.
 * No Dart code executes; members are the ones the app calls.
 */
package io.flutter.embedding.engine.dart

import io.flutter.plugin.common.BinaryMessenger

class DartExecutor : BinaryMessenger {

    class DartEntrypoint(val pathToBundle: String, val dartEntrypointFunctionName: String)

    var isExecutingDart: Boolean = false
        private set

    val binaryMessenger: BinaryMessenger get() = this

    fun executeDartEntrypoint(entrypoint: DartEntrypoint) {
        isExecutingDart = true
    }
}
