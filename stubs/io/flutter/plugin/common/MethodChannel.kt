/*
 * Stand-in for the Flutter Android embedding (not served by any registry). The Flutter engine and its
 * Dart runtime are a host program: these classes only let the app code that embeds a Flutter view run.
 * No Dart code executes; members are the ones the app calls.
 */
package io.flutter.plugin.common

class MethodChannel(val messenger: BinaryMessenger, val name: String) {

    interface Result {
        fun success(result: Any?)
        fun error(code: String, message: String?, details: Any?)
        fun notImplemented()
    }

    fun interface MethodCallHandler {
        fun onMethodCall(call: MethodCall, result: Result)
    }

    private var handler: MethodCallHandler? = null

    fun setMethodCallHandler(handler: MethodCallHandler?) {
        this.handler = handler
        if (handler == null) handled.remove(this) else handled.add(this)
    }

    /** Without a Dart runtime no method handler exists on the other side: each call is printed and answered so. */
    fun invokeMethod(method: String, arguments: Any?, callback: Result?) {
        println("flutter: $name <- $method ${arguments.toString().take(120)}")
        callback?.notImplemented()
    }

    companion object {
        private val handled = mutableSetOf<MethodChannel>()

        /**
         * The Dart side (the host program) calls [method] on the channels that the app handles; what
         * the app answers is printed.
         */
        @JvmStatic
        fun callFromDart(method: String, arguments: Any?) = handled.toList().forEach { channel ->
            channel.handler?.onMethodCall(MethodCall(method, arguments), object : Result {
                override fun success(result: Any?) = println("flutter: ${channel.name} -> $method answered $result")
                override fun error(code: String, message: String?, details: Any?) = println("flutter: ${channel.name} -> $method failed $code $message")
                override fun notImplemented() = println("flutter: ${channel.name} -> $method not implemented")
            })
        }
    }
}
