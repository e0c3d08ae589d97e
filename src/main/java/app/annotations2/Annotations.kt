/*
 * Holds annotation descriptors that can be iterated and looked up by fully qualified name. It has
 * one shared empty instance, and the factory returns that instance for an empty list and a
 * list-backed collection otherwise.
 */
package app.annotations2

import org.jetbrains.kotlin.descriptors.annotations.AnnotationDescriptor
import org.jetbrains.kotlin.name.FqName

interface Annotations : Iterable<AnnotationDescriptor> {
    val isEmpty: Boolean

    /**
     * Scans in iteration order, so when several annotations share a name the first one is
     * returned.
     */
    fun findAnnotation(fqName: FqName): AnnotationDescriptor? =
        firstOrNull { it.fqName == fqName }

    fun hasAnnotation(fqName: FqName): Boolean =
        findAnnotation(fqName) != null

    companion object {
        val EMPTY: Annotations = object : Annotations {
            override val isEmpty: Boolean get() = true

            override fun iterator(): Iterator<AnnotationDescriptor> =
                emptyList<AnnotationDescriptor>().iterator()

            override fun findAnnotation(fqName: FqName): AnnotationDescriptor? = null

            override fun toString() = "EMPTY"
        }

        fun create(annotations: List<AnnotationDescriptor>): Annotations =
            if (annotations.isEmpty()) EMPTY else ListAnnotations(annotations)
    }
}
