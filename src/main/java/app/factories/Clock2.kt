package app.factories

/**
 * The system wall clock in milliseconds since the Unix epoch; callers read it as currentTimeMillis()
 * or now(), which give the same value.
 */
class Clock2 {
    fun currentTimeMillis(): Long = System.currentTimeMillis()

    fun now(): Long = currentTimeMillis()
}
