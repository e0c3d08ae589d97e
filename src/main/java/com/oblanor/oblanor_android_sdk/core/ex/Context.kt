/*
 * Converts dp to pixels with the context's display metrics; 50dp at density 2 gives 100px.
 */
package com.oblanor.oblanor_android_sdk.core.ex

import android.content.Context
import android.util.TypedValue

internal fun Context.convertDpToPx(dp: Float): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp, resources.displayMetrics
    )
}
