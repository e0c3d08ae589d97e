/*
 * Gives each class an integer id keyed by its qualified name and wraps a class and its id in a
 * HotelOutletInfo entry. Subclasses decide in getOrPutId how the map is consulted.
 */
package app.types.check

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlin.reflect.KClass

abstract class TypeIdRegistry<K : Any, V> {

    private val idPerType = ConcurrentHashMap<String, Int>()
    private val idCounter = AtomicInteger(0)
    abstract fun ConcurrentHashMap<String, Int>.getOrPutId(key: String, compute: (String) -> Int): Int

    fun <T : V, KK : K> createEntry(kClass: KClass<KK>): HotelOutletInfo<K, V, T> = HotelOutletInfo(kClass, idFor(kClass))
    /**
     * The !! throws for classes without a qualified name, such as anonymous ones. The counter
     * advances only when getOrPutId calls compute.
     */
    fun <T : K> idFor(kClass: KClass<T>) = idPerType.getOrPutId(kClass.qualifiedName!!) { idCounter.getAndIncrement() }

    protected val allIds: Collection<Int> get() = idPerType.values
}
