package com.ralretia.app.presentation.ui.checkin_flow.selectroom.view

import android.graphics.Matrix
import android.view.View
import android.widget.ImageView

/** Places the bed in front of the view photos: as wide as the screen and resting on the image view's bottom edge. */
class BedMatrixHelper {
    fun calculateImageMatrix(root: View, image: ImageView): Matrix {
        val drawable = image.drawable ?: return Matrix()
        if (drawable.intrinsicWidth <= 0) return Matrix()
        val scale = root.width.toFloat() / drawable.intrinsicWidth
        return Matrix().apply {
            setScale(scale, scale)
            postTranslate(0f, image.height - drawable.intrinsicHeight * scale)
        }
    }
}
