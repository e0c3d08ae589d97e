package app.cache2

import androidx.compose.runtime.staticCompositionLocalOf
import com.ralretia.app.torbero.presentation.ui.torbero.order.steps.drinks.DrinksNavigatorHolder

/**
 * Exposes the key only; providers and readers must use this same instance.
 */
object CachedSets {
    // Composition local for an optional set of navigator holders; absent by default
    private val cachedSet =
        staticCompositionLocalOf<Set<DrinksNavigatorHolder>?> {
            null
        }

    fun getCachedSet() = cachedSet
}
