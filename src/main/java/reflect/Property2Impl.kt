/*
 * Implements a property reference that takes two receivers, mirroring the one-receiver version.
 * The getter is created lazily and shared by get, invoke and caller. Getter.invoke forwards both
 * receivers to the property's get, which passes them on to getter.call.
 */
package reflect

import org.jetbrains.kotlin.descriptors.PropertyDescriptor
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KProperty2

internal open class Property2Impl<D, E, V> : PropertyImpl<V>, KProperty2<D, E, V> {
    class Getter<D, E, V>(
        override val property: Property2Impl<D, E, V>
    ) : PropertyImpl.Getter<V>(), KProperty2.Getter<D, E, V> {
        override fun invoke(receiver1: D, receiver2: E): V = property.get(receiver1, receiver2)
    }

    private val getterDelegate = lazy(LazyThreadSafetyMode.PUBLICATION) { Getter(this) }
    private val javaMember = lazy(LazyThreadSafetyMode.PUBLICATION) {
        computeJavaMember()
    }

    /**
     * CallableReference.NO_RECEIVER is passed, so a reference built this way has no bound
     * receiver, and both receivers come at call time.
     */
    constructor(container: DeclarationContainer, name: String, signature: String) : super(container, name, signature, CallableReference.NO_RECEIVER)

    constructor(container: DeclarationContainer, descriptor: PropertyDescriptor) : super(container, descriptor)

    override val caller: PropertyImpl.Getter<V>
        get() = getter

    override val getter: Getter<D, E, V>
        get() = getterDelegate.value

    override operator fun invoke(receiver1: D, receiver2: E): V = get(receiver1, receiver2)

    /**
     * Receiver order is kept as given: receiver1 goes first and receiver2 second.
     */
    override fun get(receiver1: D, receiver2: E): V = getter.call(receiver1, receiver2)
}
