/*
 * Orders Elements by index: equal indexes give 0, and otherwise compareValues picks 1 or -1, which
 * places a null index before any non-null one.
 */
package com.oblanor.oblanor_android_sdk.domain.usecases.getdata

import com.oblanor.oblanor_android_sdk.data.models.deployment.submodels.Element

internal class ElementIndexComparator4 : Comparator<Element> {
    override fun compare(first: Element, second: Element): Int {
        return when {
            first.index == second.index -> {
                0
            }
            compareValues(first.index, second.index) >= 0 -> {
                1
            }
            else -> {
                -1
            }
        }
    }
}
