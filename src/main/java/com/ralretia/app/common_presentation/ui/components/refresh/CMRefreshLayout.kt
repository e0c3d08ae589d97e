/*
 * Provides a pull-to-refresh container that lays out one content view over the full padded area
 * and slides an internal RefreshView down from above the top edge as the user pulls. A pull
 * arrives either as raw touches (onInterceptTouchEvent, then onTouchEvent) or as nested scrolls
 * from the content view (onNestedScroll and onNestedPreScroll). Both feed moveSpinner while
 * dragging and onPullReleased on release, which either starts refreshing or animates back.
 * setRefreshing(false) runs a fade and then a progress animation, and reset() runs when the
 * RefreshView reports that its animation is complete. Every move goes through
 * setTargetOffsetTopAndBottom, so currentTargetOffsetTop always mirrors the RefreshView's top.
 */
package com.ralretia.app.common_presentation.ui.components.refresh

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.Transformation
import android.widget.ListView
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.NestedScrollingParent
import androidx.core.view.NestedScrollingParentHelper
import androidx.core.view.ViewCompat
import androidx.core.widget.ListViewCompat
import com.ralretia.app.common_presentation.ui.components.refresh.model.RefreshDisplay
import extensions.setApplyInsetsListener
import app.ui.refresh.RefreshView
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow

