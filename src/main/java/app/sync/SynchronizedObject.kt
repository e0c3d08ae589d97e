package app.sync

/**
 * Returns a new object to lock on with synchronized.
 */
fun createSynchronizedObject(): Any = Any()
