/*
 * Wraps an Annotations collection so that only annotations whose fully qualified name passes
 * fqNameFilter are visible. Every lookup, emptiness check and iteration applies the same predicate
 * before reaching the delegate. The secondary constructor fixes negated to false.
 */
package app.annotations2

import org.jetbrains.kotlin.descriptors.annotations.AnnotationDescriptor
import org.jetbrains.kotlin.descriptors.annotations.Annotations
import org.jetbrains.kotlin.name.FqName

class FilteredPackageProvider(
  private val delegate: Annotations,
  private val negated: Boolean,
  private val fqNameFilter: (FqName) -> Boolean,
) : Annotations {

  constructor(
    delegate: Annotations,
    fqNameFilter: (FqName) -> Boolean,
  ) : this(delegate, false, fqNameFilter)

  /**
   * An annotation whose fqName is null never matches, so it is hidden from both iteration and
   * isEmpty.
   */
  private fun AnnotationDescriptor.matchesFilter(): Boolean {
    @Suppress("DEPRECATION")
    return fqName?.let { fqNameFilter(it) } == true
  }

  override fun hasAnnotation(fqName: FqName): Boolean {
    return if (fqName.let(fqNameFilter) == true) delegate.hasAnnotation(fqName) else false
  }

  override fun isEmpty(): Boolean {
    val hasMatch = delegate.any { it.matchesFilter() }
    return !hasMatch
  }

  override fun iterator(): Iterator<AnnotationDescriptor> {
    // Matches are copied into a new list when iterator() is called, so the result is a snapshot of
    // the delegate at that moment.
    return delegate.filterTo(mutableListOf()) { it.matchesFilter() }.iterator()
  }

  override fun findAnnotation(fqName: FqName): AnnotationDescriptor? {
    return if (fqName.let(fqNameFilter) == true) delegate.findAnnotation(fqName) else null
  }
}