@Suppress("TooManyFunctions")
class CMRefreshLayout @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
  defStyleRes: Int = 0
) : ViewGroup(context, attrs, defStyleAttr, defStyleRes), NestedScrollingParent {

  private var target: View? = null
  private var onRefreshListener: (() -> Unit)? = null
  private var animationProgressListener: ((Float) -> Unit)? = null
  private var refreshing = false
  /**
   * Pull distance gathered from unconsumed nested scrolls; it is cleared when a nested scroll is
   * accepted and when one stops.
   */
  private var overscrollDistance = 0f
  /**
   * Cached top of refreshView, rewritten after each offset change; onLayout places the RefreshView
   * at this value.
   */
  private var currentTargetOffsetTop = 0
  /**
   * Touch Y that counts as zero pull; it is set one touch slop below the down position.
   */
  private var initialDragY = 0f
  private var initialDownY = 0f
  private var isBeingDragged = false
  private var activePointerId = MotionEvent.INVALID_POINTER_ID
  /**
   * Running sum of dy consumed by the content view. While refreshing or finishing, it is used as a
   * negative translation so the indicator follows the content.
   */
  private var totalDyConsumed = 0
  private var interceptDisallowed = false
  /**
   * Child index of refreshView, recomputed on every measure; -1 leaves the default drawing order.
   */
  private var refreshViewIndex = -1
  /**
   * Origin of the current move animation, whereas startOffset is the fixed hidden resting top.
   */
  private var startingOffset = 0
  private var startOffset = 0
  /**
   * Screen width in pixels, used both as the hidden offset above the top and as the pull needed to
   * trigger a refresh.
   */
  private var displayWidth = 0
  /**
   * Indicator alpha when the refresh-position animation began, so the fade-in continues from
   * there.
   */
  private var startAlpha = 0f

  private val decelerateInterpolator: DecelerateInterpolator = DecelerateInterpolator(2f)
  private val refreshView: RefreshView = RefreshView(context)
  /**
   * Scratch array the parent fills with what it consumed during dispatchNestedPreScroll.
   */
  private val parentScrollConsumed = IntArray(2)
  private val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop
  private val nestedScrollingParentHelper = NestedScrollingParentHelper(this)
  private val nestedScrollingChildHelper = NestedScrollingChildHelper(this)

  private val scrollOffsetInWindow = IntArray(2)

  private var insetTop = 0
  private var notifyOnRefresh = false
  private var isFinishing = false
  private var nestedScrollInProgress = false

  fun setDisplay(display: RefreshDisplay) {
    refreshView.setDisplay(display)
  }

  private val moveToStartAnimation: Animation =
    object : Animation() {
      override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        moveToStartOffset(interpolatedTime)
      }
    }

  /**
   * Slides the indicator from startingOffset to displayWidth + insetTop - |startOffset|, which is
   * just insetTop while startOffset is -displayWidth. Alpha rises from startAlpha to 1 over the
   * same time.
   */
  private val refreshPositionAnimation: Animation =
    object : Animation() {
      override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        val targetTop = displayWidth + insetTop - (abs(startOffset))
        val endTarget = (targetTop)
        val targetOffsetTop = startingOffset + ((endTarget - startingOffset) * interpolatedTime).toInt()
        // The offset is relative to the current top, because setTargetOffsetTopAndBottom moves the
        // view by a delta.
        val offset = targetOffsetTop - refreshView.top

        setScrollingAlpha(startAlpha + (1 - startAlpha) * interpolatedTime)
        setTargetOffsetTopAndBottom(offset)
      }
    }

  init {
    setWillNotDraw(false)
    addRefreshView()
    isChildrenDrawingOrderEnabled = true
    isNestedScrollingEnabled = true
    // init() must run after addRefreshView, because it moves the already attached RefreshView to
    // its hidden offset.
    init()
    initRefreshViewListener()
  }

  /**
   * When the active pointer lifts, tracking moves to the other of the first two pointers. For
   * example, if index 0 lifts, index 1 becomes active.
   */
  private fun onSecondaryPointerUp(ev: MotionEvent) {
    val pointerIndex: Int = ev.actionIndex
    val pointerId: Int = ev.getPointerId(pointerIndex)
    if (pointerId == activePointerId) {
      // This was our active pointer going up. Choose a new
      // active pointer and adjust accordingly.
      val newPointerIndex: Int = if (pointerIndex == 0) 1 else 0
      activePointerId = ev.getPointerId(newPointerIndex)
    }
  }

  /**
   * Returns to the idle state: hides the indicator, clears its translation and alpha, and moves it
   * back to startOffset. It is used on detach, on disable and when the RefreshView reports
   * completion.
   */
  private fun reset() {
    isFinishing = false
    refreshView.clearAnimation()
    refreshView.visibility = View.GONE
    refreshView.translationY = (0f)
    refreshing = false
    setScrollingAlpha(0f)
    setTargetOffsetTopAndBottom(startOffset - currentTargetOffsetTop)
    currentTargetOffsetTop = refreshView.top
  }

  private fun initRefreshViewListener() {
    refreshView.setRefreshAnimationCompleteListener {
      reset()
    }
  }

  /**
   * Does nothing when the state is unchanged. Turning on animates the indicator into place.
   * Turning off runs the finish sequence, which ends in reset() through the RefreshView completion
   * listener.
   */
  private fun setRefreshingInternal(refreshing: Boolean, notify: Boolean) {
    if (this.refreshing != refreshing) {
      notifyOnRefresh = notify
      this.refreshing = refreshing
      if (refreshing) {
        startRefreshAnimation(currentTargetOffsetTop)
      } else {
        refreshView.startRefresh()
        isFinishing = true
        startFinishAnimation()
      }
    }
  }

  /**
   * Two chained 650 ms animations run on this layout rather than on the RefreshView. The first
   * fades the indicator alphas from 1 to 0. The second then reports progress from 0 to 1 to the
   * progress listener.
   */
  private fun startFinishAnimation() {
    val refreshAnimation: Animation =
      object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
          refreshView.setAlphas(1 - interpolatedTime)
        }
      }

    val moveUpAnimation: Animation =
      object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
          animationProgressListener?.invoke(interpolatedTime)
        }
      }

    refreshAnimation.duration = 650L
    moveUpAnimation.duration = 650L

    refreshAnimation.setAnimationListener(
      object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {}
        override fun onAnimationEnd(animation: Animation) {
          clearAnimation()
          startAnimation(moveUpAnimation)
        }

        override fun onAnimationRepeat(animation: Animation) {}
      }
    )
    clearAnimation()
    startAnimation(refreshAnimation)
  }

  /**
   * A 150 ms fade applied as 1 - alpha. Alpha climbs from startAlpha to 1, so the indicator ends
   * fully transparent.
   */
  private fun animateAlphaBack() {
    val animationToDo: Animation =
      object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
          val alpha = startAlpha + (1 - startAlpha) * interpolatedTime
          val reverseValue = 1 - alpha
          setScrollingAlpha(reverseValue)
        }
      }

    animationToDo.duration = 150L
    refreshView.clearAnimation()
    refreshView.startAnimation(animationToDo)
  }

  /**
   * Dragging begins only after the finger passes touchSlop below the down point. initialDragY is
   * shifted by the slop so that the pull starts at 0 instead of jumping by the slop.
   */
  private fun startDragIfNeeded(y: Float) {
    val diff = y - initialDownY
    if (diff > touchSlop && !isBeingDragged) {
      initialDragY = initialDownY + touchSlop
      isBeingDragged = true
      setScrollingAlpha(0f)
    }
  }

  /**
   * Resolved once and then cached. The loop keeps overwriting target, so the last child that is
   * not refreshView wins.
   */
  private fun getTarget(): View? {
    if (target == null) {
      val size = childCount
      for (i in 0 until size) {
        val child = getChildAt(i)
        if (child !== refreshView) {
          target = child
        }
      }
    }
    return target
  }

  private fun startRefreshAnimation(from: Int) {
    startingOffset = from
    refreshPositionAnimation.reset()
    refreshPositionAnimation.duration = 200L
    refreshPositionAnimation.interpolator = decelerateInterpolator
    startAlpha = refreshView.alpha
    refreshView.clearAnimation()
    refreshView.startAnimation(refreshPositionAnimation)
    // The listener is attached after startAnimation, which is why it is read back through
    // refreshView.animation. On end it fires onRefreshListener only if still refreshing and the
    // refresh came from a user pull.
    refreshView.animation.setAnimationListener(
      object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {}

        override fun onAnimationEnd(animation: Animation) {
          if (refreshing) {
            setScrollingAlpha(1f)
            currentTargetOffsetTop = refreshView.top
            if (notifyOnRefresh) {
              onRefreshListener?.invoke()
            }
          }
        }

        override fun onAnimationRepeat(animation: Animation) {}
      }
    )
  }

  /**
   * Moves the indicator back to startOffset over 200 ms from the given top, with an optional end
   * listener.
   */
  private fun animateToStart(from: Int, listener: Animation.AnimationListener?) {
    startingOffset = from
    moveToStartAnimation.reset()
    moveToStartAnimation.duration = 200L
    moveToStartAnimation.interpolator = decelerateInterpolator
    refreshView.clearAnimation()
    refreshView.startAnimation(moveToStartAnimation)
    if (listener != null) {
      refreshView.animation.setAnimationListener(listener)
    }
  }

  /**
   * Any upward scroll room in the content view blocks both touch and nested pulls. Without a
   * target it reports false.
   */
  private fun canChildScrollUp(): Boolean {
    val target: View? = getTarget()
    if (target != null) {
      return if (target is ListView) {
        ListViewCompat.canScrollList(target, -1)
      } else {
        target.canScrollVertically(-1)
      }
    }

    return false
  }

  /**
   * The progress listener receives the inverse value: 1 when the indicator is hidden and 0 when it
   * is fully shown.
   */
  private fun setScrollingAlpha(alpha: Float) {
    refreshView.setAlphas(alpha)
    animationProgressListener?.invoke(1 - alpha)
  }

  /**
   * Refresh triggers when the scaled pull exceeds displayWidth. For example, with width 1080 the
   * raw pull must pass 1080 / 1.6 = 675 px. Otherwise the indicator slides back and fades out.
   */
  private fun onPullReleased(overscrollTop: Float) {
    if ((overscrollTop * DRAG_RATE) > displayWidth) {
      setRefreshingInternal(true, true)
    } else {
      refreshing = false
      animateToStart(
        currentTargetOffsetTop,
        object : Animation.AnimationListener {
          override fun onAnimationStart(animation: Animation) {}
          override fun onAnimationEnd(animation: Animation) {
            animateAlphaBack()
          }
          override fun onAnimationRepeat(animation: Animation) {}
        }
      )
    }
  }

  private fun init() {
    // displayWidth is the screen width, not the view's width, so the threshold does not change
    // with the layout's size.
    displayWidth = resources.displayMetrics.widthPixels
    currentTargetOffsetTop = -displayWidth
    startOffset = currentTargetOffsetTop
    refreshView.setApplyInsetsListener { _, insets, _, _ ->
      insetTop = insets.systemWindowInsetTop
    }
    // startingOffset is still 0 here, so a time of 1 places the indicator at startOffset, one
    // screen width above the top.
    moveToStartOffset(1f)
  }

  private fun addRefreshView() {
    refreshView.visibility = View.GONE
    addView(
      refreshView,
      LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    )
  }

  /**
   * @param overscrollTop current scrolling top overscroll distance
   */
  private fun moveSpinner(overscrollTop: Float) {
    // Worked example with width 1080, insetTop 0 and a pull of 500: scaled is 800, drag percent is
    // 0.741 and slingshotDist is 756. The tension is 0 because 800 < 1080, so targetY = -1080 +
    // 560 = -520 and alpha is 0.463.
    val scaledOverscrollTop = overscrollTop * DRAG_RATE
    val originalDragPercent = min(
      1f,
      abs(
        scaledOverscrollTop / displayWidth
      )
    )
    val extraOS = abs(scaledOverscrollTop)
    // Beyond one width of scaled pull, the extra movement follows a parabola capped at twice
    // slingshotDist. For example, a pull of 1000 gives a scaled value of 1600, a tension of about
    // 0.285, an extra move of about 431 and a targetY of about 106.
    val slingshotDist = DRAG_FACTOR * (displayWidth + insetTop)
    val tensionSlingshotPercent = max(
      0f,
      min(extraOS - displayWidth, slingshotDist.toFloat() * 2) / slingshotDist
    )
    val tensionPercent =
      ((tensionSlingshotPercent / 4).toDouble() - (tensionSlingshotPercent / 4).toDouble().pow(2)).toFloat() * 2f
    val extraMove = slingshotDist * tensionPercent * 2
    val targetY = startOffset + (slingshotDist * originalDragPercent + extraMove).toInt()
    refreshView.visibility = View.VISIBLE
    // Alpha uses the unscaled pull, so the indicator is fully opaque once the pull reaches
    // displayWidth.
    val alpha = min(1f, overscrollTop / displayWidth)
    setScrollingAlpha(alpha)
    setTargetOffsetTopAndBottom(targetY - currentTargetOffsetTop)
  }

  private fun moveToStartOffset(interpolatedTime: Float) {
    val targetTop = startingOffset + ((startOffset - startingOffset) * interpolatedTime).toInt()
    val offset = targetTop - refreshView.top
    setTargetOffsetTopAndBottom(offset)
  }

  override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
    return nestedScrollingChildHelper.dispatchNestedFling(velocityX, velocityY, consumed)
  }

  override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {
    return nestedScrollingChildHelper.dispatchNestedPreFling(velocityX, velocityY)
  }

  override fun dispatchNestedPreScroll(dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?): Boolean {
    return nestedScrollingChildHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow)
  }

  override fun dispatchNestedScroll(
    dxConsumed: Int,
    dyConsumed: Int,
    dxUnconsumed: Int,
    dyUnconsumed: Int,
    offsetInWindow: IntArray?
  ): Boolean {
    return nestedScrollingChildHelper.dispatchNestedScroll(
      dxConsumed,
      dyConsumed,
      dxUnconsumed,
      dyUnconsumed,
      offsetInWindow
    )
  }

  /**
   * Draws refreshView last so it stays above the content, and shifts the later children down one
   * slot. For example, with 3 children and refreshViewIndex 0, the draw order is 1, 2, 0.
   */
  override fun getChildDrawingOrder(childCount: Int, i: Int): Int {
    if (refreshViewIndex < 0) {
      return i
    } else if (i == childCount - 1) {
      return refreshViewIndex

    } else if (i >= refreshViewIndex) {
      return i + 1
    }
    return i
  }

  override fun getNestedScrollAxes(): Int {
    return nestedScrollingParentHelper.nestedScrollAxes
  }

  override fun hasNestedScrollingParent(): Boolean {
    return nestedScrollingChildHelper.hasNestedScrollingParent()
  }

  override fun isNestedScrollingEnabled(): Boolean {
    return nestedScrollingChildHelper.isNestedScrollingEnabled()
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    reset()
  }

  override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
    val action = ev.actionMasked
    // A new gesture clears the disallow flag, so it lasts only until the next ACTION_DOWN.
    if (interceptDisallowed && action == MotionEvent.ACTION_DOWN) {
      interceptDisallowed = false
    }

    if (!isEnabled ||
      interceptDisallowed ||
      canChildScrollUp() ||
      refreshing ||
      nestedScrollInProgress
    ) {
      // Fail fast if we're not in a state where a swipe is possible
      return false
    }

    when (action) {
      MotionEvent.ACTION_DOWN -> {
        // Each new gesture snaps the indicator back to its hidden resting offset before tracking
        // starts.
        setTargetOffsetTopAndBottom(startOffset - refreshView.top)
        activePointerId = ev.getPointerId(0)
        isBeingDragged = false

        val initialDownIndex = ev.findPointerIndex(activePointerId)
        if (initialDownIndex < 0) {
          return false
        }
        initialDownY = ev.getY(initialDownIndex)
      }
      MotionEvent.ACTION_MOVE -> {
        if (activePointerId == MotionEvent.INVALID_POINTER_ID) {
          return false
        }
        val pointerIndex = ev.findPointerIndex(activePointerId)
        if (pointerIndex < 0) {
          return false
        }
        val y = ev.getY(pointerIndex)
        startDragIfNeeded(y)
      }

      MotionEvent.ACTION_POINTER_UP -> onSecondaryPointerUp(ev)

      MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
        isBeingDragged = false
        activePointerId = MotionEvent.INVALID_POINTER_ID
      }
    }
    // Interception starts only once startDragIfNeeded has seen movement past the slop, so taps and
    // short moves still reach the content.
    return isBeingDragged
  }

  override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    val width = measuredWidth
    val height = measuredHeight
    if (childCount == 0) {
      return
    }
    val target = getTarget()
    if (target != null) {
      val childLeft = paddingLeft
      val childTop = paddingTop
      val childWidth = width - paddingLeft - paddingRight
      val childHeight = height - paddingTop - paddingBottom
      target.layout(
        childLeft,
        childTop,
        childLeft + childWidth,
        childTop + childHeight
      )
      val progressWidth = refreshView.measuredWidth
      val progressHeight = refreshView.measuredHeight
      // The indicator is centred horizontally. Its top comes from the tracked offset rather than
      // the padding, so pulls and animations survive relayout.
      val left = (width / 2 - progressWidth / 2)
      val top = (currentTargetOffsetTop)
      refreshView.layout(
        left,
        top,
        left + progressWidth,
        top + progressHeight
      )
    }
  }

  public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    val child = getTarget()
    child?.measure(
      MeasureSpec.makeMeasureSpec(
        measuredWidth - paddingLeft - paddingRight,
        MeasureSpec.EXACTLY
      ),
      MeasureSpec.makeMeasureSpec(
        measuredHeight - paddingTop - paddingBottom,
        MeasureSpec.EXACTLY
      )
    )
    // The indicator is measured as a square matching this layout's current width.
    refreshView.measure(
      MeasureSpec.makeMeasureSpec(
        width,
        MeasureSpec.EXACTLY
      ),
      MeasureSpec.makeMeasureSpec(
        width,
        MeasureSpec.EXACTLY
      )
    )
    // Recomputed on each measure because bringToFront in setTargetOffsetTopAndBottom can change
    // the child order.
    refreshViewIndex = -1
    val count = childCount
    for (index in 0 until count) {
      if (getChildAt(index) === refreshView) {
        refreshViewIndex = index
        break
      }
    }
  }

  override fun onNestedFling(target: View, velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
    return dispatchNestedFling(velocityX, velocityY, consumed)
  }

  override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
    return dispatchNestedPreFling(velocityX, velocityY)
  }

  override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray) {
    // Scrolling back up (dy > 0) while pulled first shrinks the pull. For example, with a pull of
    // 100 and dy 40, 40 is consumed and the pull becomes 60. Whatever remains then goes to the
    // parent.
    if (dy > 0 && overscrollDistance > 0) {
      if (dy > overscrollDistance) {
        consumed[1] = (dy - overscrollDistance.toInt())
        overscrollDistance = 0f
      } else {
        overscrollDistance -= dy.toFloat()
        consumed[1] = dy
      }
      moveSpinner(overscrollDistance)
    }

    if (dispatchNestedPreScroll(dx - consumed[0], dy - consumed[1], parentScrollConsumed, null)) {
      consumed[0] += parentScrollConsumed[0]
      consumed[1] += parentScrollConsumed[1]
    }
  }

  override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int) {
    // Dispatches to the parent first. If the parent moves this view, the window offset is added to
    // the unconsumed dy.
    dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, scrollOffsetInWindow)
    val dy = dyUnconsumed + scrollOffsetInWindow[1]
    totalDyConsumed += dyConsumed
    // A negative dy is downward overscroll beyond the top. It grows the pull only when idle and
    // the content view is already at the top.
    if (dy < 0 && !canChildScrollUp() && !isRefreshing() && !isFinishing) {
      overscrollDistance += abs(dy).toFloat()
      moveSpinner(overscrollDistance)
    }

    if (isRefreshing() || isFinishing) {
      val transY = totalDyConsumed * -1f
      refreshView.translationY = transY
    }
  }

  override fun onNestedScrollAccepted(child: View, target: View, axes: Int) {
    nestedScrollingParentHelper.onNestedScrollAccepted(child, target, axes)
    // Forwards only the vertical axis to this layout's own nested parent.
    startNestedScroll(axes and ViewCompat.SCROLL_AXIS_VERTICAL)
    overscrollDistance = 0f
    // While set, both touch handlers return false, so the two pull paths never run together.
    nestedScrollInProgress = true
  }

  override fun onStartNestedScroll(child: View, target: View, nestedScrollAxes: Int): Boolean {
    // Accepts only scrolls that include the vertical axis. `and` binds tighter than `!=` here.
    return isEnabled && !interceptDisallowed && nestedScrollAxes and ViewCompat.SCROLL_AXIS_VERTICAL != 0
  }

  override fun onStopNestedScroll(target: View) {
    nestedScrollingParentHelper.onStopNestedScroll(target)
    nestedScrollInProgress = false

    // A nested pull is released through the same decision as a touch release.
    if (overscrollDistance > 0) {
      onPullReleased(overscrollDistance)
      overscrollDistance = 0f
    }
    stopNestedScroll()
  }

  override fun onTouchEvent(ev: MotionEvent): Boolean {
    val action = ev.actionMasked
    var pointerIndex: Int

    if (interceptDisallowed && action == MotionEvent.ACTION_DOWN) {
      interceptDisallowed = false
    }

    if (!isEnabled ||
      interceptDisallowed ||
      canChildScrollUp() ||
      refreshing ||
      nestedScrollInProgress
    ) {
      // Fail fast if we're not in a state where a swipe is possible
      return false
    }

    when (action) {
      MotionEvent.ACTION_DOWN -> {
        activePointerId = ev.getPointerId(0)
        isBeingDragged = false
      }
      MotionEvent.ACTION_MOVE -> {
        pointerIndex = ev.findPointerIndex(activePointerId)
        if (pointerIndex < 0) {
          return false
        }
        val y = ev.getY(pointerIndex)
        startDragIfNeeded(y)
        if (isBeingDragged) {
          // The pull is measured from initialDragY. Moving back above it stops handling this
          // event.
          val overScrollTop = (y - initialDragY)
          if (overScrollTop > 0) {
            moveSpinner(overScrollTop)
          } else {
            return false
          }
        }
      }
      // The newest pointer down takes over tracking.
      MotionEvent.ACTION_POINTER_DOWN -> {
        pointerIndex = ev.actionIndex
        if (pointerIndex < 0) {
          return false
        }
        activePointerId = ev.getPointerId(pointerIndex)
      }
      MotionEvent.ACTION_POINTER_UP -> onSecondaryPointerUp(ev)

      MotionEvent.ACTION_UP -> {
        pointerIndex = ev.findPointerIndex(activePointerId)
        if (pointerIndex < 0) {
          return false
        }

        if (isBeingDragged) {
          val overContainerY = ev.getY(pointerIndex)
          val overScrollTop = (overContainerY - initialDragY)
          isBeingDragged = false
          onPullReleased(overScrollTop)
        }
        activePointerId = MotionEvent.INVALID_POINTER_ID
        // The gesture ends here whether or not a refresh started.
        return false
      }
      MotionEvent.ACTION_CANCEL -> return false
    }
    return true
  }

  fun setAnimationProgressListener(listener: (Float) -> Unit) {
    animationProgressListener = listener
  }

  override fun setEnabled(enabled: Boolean) {
    super.setEnabled(enabled)
    if (!enabled) {
      reset()
    }
  }

  override fun setNestedScrollingEnabled(enabled: Boolean) {
    nestedScrollingChildHelper.setNestedScrollingEnabled(enabled)
  }

  fun setOnRefreshListener(listener: () -> Unit) {
    onRefreshListener = listener
  }

  /**
   * Turning on from code jumps straight to insetTop without animation, and clears notifyOnRefresh
   * so onRefreshListener is not called. Any other call goes through setRefreshingInternal without
   * notification.
   */
  fun setRefreshing(refreshing: Boolean) {
    if (refreshing && this.refreshing != refreshing) {
      this.refreshing = refreshing
      val endTarget: Int
      val targetTop = displayWidth + startOffset + insetTop
      endTarget = (targetTop)
      val distance: Int = endTarget - currentTargetOffsetTop
      setTargetOffsetTopAndBottom(distance)
      refreshView.visibility = View.VISIBLE
      notifyOnRefresh = false
      setScrollingAlpha(1f)
    } else {
      setRefreshingInternal(refreshing, false)
    }
  }

  /**
   * Moves the indicator by a relative delta and brings it to the front, then reads its new top
   * back into currentTargetOffsetTop.
   */
  fun setTargetOffsetTopAndBottom(offset: Int) {
    refreshView.bringToFront()
    ViewCompat.offsetTopAndBottom(refreshView, offset)
    currentTargetOffsetTop = refreshView.top
  }

  override fun startNestedScroll(axes: Int): Boolean {
    return nestedScrollingChildHelper.startNestedScroll(axes)
  }

  override fun stopNestedScroll() {
    nestedScrollingChildHelper.stopNestedScroll()
  }

  fun isRefreshViewActive() = refreshView.hasData
  fun isRefreshing() = refreshing

  companion object {
    /**
     * DRAG_RATE scales the raw pull before the threshold and position maths, and DRAG_FACTOR sizes
     * slingshotDist as a share of width plus insetTop.
     */
    private const val DRAG_RATE = 1.6f
    private const val DRAG_FACTOR = .7f
  }
}
