package app.reflect.util

import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.lang.reflect.Type
import kotlin.reflect.KFunction
import kotlin.reflect.KMutableProperty
import kotlin.reflect.KProperty
import kotlin.reflect.KType
import kotlin.reflect.javaType as stdlibJavaType
import reflect.KCallableSupport
import reflect.KTypeImpl

/**
 * Returns a **constructor** of the current function, or `null` if this function is not a constructor.
 */
public val <T> KFunction<T>.javaConstructor: Constructor<T>?
    get() = KCallableSupport.callableImpl(this)?.caller?.member as? Constructor<T>

/**
 * Returns a [Field] instance corresponding to the backing field of this property,
 * or `null` if there is none.
 */
public val KProperty<*>.javaField: Field?
    get() = KCallableSupport.fieldImpl(this)?.javaField

/**
 * Returns a [Method] instance corresponding to the getter of this property, or `null` if there is none.
 */
public val KProperty<*>.javaGetter: Method?
    get() = getter.javaMethod

/**
 * Returns a [Method] instance corresponding to the setter of this property, or `null` if there is none.
 */
public val KMutableProperty<*>.javaSetter: Method?
    get() = setter.javaMethod

/**
 * Returns a [Method] instance corresponding to this function,
 * or `null` if this function is not backed by a method (for example, a constructor).
 */
public val KFunction<*>.javaMethod: Method?
    get() = KCallableSupport.callableImpl(this)?.caller?.member as? Method

/**
 * Returns the Java [Type] of this type; if the reflection implementation has none,
 * it is computed from the type itself.
 */
@OptIn(ExperimentalStdlibApi::class)
public val KType.javaType: Type
    get() = (this as KTypeImpl).javaType ?: this.stdlibJavaType
