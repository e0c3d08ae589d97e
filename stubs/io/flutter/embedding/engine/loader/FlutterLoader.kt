/*
 * Stand-in for the Flutter Android embedding (not served by any registry). The Flutter engine and its
 * Dart runtime are a host program: these classes only let the app code that embeds a Flutter view run.
 * No Dart code executes; members are the ones the app calls.
 */
package io.flutter.embedding.engine.loader

class FlutterLoader {
    /** The compiled Dart bundle of an app lives under flutter_assets. */
    fun findAppBundlePath(): String = "flutter_assets"
}
