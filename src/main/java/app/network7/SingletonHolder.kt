/*
 * Lazily creates one T from an argument and caches it, using double-checked locking. getInstance
 * rebuilds the cached value when it is called with a different argument; clear drops it and
 * restores the creator.
 */
package app.network7

open class SingletonHolder<T, in A>(creator: (A) -> T) {
    private var initialCreator: (A) -> T = creator

    private var creator: ((A) -> T)? = creator

    @Volatile
    private var instance: T? = null

    @Volatile
    private var argument: A? = null

    fun clear(): SingletonHolder<T, A> {
        instance = null
        creator = initialCreator
        return this
    }

    fun getInstance(arg: A): T {
        // For example, after building from A, calling getInstance with B clears the cache and
        // builds a new instance from B.
        if (argument != null && argument != arg) {
            clear()
        }
        return getOrCreate(arg)
    }

    fun getOrCreate(arg: A): T {
        val i = instance
        if (i != null) {
            return i
        }

        // Reads instance again under the lock, so two threads racing past the first check create
        // only one instance.
        return synchronized(this) {
            val i2 = instance
            if (i2 != null) {
                i2
            } else {
                val created = creator!!(arg)
                instance = created
                argument = arg
                creator = null
                created
            }
        }
    }
}
