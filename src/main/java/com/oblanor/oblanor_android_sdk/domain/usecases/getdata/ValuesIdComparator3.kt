/*
 * Orders Values by id parsed as Int, so "9" sorts before "10". The parsing runs on every
 * comparison, and a non-numeric id throws NumberFormatException.
 */
package com.oblanor.oblanor_android_sdk.domain.usecases.getdata

import com.oblanor.oblanor_android_sdk.domain.model.Values

internal class ValuesIdComparator3: Comparator<Values> {
    override fun compare(first: Values, second: Values): Int {
        return when {
            first.id.toInt() == second.id.toInt() -> {
                0
            }
            first.id.toInt() > second.id.toInt() -> {
                1
            }
            else -> {
                -1
            }
        }
    }
}
