/*
 * Base for types that forward to a wrapped delegate, with shared handling for nullability and
 * attribute changes.
 */
package types

abstract class DelegatingType(protected override val delegate: KotlinType) : UnwrappedType() {
    override fun makeNullable(nullable: Boolean): KotlinType = withNullability(nullable)

    override fun withAttributes(newAttributes: TypeAttributes): KotlinType = replaceAttributes(
        newAttributes
    )

    /**
     * Unchanged nullability returns the same instance. Otherwise the delegate's changed copy gets
     * this type's attributes back.
     */
    override fun withNullability(newNullability: Boolean): KotlinType = if (newNullability == isMarkedNullable) {
        this
    } else {
        delegate.withNullability(newNullability).replaceAttributes(attributes)
    }

    /**
     * Compared by identity, so an equal but distinct set still wraps this type in a new
     * AttributedType instead of replacing its delegate.
     */
    override fun replaceAttributes(newAttributes: TypeAttributes): KotlinType = if (newAttributes === attributes) {
        this
    } else AttributedType(this, newAttributes)
}
