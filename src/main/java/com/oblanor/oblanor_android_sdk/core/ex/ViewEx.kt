/*
 * Extension helpers for views: they apply stored component visibility, query the keyboard and
 * screen size, take screenshots through PixelCopy, place a label under an item in a
 * ConstraintLayout, animate an error away, listen to window insets, and show tooltips and
 * snackbars. Most helpers keep no state and act only on the views passed in. The one shared state
 * is the file-level inMotion flag: rolloutError sets it before launching its animation and clears
 * it when that coroutine ends. setLabelUI gets its horizontal offset from provideAccurateXCenter,
 * and setOnWindowInsetsListener picks the child it measures by the ViewTypeMeasuringEvent it
 * receives.
 */
package com.oblanor.oblanor_android_sdk.core.ex

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Build
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.TooltipCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.oblanor.oblanor_android_sdk.R
import com.oblanor.oblanor_android_sdk.core.pixelcopy.PixelCopyUtils
import com.oblanor.oblanor_android_sdk.ui.dialog.viewmodel.MainFormDialogViewModel
import com.oblanor.oblanor_android_sdk.ui.viewcomponents.ViewComponent
import com.oblanor.oblanor_android_sdk.ui.viewcomponents.custom.LabelTextViewComponent
import com.oblanor.oblanor_android_sdk.ui.viewcomponents.custom.ScrollableWebView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

private const val TAG = "ViewEx.kt"

/**
 * Shared by every rolloutError call, so a second call made while an animation runs does nothing;
 * it is cleared when the launched job completes, or at once when no lifecycle owner is found.
 */
private var inMotion = false

/** The same check for the callers that pass the component first. */
@JvmName("checkVisibilityOf")
internal fun checkViewComponentVisibility(
    viewComponent: ViewComponent,
    viewModel: MainFormDialogViewModel,
    layoutID: String,
    rootView: View,
    isHiddenOnInit: Boolean,
    isVisible: (Boolean) -> Unit
) = viewComponent.checkViewComponentVisibility(viewModel, layoutID, rootView, isHiddenOnInit, isVisible)

/**
 * Applies the stored state for layoutID to rootView and reports the result through isVisible.
 */
internal fun ViewComponent.checkViewComponentVisibility(
    viewModel: MainFormDialogViewModel,
    layoutID: String,
    rootView: View,
    isHiddenOnInit: Boolean,
    isVisible: (Boolean) -> Unit
) {
    // singleOrNull yields null for zero matches and also for more than one match, so duplicate
    // states fall through to the isHiddenOnInit default below.
    viewModel.componentStateList.singleOrNull {
        it.layoutID == layoutID
    }?.let { componentState ->
        componentState.run {
            if (componentState.isVisible) {
                rootView.visibility = View.VISIBLE
                isVisible(true)
            }
            // Both flags are checked independently: if isVisible and isGone are both true, GONE
            // wins because it is applied last, and isVisible receives true and then false. If
            // neither is set, the view and callback are left untouched.
            if (isGone) {
                rootView.visibility = View.GONE
                isVisible(false)
            }
        }
    } ?: run {
        // Used only when no single state exists for this layoutID.
        if (isHiddenOnInit) {
            rootView.visibility = View.GONE
            isVisible(false)
        } else {
            rootView.visibility = View.VISIBLE
            isVisible(true)
        }
    }
}

/**
 * Hides the soft keyboard; [completed] is called only when no keyboard was hidden.
 */
fun View.dismissKeyboard(completed: (() -> Unit) = {}) {
    val view = this
    val inputMethodManager =
        view.context.getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager
    // A false result means no keyboard was hidden, for example when none was shown or the view has
    // no window token.
    val success = inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)

    if (!success) completed()
}

fun getDeviceScreenHeightSize(activity: FragmentActivity): Int {
    // On API 30 and later the activity's own display is used, and 0 is returned when the activity
    // has no display yet; older versions read the height of the window manager's default display.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val display = activity.display
        display?.height ?: 0
    } else {
        val metrics = DisplayMetrics()
        @Suppress("DEPRECATION") val windowButton = activity.windowManager.defaultDisplay
        @Suppress("DEPRECATION") windowButton.getRealMetrics(metrics)
        @Suppress("DEPRECATION") windowButton.height
    }
}

fun getDeviceScreenWidthSize(activity: FragmentActivity): Int {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val display = activity.display
        display?.width ?: 0
    } else {
        val metrics = DisplayMetrics()
        @Suppress("DEPRECATION") val windowButton = activity.windowManager.defaultDisplay
        @Suppress("DEPRECATION") windowButton.getRealMetrics(metrics)
        @Suppress("DEPRECATION") windowButton.width
    }
}

/**
 * Reads IME visibility from the insets of the window this view is attached to.
 */
