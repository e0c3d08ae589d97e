/*
 * Scope collection helpers: a null-tolerant union that builds on a LinkedHashSet, and a filter
 * that copies scopes into a ScopeSet, dropping nulls and the root scope.
 */
package app.scope2

import containers.ScopeSet
import scope.Scope

fun <T> Collection<T>?.union(collection : Collection<T>) : Collection<T>? {

    // Checked before the null receiver, so null combined with an empty collection returns null.
    if(collection.isEmpty()) return this
    if(this == null) return collection

    // A LinkedHashSet receiver is extended in place, any other collection is copied first
    if(this is LinkedHashSet) {
        this.addAll(collection)
        return this
    } else {
        return LinkedHashSet(this).apply {
            addAll(collection)
        }
    }
}

fun filterActiveScopes(scopes : Iterable<Scope?>) : ScopeSet<Scope> =
    ScopeSet<Scope>().apply {
        for(item in scopes) {
            // Compared by identity, so only the Scope.ROOT instance itself is dropped.
            if(item != null && item !== Scope.ROOT) {
                add(item)
            }
        }
    }
