package app.ui.extensions2

import android.view.View
import androidx.annotation.Px

/** Kotlin syntax sugar for `setPadding(leftPx, paddingTop, paddingRight, paddingBottom)`. */
fun View.setPaddingLeft(@Px leftPx: Int) =
    setPadding(leftPx, paddingTop, paddingRight, paddingBottom)

/** Kotlin syntax sugar for `setPadding(paddingLeft, topPx, paddingRight, paddingBottom)`. */
fun View.setPaddingTop(@Px topPx: Int) =
    setPadding(paddingLeft, topPx, paddingRight, paddingBottom)

/** Kotlin syntax sugar for `setPadding(paddingLeft, paddingTop, rightPx, paddingBottom)`. */
fun View.setPaddingRight(@Px rightPx: Int) =
    setPadding(paddingLeft, paddingTop, rightPx, paddingBottom)

/** Kotlin syntax sugar for `setPadding(paddingLeft, paddingTop, paddingRight, bottomPx)`. */
fun View.setPaddingBottom(@Px bottomPx: Int) =
    setPadding(paddingLeft, paddingTop, paddingRight, bottomPx)

/**
 * Kotlin syntax sugar for `setPadding(px, paddingTop, px, paddingBottom)`
 * for left & right padding.
 */
fun View.setPaddingHorizontal(@Px px: Int) = setPadding(px, paddingTop, px, paddingBottom)

/**
 * Kotlin syntax sugar for `setPadding(paddingLeft, px, paddingRight, px)`
 * for top & bottom padding.
 */
fun View.setPaddingVertical(@Px px: Int) = setPadding(paddingLeft, px, paddingRight, px)

/**
 * A convenience wrapper around [setPaddingRelative] that allows specifying each padding side as a
 * single argument.
 *
 * @param startPx In LTR the padding on the left, in RTL the padding on the right.
 */
fun View.setPaddingStart(@Px startPx: Int) =
    setPaddingRelative(startPx, paddingTop, paddingEnd, paddingBottom)

/**
 * A convenience wrapper around [setPaddingRelative] that allows specifying each padding side as a
 * single argument.
 *
 * @param endPx In LTR the padding on the right, in RTL the padding on the left.
 */
fun View.setPaddingEnd(@Px endPx: Int) =
    setPaddingRelative(paddingStart, paddingTop, endPx, paddingBottom)
