package app.form.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Dimension tokens in dp. Names in a group rank by size, e.g. padding runs tiny 2, small 4, medium
 * 8, large 12, xLarge 16, huge 64.
 */
object Spacing {
    val zero: Dp = 0.dp

    /** Padding around an avatar no larger than SizeTokens.compactAvatar. */
    val compactPadding: Dp = 2.dp

    /** The padding around the chat feed and the gap between its entries. */
    val feedSpacing: Dp = 12.dp

    /** The gap between a message entry's bubble and its footer. */
    val entrySpacing: Dp = 4.dp

    /** Paddings of the search panel: around its content, between items, sections and elements. */
    object Padding {
        val content: Dp = PaddingTokens.xLarge

        val item: Dp = PaddingTokens.small

        val section: Dp = PaddingTokens.large

        val element: Dp = PaddingTokens.medium

        val text: Dp = PaddingTokens.tiny

        val placeholder: Dp = PaddingTokens.huge
    }

    object SpacingTiny {
        val four: Dp = 4.dp
    }

    object SizeTokens {
        val iconSmall: Dp = 20.dp

        val iconMedium: Dp = 24.dp

        val iconLarge: Dp = 32.dp

        val iconXLarge: Dp = 72.dp

        val compactAvatar: Dp = 24.dp

        /** The narrowest a link bubble gets, so that a short title still makes a usable bubble. */
        val bubbleMinWidth: Dp = 128.dp

        val medium: Dp = 64.dp

        /** The tallest a link's preview image gets. */
        val previewMaxHeight: Dp = 256.dp
    }

    object PaddingTokens {
        val large: Dp = 12.dp

        val xLarge: Dp = 16.dp

        val tiny = 2.dp

        val small = 4.dp

        val medium = 8.dp

        val huge = 64.dp

        val buttonContent = 12.dp

    }

    object RadiusTokens {
        val sm: Dp = 4.dp

        val md: Dp = 16.dp

        val lg: Dp = 24.dp

    }

    object SurfaceSizes {
        val xs: Dp = 12.dp

        /** The padding between a bubble's edge and an attachment or link preview in it. */
        val bubblePadding: Dp = PaddingTokens.small

        val sm: Dp = 48.dp

        val md: Dp = 64.dp

        val lg: Dp = 128.dp

        val xl: Dp = 256.dp

        val xxl: Dp = 336.dp

    }

    /** The remove badge on an attachment waiting to be sent. */
    object AttachmentTokens {
        val iconPadding: Dp = PaddingTokens.small
    }

    object BorderTokens {
        val thin: Dp = 1.dp

        val thick: Dp = 3.dp

        /** The border of a selected card. */
        val selected: Dp = thick
    }
}
