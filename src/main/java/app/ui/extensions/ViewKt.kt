/*
 * Extensions that give a view access to drawables, measure-spec sizing, delayed callbacks bound to
 * its lifecycle, a relabelled click action, an animated background colour and sp or dp conversion,
 * each working through the view's own context, resources or lifecycle owner.
 */
package app.ui.extensions

import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.coroutineScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.min

fun View.resolveDrawable(id: Int): Drawable? =
    ContextCompat.getDrawable(context, id)

/**
 * For AT_MOST with spec size 200, a preferred 300 gives 200 and a preferred 150 gives 150.
 */
fun View.resolveSize(measureSpec: Int, preferred: Int): Int = when (
    View.MeasureSpec.getMode(measureSpec)) {
    View.MeasureSpec.AT_MOST -> min(preferred, View.MeasureSpec.getSize(measureSpec))
    View.MeasureSpec.EXACTLY -> View.MeasureSpec.getSize(measureSpec)
    View.MeasureSpec.UNSPECIFIED -> preferred
    // Any other mode yields no size
    else -> 0
}

/** [resolveSize] called with the view as its first argument, as the custom views call it. */
@JvmName("resolveSizeOf")
fun resolveSize(view: View, measureSpec: Int, preferred: Int): Int = view.resolveSize(measureSpec, preferred)

/**
 * Yields null and never runs the callback when no lifecycle owner is found in the view tree;
 * otherwise the job is cancelled with that lifecycle's scope.
 */
fun View.lifeCyclePostDelayed(
    delayInMillis: Long,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    callback: () -> Unit
): Job? = findViewTreeLifecycleOwner()?.let { lifecycleOwner ->
    lifecycleOwner.lifecycle.coroutineScope.launch(dispatcher) {
        // Because delay suspends, a cancelled scope stops here before the callback runs.
        delay(delayInMillis)
        callback()
    }
}

/**
 * Only the click action's label changes, to name.
 */
fun View.setAccessibilityLabel(name: String?) = ViewCompat.replaceAccessibilityAction(
    this, AccessibilityActionCompat.ACTION_CLICK, name, ignoreAccessibilityAction())

// The action only gets a new label; performing it is left unhandled.
private fun ignoreAccessibilityAction() = AccessibilityViewCommand { _, _ -> false }

fun View.setBackgroundColorAnimated(color: Int) {
    // A background that is not a plain colour drawable starts the fade from white.
    val colorFrom = (background as? ColorDrawable)?.color ?: Color.WHITE
    val colorTo = color
    val animator = ValueAnimator.ofArgb(colorFrom, colorTo)
    // Duration in milliseconds.
    animator.duration = 700
    animator.addUpdateListener { this.onAnimationUpdate(it) }
    animator.start()
}
private fun View.onAnimationUpdate(animator: ValueAnimator) {
    // The cast holds because ofArgb animates Int colour values.
    setBackgroundColor(animator.animatedValue as Int)
}

/**
 * The argument is in sp, so it scales with the user's font size.
 */
fun View.spToPx(px: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, px, resources.displayMetrics)

/**
 * The argument is in dp, converted with the display density of the view's resources.
 */
fun View.dpToPx(dp: Float): Float = resources.dpToPx(dp)
