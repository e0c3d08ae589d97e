package app.reflect.util

import org.jetbrains.kotlin.descriptors.ClassDescriptor
import org.jetbrains.kotlin.descriptors.ClassKind
import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import reflect.KTypeImpl
import reflect.KotlinReflectionInternalError

/**
 * Returns the [KClass] that is the JVM erasure of this classifier.
 *
 * @throws KotlinReflectionInternalError if the classifier is not a class or a type parameter
 * @see KType.jvmErasure
 */
public val KClassifier.jvmErasure: KClass<*>
    get() {
        // A class is its own erasure.
        if (this is KClass<*>) return this
        // Only classes and type parameters can be erased; any other classifier throws.
        if (this !is KTypeParameter) throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $this")

        // A type parameter is erased to its first upper bound that is a class (not an interface
        // or an annotation class), otherwise to its first upper bound, otherwise to Any.
        @Suppress("UNCHECKED_CAST")
        val bounds = upperBounds as List<KTypeImpl>
        // For T : Comparable<T>, Number, the result is Number, because Comparable is an interface
        // and is skipped.
        val firstBound =
            bounds.firstOrNull {
                val descriptor = it.type.constructor.declarationDescriptor as? ClassDescriptor
                descriptor != null && descriptor.kind != ClassKind.INTERFACE && descriptor.kind != ClassKind.ANNOTATION_CLASS
            }

        // A bound that is itself a type parameter is erased recursively, so T : U gives U's
        // erasure. With no bounds at all, the result is Any.
        return (firstBound ?: bounds.firstOrNull())?.jvmErasure
            ?: Any::class
    }

/**
 * Returns the [KClass] that is the JVM erasure of this type's classifier.
 *
 * @throws KotlinReflectionInternalError if the type has no classifier
 * @see KClassifier.jvmErasure
 */
public val KType.jvmErasure: KClass<*>
    get() =
        classifier?.jvmErasure
            ?: throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $this")
