/*
 * Draws one drawable centered on a CMScrollingFAB at a fixed size of 24 dp. The drawable comes
 * from the image XML attribute or later from setImageResource. Every place that sets it also
 * computes its bounds as a square centered in the current width and height. onDraw paints it after
 * the base drawing, so it sits on top.
 */
package com.ralretia.app.common_presentation.ui.components.button

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import app.resources2.Styleables
import app.ui.extensions.dpToPx

class CMImageFAB @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CMScrollingFAB(context, attrs, defStyleAttr) {

    companion object

    private var image: Drawable? = null
    private val imageSize = resources.dpToPx(24f)
    private val touchListener = PressFeedbackListener(this)

    init {
        setOnTouchListener(touchListener)
        applyAttributes(attrs)

        showIfHidden()
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        context.theme.obtainStyledAttributes(attrs, Styleables.CMImageFAB, 0, 0).apply {
            image = getDrawable(Styleables.CMImageFAB_image)
            recycle()
        }
        // Width and height are whatever the view has at this point; onSizeChanged computes the
        // bounds again once the view is laid out.
        image?.setBounds(
            (width / 2f - imageSize / 2f).toInt(),
            (height / 2f - imageSize / 2f).toInt(),
            (width / 2f + imageSize / 2f).toInt(),
            (height / 2f + imageSize / 2f).toInt()
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        image?.draw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        image?.let {
            // Example: a 48 by 48 px view with a 24 px imageSize gets bounds 12, 12, 36, 36.
            it.setBounds(
                (w / 2f - imageSize / 2f).toInt(),
                (h / 2f - imageSize / 2f).toInt(),
                (w / 2f + imageSize / 2f).toInt(),
                (h / 2f + imageSize / 2f).toInt()
            )
        }
    }

    fun setImageResource(resId: Int) {
        image = ContextCompat.getDrawable(context, resId)
        image?.setBounds(
            (width / 2f - imageSize / 2f).toInt(),
            (height / 2f - imageSize / 2f).toInt(),
            (width / 2f + imageSize / 2f).toInt(),
            (height / 2f + imageSize / 2f).toInt()
        )
        // Redraws so that the new drawable replaces the old one on screen.
        invalidate()
    }
}
