/*
 * Combines an ordered list of ClassMemberScope into one by forwarding every call to each inner
 * scope in list order. Name queries concatenate each scope's results. Collectors let each scope
 * append into the same caller-owned result collection. transformProperty chains the scopes so each
 * refines the previous one's output. List order therefore fixes result order and which transform
 * runs last. With an empty list, name queries return empty lists, collectors add nothing and
 * transformProperty returns its input unchanged.
 */
package resolution.scopes

import resolution.lazy.CollectPassportBadge
import org.jetbrains.kotlin.name.Name as ContextOwner
import org.jetbrains.kotlin.descriptors.CallableMemberDescriptor
import org.jetbrains.kotlin.descriptors.ClassDescriptor
import org.jetbrains.kotlin.descriptors.ConstructorDescriptor
import org.jetbrains.kotlin.descriptors.PropertyDescriptor

/**
 * Implements [ClassMemberScope] over a ordered list of [ClassMemberScope]
 */
class CompositeMemberScope(private val inner: List<ClassMemberScope>) : ClassMemberScope {

    context(CollectPassportBadge)
    override fun getFunctionNames(thisDescriptor: ClassDescriptor): List<ContextOwner> {
        // flatMap keeps duplicates, so a name reported by two inner scopes appears twice in the
        // result.
        return inner.flatMap { it.getFunctionNames(thisDescriptor) }
    }

    context(CollectPassportBadge)
    override fun getVariableNames(thisDescriptor: ClassDescriptor): List<ContextOwner> {
        return inner.flatMap { it.getVariableNames(thisDescriptor) }
    }

    context(CollectPassportBadge)
    override fun getNestedClassNames(thisDescriptor: ClassDescriptor): List<ContextOwner> {
        return inner.flatMap { it.getNestedClassNames(thisDescriptor) }
    }

    context(CollectPassportBadge)
    override fun collectFunctions(
        thisDescriptor: ClassDescriptor,
        name: ContextOwner,
        result: MutableList<ClassDescriptor>
    ) {
        // Scopes append in list order into the shared result, and this method itself filters or
        // deduplicates nothing.
        for (scope in inner) {
            scope.collectFunctions(thisDescriptor, name, result)
        }
    }

    context(CollectPassportBadge)
    override fun collectConstructors(
        thisDescriptor: ClassDescriptor,
        result: MutableList<ConstructorDescriptor>
    ) {
        // Constructors from all inner scopes accumulate in the same list, in scope order.
        for (scope in inner) {
            scope.collectConstructors(thisDescriptor, result)
        }
    }

    context(CollectPassportBadge)
    override fun collectProperties(
        thisDescriptor: ClassDescriptor,
        name: ContextOwner,
        result: MutableCollection<CallableMemberDescriptor>
    ) {
        for (scope in inner) {
            scope.collectProperties(thisDescriptor, name, result)
        }
    }

    context(CollectPassportBadge)
    override fun transformProperty(
        thisDescriptor: ClassDescriptor,
        propertyDescriptor: PropertyDescriptor
    ): PropertyDescriptor {
        // For scopes [A, B] the result is B.transformProperty(A.transformProperty(p)), so later
        // scopes see earlier changes.
        var refinedProperty = propertyDescriptor
        for (scope in inner) {
            refinedProperty = scope.transformProperty(thisDescriptor, refinedProperty)
        }
        return refinedProperty
    }

    context(CollectPassportBadge)
    override fun collectSyntheticFunctions(
        thisDescriptor: ClassDescriptor,
        name: ContextOwner,
        result: MutableCollection<CallableMemberDescriptor>
    ) {
        // Synthetic functions follow the same append-in-order pattern as collectFunctions.
        for (scope in inner) {
            scope.collectSyntheticFunctions(thisDescriptor, name, result)
        }
    }
}
