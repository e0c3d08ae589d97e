package sealedclasses

import org.jetbrains.kotlin.descriptors.ClassDescriptor
import org.jetbrains.kotlin.descriptors.Modality
import org.jetbrains.kotlin.descriptors.PackageFragmentDescriptor
import org.jetbrains.kotlin.descriptors.TypeAliasDescriptor
import org.jetbrains.kotlin.resolve.descriptorUtil.fqNameSafe
import org.jetbrains.kotlin.resolve.descriptorUtil.parentsWithSelf
import org.jetbrains.kotlin.incremental.components.NoLookupLocation
import org.jetbrains.kotlin.resolve.scopes.DescriptorKindFilter
import org.jetbrains.kotlin.resolve.scopes.MemberScope

object SealedSubclasses : SealedClassInheritorsProvider() {

    /**
     * Returns the subclasses of [sealedClass], sorted by fully qualified name, found in the scope of its
     * package (the enclosing package when [deep], otherwise its containing declaration if that is a package)
     * and among its inner classes. Returns an empty collection for a class that is not sealed.
     */
    override fun getSealedSubclasses(sealedClass: ClassDescriptor, deep: Boolean): Collection<ClassDescriptor> {
        // A non-sealed class yields an empty list without scanning any scope.
        if (sealedClass.modality != Modality.SEALED) return emptyList()
        // A set keeps a class found through both the package and the inner-class scope only once.
        val result = LinkedHashSet<ClassDescriptor>()
        // Deep search uses the nearest package ancestor; otherwise only a class declared directly
        // in a package gets its package scanned.
        val owner = if (deep) {
            sealedClass.parentsWithSelf.firstOrNull { it is PackageFragmentDescriptor }
        } else {
            sealedClass.containingDeclaration
        }
        if (owner is PackageFragmentDescriptor) {
            collectSealedSubclasses(sealedClass, result, owner.getMemberScope(), deep)
        }
        // Inner classes are always searched recursively, whatever deep is.
        collectSealedSubclasses(sealedClass, result, sealedClass.unsubstitutedInnerClassesScope, true)
        // Sorting by fully qualified name makes the order independent of scope traversal.
        return result.sortedWith(SealedSubclassComparator())
    }

    private fun collectSealedSubclasses(
        descriptor: ClassDescriptor,
        result: LinkedHashSet<ClassDescriptor>,
        scope: MemberScope,
        deep: Boolean
    ) {
        for (subclassCandidate in scope.getContributedDescriptors(kindFilter = DescriptorKindFilter.CLASSIFIERS)) {
            if (subclassCandidate !is ClassDescriptor) continue
            val subclass = if (subclassCandidate.isExpect) {
                // An expected class is replaced by the classifier actually found under its name
                when (val actualClassifier = scope.getContributedClassifier(
                    subclassCandidate.name,
                    NoLookupLocation.WHEN_GET_ALL_DESCRIPTORS
                )) {
                    is ClassDescriptor -> actualClassifier
                    is TypeAliasDescriptor -> actualClassifier.classDescriptor
                    else -> null
                }
            } else {
                subclassCandidate
            }
            if (subclass == null) continue
            if (subclass.isSubclass(descriptor)) {
                result.add(subclass)
            }
            // Recursion enters every candidate, not only matches, so a subclass nested in an
            // unrelated class is still found.
            if (deep) {
                collectSealedSubclasses(
                    descriptor, result, subclass.unsubstitutedInnerClassesScope, deep
                )
            }
        }
    }
}

private class SealedSubclassComparator : Comparator<ClassDescriptor> {
    override fun compare(o1: ClassDescriptor, o2: ClassDescriptor): Int {
        return compareValues(o1.fqNameSafe.asString(), o2.fqNameSafe.asString())
    }
}
