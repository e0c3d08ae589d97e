/*
 * Wraps a fixed list as an annotation collection. Name lookup comes from the interface's linear
 * scan, and it prints as the list.
 */
package app.annotations2

import org.jetbrains.kotlin.descriptors.annotations.AnnotationDescriptor

class ListAnnotations(private val annotations: List<AnnotationDescriptor>) : Annotations {
    override val isEmpty: Boolean get() = annotations.isEmpty()

    override fun iterator(): Iterator<AnnotationDescriptor> = annotations.iterator()

    override fun toString(): String = annotations.toString()
}
