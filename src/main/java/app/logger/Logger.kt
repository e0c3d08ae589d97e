/*
 * Routes the app's logging through one static entry point: the private constructor leaves the
 * companion Default as the only Logger, and its @JvmStatic methods let Java call Logger.e(...) as
 * if it were static. Each method is a thin forward to Timber.log with a fixed priority, so the
 * many names differ only in priority and in which of message, arguments and throwable they accept.
 */
package app.logger

import android.util.Log
import timber.log.Timber

/**
 * The app's static logger. Every call goes to the trees planted in Timber at start (debug and
 * crash-reporting trees), at the priority that its name gives: log/d/debug/logMessage debug,
 * i/info info, v verbose, warn/logWarning warning, and the rest error.
 */
class Logger private constructor() {

    companion object Default {
        /** The same logger, as the callers that hold it under these names reach it. */
        val appLogger: Default get() = Default
        /**
         * Without the JvmName, both AppLogger and appLogger would compile to a getter named
         * getAppLogger, and the two JVM signatures would clash.
         */
        @get:JvmName("getAppLoggerInstance") val AppLogger: Default get() = Default
        val logger: Default get() = Default
        val errorLogger: Default get() = Default

        /**
         * The spread operator passes args on as separate format arguments; without it, Timber
         * would receive the whole array as a single argument.
         */
        @JvmStatic fun log(message: String?, vararg args: Any?) = Timber.log(Log.DEBUG, message, *args)
        @JvmStatic fun log(throwable: Throwable?) = Timber.log(Log.DEBUG, throwable)
        @JvmStatic fun d(message: String?, vararg args: Any?) = Timber.log(Log.DEBUG, message, *args)
        @JvmStatic fun d(throwable: Throwable?) = Timber.log(Log.DEBUG, throwable)
        @JvmStatic fun debug(message: String?, vararg args: Any?) = Timber.log(Log.DEBUG, message, *args)
        @JvmStatic fun debug(throwable: Throwable?) = Timber.log(Log.DEBUG, throwable)
        @JvmStatic fun logMessage(message: String?, vararg args: Any?) = Timber.log(Log.DEBUG, message, *args)

        /**
         * Info, verbose and warning levels only take a message; only the debug and error names
         * have throwable forms.
         */
        @JvmStatic fun i(message: String?, vararg args: Any?) = Timber.log(Log.INFO, message, *args)
        @JvmStatic fun info(message: String?, vararg args: Any?) = Timber.log(Log.INFO, message, *args)
        @JvmStatic fun v(message: String?, vararg args: Any?) = Timber.log(Log.VERBOSE, message, *args)

        @JvmStatic fun warn(message: String?, vararg args: Any?) = Timber.log(Log.WARN, message, *args)
        @JvmStatic fun logWarning(message: String?, vararg args: Any?) = Timber.log(Log.WARN, message, *args)

        @JvmStatic fun e(message: String?, vararg args: Any?) = Timber.log(Log.ERROR, message, *args)
        @JvmStatic fun e(throwable: Throwable?) = Timber.log(Log.ERROR, throwable)
        @JvmStatic fun e(throwable: Throwable?, message: String?, vararg args: Any?) =
            Timber.log(Log.ERROR, throwable, message, *args)
        @JvmStatic fun error(message: String?, vararg args: Any?) = Timber.log(Log.ERROR, message, *args)
        /**
         * Takes the message first but hands the throwable to Timber first, and passes no format
         * arguments; errorWithCause and logThrowable do the same.
         */
        @JvmStatic fun error(message: String?, throwable: Throwable?) = Timber.log(Log.ERROR, throwable, message)
        @JvmStatic fun error(throwable: Throwable?) = Timber.log(Log.ERROR, throwable)
        @JvmStatic fun error(throwable: Throwable?, message: String?, vararg args: Any?) =
            Timber.log(Log.ERROR, throwable, message, *args)
        @JvmStatic fun logError(message: String?, vararg args: Any?) = Timber.log(Log.ERROR, message, *args)
        @JvmStatic fun logError(throwable: Throwable?) = Timber.log(Log.ERROR, throwable)
        @JvmStatic fun logError(throwable: Throwable?, message: String?, vararg args: Any?) =
            Timber.log(Log.ERROR, throwable, message, *args)
        @JvmStatic fun errorWithCause(throwable: Throwable?, message: String?) = Timber.log(Log.ERROR, throwable, message)
        /**
         * exception and logException behave the same as error(throwable): they log at Log.ERROR
         * with no message.
         */
        @JvmStatic fun exception(throwable: Throwable?) = Timber.log(Log.ERROR, throwable)
        @JvmStatic fun logException(throwable: Throwable?) = Timber.log(Log.ERROR, throwable)
        @JvmStatic fun logThrowable(throwable: Throwable?, message: String?) = Timber.log(Log.ERROR, throwable, message)
    }
}
