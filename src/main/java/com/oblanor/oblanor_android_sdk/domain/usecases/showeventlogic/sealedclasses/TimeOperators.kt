/*
 * Four time-comparison operators as singleton objects, plus a lookup table from lowercase string
 * keys to each operator.
 */
package com.oblanor.oblanor_android_sdk.domain.usecases.showeventlogic.sealedclasses

sealed class TimeOperators {
    object After : TimeOperators()
    object Before : TimeOperators()
    object Exactly : TimeOperators()
    object Between : TimeOperators()

    companion object {
        /**
         * A key missing from this map gives null, so callers must handle it.
         */
        val map = hashMapOf(
            "later" to After,
            "earlier" to Before,
            "exactly" to Exactly,
            "between" to Between,
        )
    }
}
