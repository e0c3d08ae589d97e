@file:JvmName("a0_2")

package com.squareup.moshi

import com.squareup.moshi.internal.NonNullJsonAdapter
import com.squareup.moshi.internal.NullSafeJsonAdapter
import kotlin.reflect.KType
import kotlin.reflect.javaType

/**
 * Returns an adapter whose null handling follows the Kotlin type's nullability.
 */
@OptIn(ExperimentalStdlibApi::class)
fun <T> Moshi.a(ktype: KType): JsonAdapter<T> {
    val adapter = adapter<T>(ktype.javaType)
    // Adapters that are already null-safe or non-null are returned as they are.
    return if (adapter !is NullSafeJsonAdapter<*> && adapter !is NonNullJsonAdapter<*>) {
        // A nullable type accepts JSON null. Otherwise nonNull() makes a null value an error.
        if (ktype.isMarkedNullable) adapter.nullSafe() else adapter.nonNull()
    } else {
        adapter
    }
}
