/*
 * Implements a property reference that takes one receiver, with reads going through a getter
 * object built on first use. get, invoke and caller all use that one Getter instance, and get
 * delegates to getter.call. Getter.invoke calls back into the property's get, so either entry
 * point ends in the same call.
 */
package reflect

import org.jetbrains.kotlin.descriptors.PropertyDescriptor
import kotlin.reflect.KProperty1

internal open class Property1Impl<T, V> : PropertyImpl<V>, KProperty1<T, V> {
    class Getter<T, V>(
        override val property: Property1Impl<T, V>
    ) : PropertyImpl.Getter<V>(), KProperty1.Getter<T, V> {
        override fun invoke(receiver: T): V = property.get(receiver)
    }

    /**
     * Under PUBLICATION mode, concurrent first reads may each construct a Getter, but only one
     * becomes the stored value.
     */
    private val getterDelegate = lazy(LazyThreadSafetyMode.PUBLICATION) { Getter(this) }
    private val javaMember = lazy(LazyThreadSafetyMode.PUBLICATION) {
        computeJavaMember()
    }

    constructor(container: DeclarationContainer, name: String, signature: String, boundReceiver: Any?) : super(container, name, signature, boundReceiver)

    constructor(container: DeclarationContainer, descriptor: PropertyDescriptor) : super(container, descriptor)

    override val caller: PropertyImpl.Getter<V>
        get() = getter

    override val getter: Getter<T, V>
        get() = getterDelegate.value

    /**
     * The receiver is handed to the getter's call, which is inherited from PropertyImpl.Getter.
     */
    override operator fun get(receiver: T): V = getter.call(receiver)

    override operator fun invoke(receiver: T): V = get(receiver)
}
