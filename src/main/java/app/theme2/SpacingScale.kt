package app.theme2

import androidx.compose.ui.unit.dp

/**
 * Mostly 4.dp steps from 4 to 80. spacing68 and spacing100 are private and cannot be reached
 * outside this object.
 */
object SpacingScale {
    val spacing1 = 1.dp
    val spacing2 = 2.dp
    val spacing4 = 4.dp
    val spacing6 = 6.dp
    val spacing8 = 8.dp
    val spacing12 = 12.dp
    val spacing16 = 16.dp
    val spacing20 = 20.dp
    val spacing24 = 24.dp
    val spacing28 = 28.dp
    val spacing32 = 32.dp
    val spacing36 = 36.dp
    val spacing40 = 40.dp
    val spacing44 = 44.dp
    val spacing48 = 48.dp
    val spacing52 = 52.dp
    val spacing56 = 56.dp
    val spacing60 = 60.dp
    val spacing64 = 64.dp
    private val spacing68 = 68.dp
    val spacing72 = 72.dp
    val spacing76 = 76.dp
    val spacing80 = 80.dp
    private val spacing100 = 100.dp
    val spacing6Alt = 6.dp

    /**
     * The parentheses negate the Int before it is converted to Dp.
     */
    val offsetNeg50 = (-50).dp
    val offsetNeg30 = (-30).dp

}
