/*
 * Gives a spacing scale in 4-dp steps, plus named spacings, as vals of one singleton. They are
 * created on first access and never changed. Several names repeat a value; screenPadding,
 * horizontalPadding and contentPadding are all 16.dp, so each must be edited separately.
 */
package app.theme2

import androidx.compose.ui.unit.dp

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
    /**
     * spacing68 and spacing100 are private, so only code inside SpacingScale can read them.
     */
    private val spacing68 = 68.dp
    val spacing72 = 72.dp
    val spacing76 = 76.dp
    val spacing80 = 80.dp
    private val spacing100 = 100.dp
    val spacing6Alt = 6.dp

    /**
     * These are negative, and Modifier.padding throws on negative Dp. They only fit APIs that
     * accept negative values, such as Modifier.offset.
     */
    val offsetNeg50 = (-50).dp
    val offsetNeg30 = (-30).dp

    // The names the screens read.
    @get:JvmName("getSpacing16Alias") val Spacing16 = 16.dp
    @get:JvmName("getSpacing24Alias") val Spacing24 = 24.dp
    @get:JvmName("getSpacing36Alias") val Spacing36 = 36.dp
    @get:JvmName("getSpacing56Alias") val Spacing56 = 56.dp
    @get:JvmName("getSpacing8Alias") val Spacing8 = 8.dp
    val amountPadding = 8.dp
    /**
     * Zero, so any shift built from this value does nothing until it is changed; feedbackOffset
     * below is also 0.dp.
     */
    val animationOffset = 0.dp
    val badgePadding = 4.dp
    val bottomSpacing = 24.dp
    val buttonPadding = 4.dp
    val buttonPaddingHorizontal = 24.dp
    val buttonPaddingVertical = 12.dp
    val buttonSpacing = 12.dp
    val cardContent = 16.dp
    val chipPadding = 12.dp
    val columnSpacing = 8.dp
    val compactPadding = 8.dp
    val contentPadding = 16.dp
    val dimen4 = 4.dp
    val dividerPadding = 16.dp
    val extraExtraLarge = 48.dp
    val extraLarge = 32.dp
    val extraSmall = 4.dp
    val feedbackOffset = 0.dp
    val footerBottomPadding = 24.dp
    val formOffset = 24.dp
    /**
     * Negative like the offsets above, so it cannot be passed to Modifier.padding.
     */
    val headerOverlap = (-24).dp
    val horizontalPadding = 16.dp
    val iconSpacing = 8.dp
    val iconStartPadding = 8.dp
    val inlineSpacing = 4.dp
    val itemSpacing = 8.dp
    val itemTop = 8.dp
    val large = 24.dp
    val linkSpacing = 8.dp
    val lowSpacing6 = 6.dp
    val medium = 16.dp
    val screenHorizontal = 16.dp
    val screenPadding = 16.dp
    val screenTop = 24.dp
    val screenTopPadding = 24.dp
    val sectionPadding = 24.dp
    val sectionSpacing = 24.dp
    val size32Wide = 32.dp
    val small = 8.dp
    val spacing04 = 4.dp
    val spacingSm = 8.dp
    val spacingSmall = 8.dp
    val spacingTop = 16.dp
    val spacingXs = 4.dp
    val tagHorizontal = 8.dp
    val tagVerticalPadding = 4.dp
    val textFieldHorizontal = 16.dp
    val textFieldVertical = 12.dp
    val textGap = 4.dp
    val textSpacing = 4.dp
    val textTopPadding = 8.dp
    val tiny = 4.dp
    val tinySpacing = 4.dp
    val titleBottomPadding = 8.dp
    val titleBottomSpacing = 8.dp
    val titleTopPadding = 16.dp
    val topPadding = 16.dp
}
