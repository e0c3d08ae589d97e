package app.descriptors

import app.declarations.ContainingClass
import app.declarations.GetReservation
import app.elements.DeclarationNode
import app.kinds.DescriptorKind
import app.traversal.parents

/**
 * Walks from the declaration's element up through its parents (itself included),
 * skipping nodes of kind [DescriptorKind.IGNORED], and returns the first [ContainingClass].
 */
fun findContainingClass(declaration: GetReservation): ContainingClass? =
    declaration.element!!.parents(includeSelf = true)
        .filter(ClassifierFilter)
        .filterIsInstance<ContainingClass>()
        .firstOrNull()

/**
 * Assumes every visited node has a descriptor; a null descriptor throws. IGNORED nodes are
 * skipped, but the walk still goes on to their parents.
 */
private object ClassifierFilter : (DeclarationNode) -> Boolean {
    override fun invoke(element: DeclarationNode): Boolean {
        return element.getDescriptor()!!.getKind() != DescriptorKind.IGNORED
    }
}
