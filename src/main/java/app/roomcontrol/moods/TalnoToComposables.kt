/*
 * Builds the moods content in layers: TalnoToScreen inside a transparent Surface, inside AppTheme.
 * Each lambda reuses the one before, so moodsLambda3 renders the whole stack.
 */
package app.roomcontrol.moods

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import garleria.TalnoToScreen
import app.theme2.AppDivider as AppTheme

internal object TalnoToComposables {
    val moodsLambda1: @Composable () -> Unit = {
        TalnoToScreen()
    }

    val moodsLambda2: @Composable () -> Unit = {
        Surface(
            color = Color.Transparent,
            content = moodsLambda1,
        )
    }

    val moodsLambda3: @Composable () -> Unit = {
        AppTheme(content = moodsLambda2)
    }
}
