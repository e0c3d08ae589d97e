/*
 * Presents several annotation collections as one by querying each delegate in list order and
 * chaining their iterators.
 */
package app.annotations2

import org.jetbrains.kotlin.descriptors.annotations.AnnotationDescriptor
import org.jetbrains.kotlin.name.FqName

class CompositeAnnotations(private val delegates: List<Annotations>) : Annotations {
    constructor(vararg delegates: Annotations) : this(delegates.toList())

    /**
     * Also true for an empty delegate list, since all() over no elements is true.
     */
    override val isEmpty: Boolean
        get() = delegates.all { it.isEmpty }

    override fun hasAnnotation(fqName: FqName): Boolean =
        delegates.any { it.hasAnnotation(fqName) }

    /**
     * The lazy sequence stops at the first delegate that finds a match.
     */
    override fun findAnnotation(fqName: FqName): AnnotationDescriptor? =
        delegates.asSequence().mapNotNull { it.findAnnotation(fqName) }.firstOrNull()

    override fun iterator(): Iterator<AnnotationDescriptor> =
        delegates.asSequence().flatMap { it.asSequence() }.iterator()
}