@get:SuppressLint("NewApi")
val View.keyboardIsVisible: Boolean
    get() = WindowInsetsCompat.toWindowInsetsCompat(rootWindowInsets).isVisible(WindowInsetsCompat.Type.ime())

@get:SuppressLint("NewApi")
val View.keyboardNotVisible: Boolean
    get() = WindowInsetsCompat.toWindowInsetsCompat(rootWindowInsets).isVisible(WindowInsetsCompat.Type.ime()).not()

/** The same as view.gone(), for the callers that pass the view. */
@JvmName("goneView")
fun gone(view: View) = view.gone()

/** The same as view.visible(), for the callers that pass the view. */
@JvmName("visibleView")
fun visible(view: View) = view.visible()

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun Window.onViewDraw(isReady: (Bitmap?) -> Unit) {
    try {
        // Posting runs the copy on the view's UI thread after pending work. The try only covers
        // scheduling the runnable; the copy itself runs later, inside the posted block.
        this.decorView.rootView.post {
            PixelCopyUtils.getViewBitmap(window = this@onViewDraw) { copyEvents ->
                if (copyEvents == PixelCopyUtils.PixelCopyEvents.OnCopyError) {
                    // An error yields null, a success yields its bitmap, and any other event
                    // produces no callback.
                    logging(TAG, "Error while getting the screenshot through PixelCopy API.")
                    isReady(null)
                } else if (copyEvents is PixelCopyUtils.PixelCopyEvents.OnCopySuccess) {
                    isReady(copyEvents.bitmap)
                }
            }
        }
    } catch (e: Exception) {
        logging(TAG, "Error(handled) while getting screenshot bitmap through PixelCopy, check stacktrace.")
        e.printStackTrace()
        isReady(null)
    }
}

// Offset from the container's start that centers the label on the item, kept inside the container's edges.
private fun provideAccurateXCenter(
    itemViewX: Int,
    halfItemViewWidth: Int,
    fullItemViewWidth: Int,
    halfTextViewWidth: Int,
    itemViewContainerWidth: Int,
    textViewFullWidth: Int,
): Int {
    // Smallest item x at which a centred label would pass the container's end. Example: container
    // 300, half text 20, half item 30 gives 250; an item at x=260 places the label at 300-40=260,
    // flush with the container's end.
    val checking1 = (itemViewContainerWidth - (halfTextViewWidth + halfItemViewWidth))
    var offsetX = 0
    when {
        // An item at the start is centred only when the label is narrower than the item; otherwise
        // the offset stays 0 and the label starts at the container's start.
        itemViewX == 0 -> {
            if (textViewFullWidth < fullItemViewWidth) {
                offsetX = (halfItemViewWidth - halfTextViewWidth)
            }
        }
        itemViewX <= halfTextViewWidth -> {
            // The offset is clamped at 0 so a wide label near the start cannot go past the
            // container's start.
            offsetX = itemViewX + (halfItemViewWidth - halfTextViewWidth)
            if (offsetX <= 0) {
                offsetX = 0
            }
        }
        else -> {
            offsetX = if (itemViewX >= checking1) {
                (itemViewContainerWidth - textViewFullWidth)
            } else {
                // Example: item at x=100 and 60 wide, label 40 wide: 100+(30-20)=110, so the
                // label's centre at 130 matches the item's centre.
                itemViewX + (halfItemViewWidth - halfTextViewWidth)
            }
        }
    }
    return offsetX
}

/** The same as rolloutError(this, root), for the callers that call it on the error view. */
@JvmName("rolloutErrorOnView")
fun AppCompatTextView.rolloutError(root: View) = rolloutError(this, root)

fun rolloutError(tvError: AppCompatTextView, root: View) {
    if (tvError.visibility == View.VISIBLE && !inMotion) {
        inMotion = true
        val job = root.findViewTreeLifecycleOwner()?.lifecycleScope?.launch(Dispatchers.Main) {
            tvError.rolloutLeft()
            delay(500)
            tvError.visibility = View.INVISIBLE
        }
        // With no lifecycle owner nothing is launched, so the flag must be cleared here or every
        // later call would be ignored.
        if (job == null) inMotion = false else job.invokeOnCompletion { inMotion = false }
    }
}

