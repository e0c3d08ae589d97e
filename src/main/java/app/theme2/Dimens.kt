/*
 * Supplies fixed layout sizes through one singleton object that composables read directly. Its
 * vals are created once, on first access to Dimens, and never change at run time. Many names hold
 * the same value: size32, size32Alt, size32Wide and outerDivider32 are all 32.dp. Each name must
 * therefore be edited on its own to change a size.
 */
package app.theme2

import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object Dimens {
    val gap12 = 12.dp
    val gap16 = 16.dp
    val gap24 = 24.dp
    val gap28 = 28.dp

    val size32 = 32.dp
    val size40 = 40.dp
    val size26 = 26.dp
    val size50 = 50.dp
    val size1Point5 = 1.5.dp
    val size45 = 45.dp
    val size55 = 55.dp
    val size32Alt = 32.dp
    val size170 = 170.dp
    val size36 = 36.dp
    val size10 = 10.dp
    val size32Wide = 32.dp
    val size60 = 60.dp
    val size20 = 20.dp
    val size60Alt = 60.dp
    val size18 = 18.dp
    val size1 = 1.dp
    val size2 = 2.dp
    val size90 = 90.dp
    val size2Alt = 2.dp
    val size40Alt = 40.dp

    /**
     * These two are sp, not dp, so they scale with the user's font size setting. Passing them
     * where a Dp is required does not compile.
     */
    val durationShort = 30.sp
    val durationLong = 40.sp

    val size100 = 100.dp
    val size100Alt = 100.dp
    val size300 = 300.dp
    val size72 = 72.dp
    val size40Wide = 40.dp
    val size10Alt = 10.dp
    val size380 = 380.dp
    val size220 = 220.dp
    val size120 = 120.dp
    val size200 = 200.dp
    val size56 = 56.dp
    val size44 = 44.dp
    val size60Wide = 60.dp
    val size80 = 80.dp
    val size4 = 4.dp
    val size6 = 6.dp
    val size8 = 8.dp
    /**
     * Private, so only code inside Dimens can read it.
     */
    private val size10Wide = 10.dp

    // The names the screens read.
    val backIconSize = 24.dp
    val badgeSize = 20.dp
    val borderWidth = 1.dp
    val bottomSpacerHeight = 32.dp
    val bottomSpacing = 24.dp
    val buttonElevation = 2.dp
    val buttonHorizontalPadding = 24.dp
    val buttonMinHeight = 48.dp
    val buttonSize = 28.dp
    val cardElevation = 4.dp
    val closeIconSize = 24.dp
    val contentPadding = 16.dp
    val contentTopOffset = 24.dp
    val cornerRadius = 8.dp
    val curveOffset = 24.dp
    val dividerThickness = 1.dp
    val dotSize = 8.dp
    val errorPadding = 4.dp
    val fieldMinHeight = 56.dp
    val headerEndPadding = 16.dp
    val headerHeight = 56.dp
    val headerTopPadding = 16.dp
    val horizontalPadding = 16.dp
    val iconPadding = 8.dp
    val iconSize = 24.dp
    val itemSpacing = 8.dp
    val keycardSize = 200.dp
    val labelSpacing = 8.dp
    /**
     * The short names form a scale: xs 4, sm 8, md 16, lg 24 and xl 32 dp.
     */
    val lg = 24.dp
    val md = 16.dp
    val mediumSpacing = 16.dp
    val outerDivider32 = 32.dp
    val pointerOffset = 8.dp
    /**
     * Keep promotionMinHeight (120.dp) at or below promotionMaxHeight (240.dp) when changing
     * either, so the pair stays a valid minimum and maximum.
     */
    val promotionMaxHeight = 240.dp
    val promotionMinHeight = 120.dp
    val rowEdgeSpacing = 16.dp
    val rowSpacing = 16.dp
    val screenPadding = 16.dp
    val sectionSpacing = 24.dp
    val sm = 8.dp
    val smallSpacing = 8.dp
    val spacing60 = 60.dp
    val spacingLarge = 24.dp
    val spacingSmall = 8.dp
    val spinnerHeight = 24.dp
    val spinnerIconPadding = 8.dp
    val spinnerPadding = 8.dp
    val spinnerSize = 24.dp
    val tagHorizontalPadding = 8.dp
    val tagVerticalPadding = 4.dp
    val strokeWidth = 2.dp
    val textFieldPadding = 16.dp
    val tinySpacing = 4.dp
    val toggleStartPadding = 16.dp
    val trailingIconSize = 24.dp
    val xl = 32.dp
    val xs = 4.dp
    val xxl = 24.dp
}
