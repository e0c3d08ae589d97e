/*
 * Draws a back arrow on top of a CMScrollingFAB. The arrow is a bar whose width follows the
 * superclass animation, plus a fixed pointer shape, both painted in one paint. The paint color
 * blends from the chosen style toward the dark default. Each click first swings the arrow and then
 * calls the caller's listener. onDraw rebuilds the bar from the current fields on every frame.
 */
package com.ralretia.app.common_presentation.ui.components.button

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import app.resources2.Colors
import app.ui.extensions.dpToPx
import app.ui.extensions.resolveSize

class CMBackButton @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : CMScrollingFAB(context, attrs, defStyleAttr) {
  
  
  enum class ButtonStyle {
    White, Black, Light, Dark
  }
  
  /**
   * Starts black and is recolored only by setButtonStyle or onAnimate.
   */
  private val paint2: Paint = Paint().apply {
  isAntiAlias = true
  color = Color.BLACK
  style = Paint.Style.FILL
  }
  
  private val argbEvaluator = ArgbEvaluator()
  /**
   * The start color of onAnimate's blend, changed by setButtonStyle; defaultColor stays dark.
   */
  private var currentColor =  context.getColor(Colors.dark)
  private val defaultColor = context.getColor(Colors.dark)
  
  private var arrowRotation = 0F
  private var arrowWidth = dpToPx(resources, 40f)
  private val minArrowWidth = dpToPx(resources, 20f)
  private val maxArrowWidth = dpToPx(resources, 40f)
  private val measureWidth = dpToPx(resources, 42f)
  private val arrowHeight = dpToPx(resources, 15f)
  private val arrowPointerPathLazy = lazy(::buildArrowPointerPath)
  private val arrowPointerPath: Path by arrowPointerPathLazy
  private val arrowPath = Path()
  private val touchHandler = PressFeedbackListener(this)
  private var runningAnimator: Animator? = null
  
  init {
  if (!isInEditMode) {
    animationListener = ::onAnimate
    setOnTouchListener(touchHandler)
  }
  }
  
  private fun buildArrowPointerPath(): Path =
  Path().apply {
    moveTo(dpToPx(resources, 1.4142f), dpToPx(resources, 5.6569f))
    lineTo(dpToPx(resources, 7.0711f), 0f)
    lineTo(dpToPx(resources, 8.4853f), dpToPx(resources, 1.4142f))
    lineTo(dpToPx(resources, 2.8284f), dpToPx(resources, 7.0711f))
    lineTo(dpToPx(resources, 8.4853f), dpToPx(resources, 12.7279f))
    lineTo(dpToPx(resources, 7.0711f), dpToPx(resources, 14.1421f))
    lineTo(dpToPx(resources, 0f), dpToPx(resources, 7.0711f))
    lineTo(dpToPx(resources, 1.4142f), dpToPx(resources, 5.6569f))
    close()
  }
  
  /**
   * A value of 0 gives maxArrowWidth and the style color, and 1 gives minArrowWidth and the dark
   * default. For example, 0.5 yields a width halfway between the two. This method is registered
   * only outside edit mode.
   */
  private fun onAnimate(animationValue: Float) {
  val fraction = 1 - animationValue
  arrowWidth = minArrowWidth + (maxArrowWidth - minArrowWidth) * fraction
  paint2.color = argbEvaluator.evaluate(animationValue, currentColor, defaultColor) as Int
  }
  
  /**
   * Rebuilt on each draw because arrowWidth changes. It forms a bar 2 units tall that starts at
   * the same point used as the rotation pivot.
   */
  private fun buildArrowPath() {
  arrowPath.reset()
  arrowPath.moveTo(dpToPx(resources, 2f), dpToPx(resources, 6f))
  arrowPath.rLineTo(arrowWidth, 0f)
  arrowPath.rLineTo(0f, dpToPx(resources, 2f))
  arrowPath.rLineTo(-arrowWidth, 0f)
  arrowPath.close()
  }
  
  /**
   * Skipped unless the superclass reports the FAB shown. Cancelling the previous animator keeps
   * two animators from writing arrowRotation at once.
   */
  private fun startArrowAnimation() {
  if(!isFabShown) {
    return
  }
  
  runningAnimator?.cancel() // NOTE : stop the previous animation
  // The rotation rises from 0 to 20 degrees and returns to 0 over 250 ms, redrawing on every
  // frame.
  val animator =
    ValueAnimator.ofFloat(0f, 20f, 0f).setDuration(250L)
  animator.addUpdateListener {
    arrowRotation = it.animatedValue as Float
    invalidate()
  }
  animator.start()
  
  runningAnimator = animator
  }
  
  fun setButtonStyle(style: ButtonStyle) {
  with(this) {
    currentColor = when(style) {
      ButtonStyle.Light -> context.getColor(Colors.light);
      ButtonStyle.Dark -> context.getColor(Colors.dark);
      ButtonStyle.White -> context.getColor(Colors.white);
      ButtonStyle.Black -> context.getColor(Colors.black)
    }
    paint2.color = currentColor
    invalidate()
  }
  }
  
  override fun onDraw(canvas: Canvas) {
  super.onDraw(canvas)
  
  canvas.save()
  // Centres the arrow's height vertically; the rotation then pivots at the bar's start point.
  canvas.translate((fabRadius / 2f) - (fabRadius - minArrowWidth) / 2, (height - arrowHeight) / 2f)
  if (arrowRotation != 0f) {
    canvas.rotate(arrowRotation, dpToPx(resources, 2f), dpToPx(resources, 6f))
  }
  buildArrowPath()
  canvas.drawPath(arrowPath, paint2)
  canvas.drawPath(arrowPointerPath, paint2)
  canvas.restore()
  }
  
  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
  // Requests a width of measureWidth plus half of fabRadius and a height of fabRadius, each
  // resolved against the parent's spec.
  setMeasuredDimension(
    resolveSize(this, widthMeasureSpec, (measureWidth + fabRadius / 2f).toInt()),
    resolveSize(this, heightMeasureSpec, fabRadius))
  }
  
  override fun setOnClickListener(l: OnClickListener?) {
  // A wrapper is always installed, even when l is null, so every click plays the arrow swing
  // before any caller listener runs.
  super.setOnClickListener {
    startArrowAnimation()
    l?.onClick(it)
  }
  }
  
  companion object
}