fun ConstraintLayout.setLabelUI(
    labelText: String,
    labelTextView: LabelTextViewComponent,
    itemView: View,
    itemViewsContainer: View,
    shouldShowArrow: Boolean = false,
    topMargin: Int = 8
) {
    with(labelTextView) {
        reset()
        setText(labelText)
        // Zero measure specs are UNSPECIFIED, so measuredWidth is the label's natural width for
        // the new text before any layout.
        measure(0, 0)
        val fullTextViewWidth = measuredWidth
        val container = this@setLabelUI
        val set = ConstraintSet()
        // Cloning keeps the container's existing constraints and only replaces the ones connected
        // below.
        set.clone(container)
        val halfItemViewWidth = itemView.width / 2
        val halfTextViewWidth = fullTextViewWidth / 2
        val xCenter = provideAccurateXCenter(
            itemViewX = itemView.x.toInt(),
            halfItemViewWidth = halfItemViewWidth,
            fullItemViewWidth = itemView.width,
            halfTextViewWidth = halfTextViewWidth,
            itemViewContainerWidth = itemViewsContainer.width,
            textViewFullWidth = fullTextViewWidth
        )
        set.connect(id, ConstraintSet.TOP, itemViewsContainer.id, ConstraintSet.BOTTOM, topMargin)
        // 0 is ConstraintSet.PARENT_ID, so the label's bottom is tied to the parent's bottom.
        set.connect(id, ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM)
        set.connect(
            id,
            ConstraintSet.START,
            itemViewsContainer.id,
            ConstraintSet.START,
            xCenter,
        )
        set.applyTo(container)
        visible()
        if (shouldShowArrow) {
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener removes itself so the arrow is placed once, after the new
                    // constraints have been laid out and x is final.
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // The arrow position is the item's centre measured from the label's left edge.
                    shouldDrawArrow(true, ((itemView.x - x) + halfItemViewWidth))
                }
            })
        }
    }
}

fun setOnWindowInsetsListener(view: View?, viewType: ViewTypeMeasuringEvent, listener: (isImeVisible: Boolean, imeHeight: Int, viewHeight: Int) -> Unit) {
    // With a null view no listener is registered.
    if (view == null) return
    if (viewType == ViewTypeMeasuringEvent.NestedScrollView) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { v: View, insets: WindowInsetsCompat ->
            val isImeVisible: Boolean = insets.isVisible(WindowInsetsCompat.Type.ime())
            // Expects the view to contain this scroll view; only its height is reported.
            val parentsView: NestedScrollView = v.findViewById(R.id.parentNestedScrollView)
            val windowRect = Rect()
            v.getWindowVisibleDisplayFrame(windowRect)
            val visibleFrameHeight = windowRect.bottom - windowRect.top
            Timber.d("${windowRect.bottom} x ${windowRect.right}")
            // The keyboard height is the view height minus the visible window frame. Example: a
            // 2000 px view with a frame from 0 to 1200 gives 800.
            val keyboardHeight = v.height - visibleFrameHeight
            val viewHeight = parentsView.height.takeIf { it > 0 } ?: 0
            listener(isImeVisible, keyboardHeight, viewHeight)
            // The insets are returned unconsumed so child views still receive them.
            insets
        }
    } else if (viewType == ViewTypeMeasuringEvent.Root) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { v: View, insets: WindowInsetsCompat ->
            val isImeVisible: Boolean = insets.isVisible(WindowInsetsCompat.Type.ime())
            // In the Root case the web view's height is reported instead, with the same keyboard
            // calculation.
            val webView: ScrollableWebView = v.findViewById(R.id.webView)
            val windowRect = Rect()
            v.getWindowVisibleDisplayFrame(windowRect)
            val visibleFrameHeight = windowRect.bottom - windowRect.top
            Timber.d("${windowRect.bottom} x ${windowRect.right}")
            val keyboardHeight = v.height - visibleFrameHeight
            val viewHeight = webView.height.takeIf { it > 0 } ?: 0
            listener(isImeVisible, keyboardHeight, viewHeight)
            insets
        }
    }
}

/** The same as setTooltip(this, text), for the callers that call it on the view. */
@JvmName("setTooltipOnView")
fun View.setTooltip(text: String?) = setTooltip(this, text)

fun setTooltip(view: View, tooltipText: String?) {
    if (tooltipText == null) return
    // Null, empty or blank text leaves the view's visibility and tooltip unchanged.
    if (tooltipText.isNotEmpty() && tooltipText.isNotBlank()) {
        view.visible()
        TooltipCompat.setTooltipText(view, tooltipText)
    }
}

fun View.showActionSnackBar(
    actionText: String,
    explanationText: String,
    duration: Int = Snackbar.LENGTH_LONG,
    actionListener: () -> Unit
) {
    // Snackbar.make looks for a suitable parent starting from this view; the clicked view passed
    // to the action is ignored.
    Snackbar.make(
        this, explanationText, duration
    ).setAction(actionText) { _ ->
        actionListener()
    }.show()
}

fun View.showSnackBar(message: String, duration: Int = Snackbar.LENGTH_LONG) {
    Snackbar.make(this, message, duration).show()
}

fun View.visible() {
    visibility = View.VISIBLE
}
