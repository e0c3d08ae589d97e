package app.types.check

import kotlin.reflect.KClass

/**
 * Accessor for the value that a TypeIdRegistry keeps under [key]'s id.
 */
class HotelOutletInfo<K : Any, V, T : V>(val key: KClass<out K>, val id: Int)
