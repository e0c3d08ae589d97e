/*
 * Draws a filled wedge in palette3 over the whole draw scope. The wedge covers the top quarter,
 * from -135 to -45 degrees.
 */
package app.lottery.ui

import androidx.compose.ui.graphics.drawscope.DrawScope
import app.theme2.AppPalette

internal object CanvasArcLambda : Function1<DrawScope,Unit>{
    override fun invoke(canvas : DrawScope){
        return canvas.drawArc(
            color = AppPalette.palette3,
            startAngle = -135.0f,
            sweepAngle = 90.0f,
            useCenter = true
        )
    }

}
