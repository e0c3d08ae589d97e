/*
 * Stand-in for the Flutter Android embedding (not served by any registry). The Flutter engine and its
 * Dart runtime are a host program: these classes only let the app code that embeds a Flutter view run.
 * No Dart code executes; members are the ones the app calls.
 */
package io.flutter.embedding.engine.systemchannels

/** Restoration data that the framework would restore; clearData drops it. */
class RestorationChannel {
    var restorationData: ByteArray? = null

    fun clearData() {
        restorationData = null
    }
}
