/*
 * Orders Elements by index converted with toInt(), so two indexes with the same toInt() result
 * count as equal and give 0.
 */
package com.oblanor.oblanor_android_sdk.domain.usecases.getdata

import com.oblanor.oblanor_android_sdk.data.models.deployment.submodels.Element

internal class ElementIndexIntComparator6: Comparator<Element> {
    override fun compare(first: Element, second: Element): Int {
        // A missing index sorts before any present one.
        return when {
            first.index?.toInt() == second.index?.toInt() -> {
                0
            }
            // This branch is reached only when the two values differ, so a null second index means
            // the first one is present and sorts after it.
            second.index == null -> {
                1
            }
            first.index?.toInt()?.let { index ->
                second.index?.toInt()?.let {
                    index > it
                }
            } == true -> {
                1
            }
            else -> {
                -1
            }
        }
    }
}
