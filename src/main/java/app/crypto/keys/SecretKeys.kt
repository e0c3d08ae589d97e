/*
 * Holds two fixed LongVector key values, built once for each SecretKeys instance: a primary one of
 * four longs and a secondary one of six.
 */
package app.crypto.keys

import app.security.LongVector

class SecretKeys {

    val primaryKey = LongVector(
        longArrayOf(
            0L,
            0L,
            0L,
            0L,
        )
    )

    val secondaryKey = LongVector(
        longArrayOf(
            0L,
            0L,
            0L,
            0L,
            0L,
            0L
        )
    )
}
