/*
 * Wraps a Lock, a ReentrantLock by default, and implements Lockable by forwarding lock and unlock
 * to it.
 */
package app.concurrent

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

open class DelegatingLock(protected val lock: Lock = ReentrantLock()):Lockable{
    override fun lock() = lock.lock()
    override fun unlock() = lock.unlock()
}
