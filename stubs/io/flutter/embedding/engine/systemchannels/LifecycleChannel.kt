/*
 * Stand-in for the Flutter Android embedding (not served by any registry). The Flutter engine and its
 * Dart runtime are a host program: these classes only let the app code that embeds a Flutter view run.
 * No Dart code executes; members are the ones the app calls.
 */
package io.flutter.embedding.engine.systemchannels

/** Keeps the last app lifecycle state that would be sent to Dart. */
class LifecycleChannel {
    var state: String = "AppLifecycleState.detached"
        private set

    fun appIsResumed() { state = "AppLifecycleState.resumed" }
    fun appIsInactive() { state = "AppLifecycleState.inactive" }
    fun appIsPaused() { state = "AppLifecycleState.paused" }
    fun appIsDetached() { state = "AppLifecycleState.detached" }
}
