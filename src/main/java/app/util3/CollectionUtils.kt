package app.util3

import org.jetbrains.kotlin.resolve.scopes.MemberScope as Scope
import org.jetbrains.kotlin.utils.SmartList as ScopeSet

operator fun <T> Collection<T>?.plus(collection: Collection<T>): Collection<T>? {
    // An empty argument returns the receiver unchanged, so null plus empty stays null.
    if (collection.isEmpty()) return this
    // Returns the argument itself, not a copy.
    if (this == null) return collection

    // a LinkedHashSet receiver is extended in place, any other collection is copied into a new set
    val result = if (this is kotlin.collections.LinkedHashSet<*>) {
        (this as kotlin.collections.LinkedHashSet<T>).addAll(collection)
        this
    } else {
        val set = kotlin.collections.LinkedHashSet(this)
        set.addAll(collection)
        set
    }

    return result
}

fun filterSpecifiedScopes(scopes: Iterable<Scope?>): ScopeSet<Scope> {
    val result = ScopeSet<Scope>()
    for (elem in scopes) {
        if (elem == null)
            continue
        // no null scopes and filter out also unspecified scopes
        if (elem !== Scope.Empty)
            result.add(elem)
    }

    return result
}
