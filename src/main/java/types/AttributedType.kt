/*
 * Pairs a wrapped type with an explicit attribute set that overrides the delegate's own
 * attributes.
 */
package types

class AttributedType(
    delegate: KotlinType,
    override val attributes: TypeAttributes
) : DelegatingType(delegate) {
    override fun replaceDelegate(delegate: KotlinType) = AttributedType(delegate, attributes)
}
