/*
 * Wraps a Java IntStream as a Kotlin Sequence by delegating each step to the stream's primitive
 * iterator.
 */
package app.streams

import java.util.stream.IntStream
import kotlin.sequences.Sequence

/** Converts a lazy IntStream to a Sequence */
fun IntStream.asSequence(): Sequence<Int> =
    object : Sequence<Int> {
        override fun iterator(): Iterator<Int> {
            return object : Iterator<Int> {
                /**
                 * Calling the stream's iterator consumes the stream, so a second iteration of the
                 * sequence throws IllegalStateException.
                 */
                private var iterator = this@asSequence.iterator()

                override fun next(): Int {
                    return iterator.next()
                }

                override fun hasNext(): Boolean {
                    return iterator.hasNext()
                }
            }
        }
    }
