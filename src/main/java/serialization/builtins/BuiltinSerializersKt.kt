/*
 * Exposes factory functions that return serializers for lists, maps, primitive arrays, the Kotlin
 * primitive types, Unit, String, Duration, and several types from y51. The list and map functions
 * pass the given element, key and value serializers on to k91 calls. Every other function returns
 * an existing value from k91 directly, without taking arguments. Most are extensions on the
 * standard companions, so callers write Int.serializer() and the like. l, m, n and o are plain
 * top-level functions instead.
 */
package serialization.builtins

import g91.KSerializer
import k91.BooleanArraySerializer
import k91.BooleanSerializer
import k91.ByteArraySerializer
import k91.ByteSerializer
import k91.CharArraySerializer
import k91.CharSerializer
import k91.DoubleArraySerializer
import k91.DoubleSerializer
import k91.DurationSerializer
import k91.FloatArraySerializer
import k91.FloatSerializer
import k91.IntArraySerializer
import k91.IntSerializer
import k91.LongArraySerializer
import k91.LongSerializer
import k91.ShortArraySerializer
import k91.ShortSerializer
import k91.StringSerializer
import k91.UnitSerializer
import k91.e_2
import k91.i1_2
import k91.j1_2
import k91.l1_2
import k91.m1_2
import k91.o1_2
import k91.p1_2
import k91.q0_2
import k91.r1_2
import k91.s1_2
import y51.a0_2
import y51.b0_2
import y51.c0_2
import y51.d0_2
import y51.e0_2
import y51.f0_2
import y51.h0_2
import y51.i0_2
import kotlin.time.Duration

/**
 * The element serializer goes straight to e_2. The declared return type is KSerializer<List<T>>,
 * so callers never depend on e_2 by name.
 */
public fun <T> listSerializer(elementSerializer: KSerializer<T>): KSerializer<List<T>> {
    return e_2(elementSerializer)
}

/**
 * k91.h0_2 is written fully qualified because the imported y51.h0_2 has the same simple name.
 * Without the prefix the call would point at the y51 one.
 */
public fun <K, V> mapSerializer(keySerializer: KSerializer<K>, valueSerializer: KSerializer<V>): KSerializer<Map<K, V>> {
    return k91.h0_2(keySerializer, valueSerializer)
}

public fun intArraySerializer(): KSerializer<IntArray> {
    return IntArraySerializer
}

// Nothing as type argument keeps the serializer type raw on the JVM
public fun nothingSerializer(): KSerializer<Nothing> {
    return q0_2
}

public fun shortArraySerializer(): KSerializer<ShortArray> {
    return ShortArraySerializer
}

public fun byteArraySerializer(): KSerializer<ByteArray> {
    return ByteArraySerializer
}

public fun booleanArraySerializer(): KSerializer<BooleanArray> {
    return BooleanArraySerializer
}

public fun charArraySerializer(): KSerializer<CharArray> {
    return CharArraySerializer
}

public fun floatArraySerializer(): KSerializer<FloatArray> {
    return FloatArraySerializer
}

public fun doubleArraySerializer(): KSerializer<DoubleArray> {
    return DoubleArraySerializer
}

public fun longArraySerializer(): KSerializer<LongArray> {
    return LongArraySerializer
}

/**
 * This extends c0_2.a_2 rather than c0_2 itself, so it is reached through a_2. The same holds for
 * the e0_2, a0_2 and h0_2 versions below.
 */
public fun c0_2.a_2.serializer(): KSerializer<c0_2> {
    return m1_2
}

public fun e0_2.a_2.serializer(): KSerializer<e0_2> {
    return p1_2
}

public fun a0_2.a_2.serializer(): KSerializer<a0_2> {
    return j1_2
}

/**
 * Unlike the neighbouring extensions, l, m, n and o take no receiver and are called as bare
 * functions.
 */
public fun l(): KSerializer<b0_2> {
    return i1_2
}

public fun h0_2.a_2.serializer(): KSerializer<h0_2> {
    return s1_2
}

public fun m(): KSerializer<d0_2> {
    return l1_2
}

public fun n(): KSerializer<f0_2> {
    return o1_2
}

public fun o(): KSerializer<i0_2> {
    return r1_2
}

/**
 * Unit is an object, so this extends Unit itself rather than a companion.
 */
public fun Unit.serializer(): KSerializer<Unit> {
    return UnitSerializer
}

public fun Boolean.Companion.serializer(): KSerializer<Boolean> {
    return BooleanSerializer
}

public fun Byte.Companion.serializer(): KSerializer<Byte> {
    return ByteSerializer
}

public fun Char.Companion.serializer(): KSerializer<Char> {
    return CharSerializer
}

public fun Double.Companion.serializer(): KSerializer<Double> {
    return DoubleSerializer
}

public fun Float.Companion.serializer(): KSerializer<Float> {
    return FloatSerializer
}

public fun Int.Companion.serializer(): KSerializer<Int> {
    return IntSerializer
}

public fun Long.Companion.serializer(): KSerializer<Long> {
    return LongSerializer
}

public fun Short.Companion.serializer(): KSerializer<Short> {
    return ShortSerializer
}

public fun String.Companion.serializer(): KSerializer<String> {
    return StringSerializer
}

/**
 * Duration's companion from kotlin.time follows the same pattern as the primitive types above.
 */
public fun Duration.Companion.serializer(): KSerializer<Duration> {
    return DurationSerializer
}
