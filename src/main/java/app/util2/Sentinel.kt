/*
 * Holds one shared marker object meant for identity comparison, and a property that throws
 * UnsupportedOperationException on every read.
 */
package app.util2

object Sentinel {
    val sentinel = Any()
    val unsupported: Nothing get() = throw UnsupportedOperationException()
}
