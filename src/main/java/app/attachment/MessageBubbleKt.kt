/*
 * Draws chat message bubbles and their loading placeholders. Each one sits in a full-width row
 * that pushes outbound bubbles to the end and inbound ones to the start. MessageBubble keeps three
 * color animations and a border width in local state. When it is created highlighted, it starts
 * from the highlight colors and a launched effect fades all three back together. A long press
 * opens a menu that copies the message text, and a tap goes to the caller's handler. Shape, colors
 * and padding come from small helpers that read the theme's branding and Spacing tokens, so the
 * bubble and its placeholder share one outline.
 */
package app.attachment

import androidx.compose.animation.Animatable
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import animation.effects.shimmerBackground
import app.form.theme.Spacing
import app.form.theme.branding
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay

/**
 * The caller's modifier is applied to the Surface inside the alignment row, not to the row itself,
 * so size or padding set through it acts on the bubble. With fixedHeight, the inner row is sized
 * to its children's largest intrinsic height, which lets a header that fills its height line up
 * with the content; false lets each child keep its own height.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MessageBubble(
    modifier: Modifier = Modifier,
    isOutbound: Boolean = false,
    colors: BubbleColors = if (isOutbound) defaultOutboundColors() else defaultInboundColors(),
    header: (@Composable () -> Unit)? = null,
    contentPadding: PaddingValues = createPadding(),
    spaceBetween: Dp = Spacing.zero,
    textMessage: String? = null,
    onClick: (() -> Unit)? = null,
    isHighlighted: Boolean = false,
    fixedHeight: Boolean = true,
    content: @Composable () -> Unit
) {

    // Controls only the copy menu. It stays false until a long press and returns to false when the
    // menu is dismissed or its item is used.
    var isMenuVisible by remember { mutableStateOf(false) }

    // The three Animatables are remembered without keys, so their starting colors are read from
    // isHighlighted and colors only on first composition. Later changes to either argument are not
    // picked up by these values.
    val boundaryColor = remember {
        Animatable(if (isHighlighted) colors.containerOutlineHighlightColor else colors.containerOutlineColor)
    }

    val containerColor = remember {
        Animatable(if (isHighlighted) colors.containerHighlightColor else colors.containerColor)
    }

    val contentColor = remember {
        Animatable(if (isHighlighted) colors.contentHighlightColor else colors.contentColor)
    }

    // The border is thick only while the outline color exactly equals the highlight outline color.
    // A highlighted bubble starts thick, but as soon as the fade moves boundaryColor off that
    // color the width animates down to thin. The border therefore thins at the start of the
    // 3-second fade, not at its end.
    val boundaryWidth by animateDpAsState(
        targetValue = (if (boundaryColor.value == colors.containerOutlineHighlightColor) Spacing.BorderTokens.thick else Spacing.BorderTokens.thin),
        label = "highlightAnimation"
    )

    // A highlighted bubble fades back to its regular colors after a short pause.
    LaunchedEffect(Unit) {
        // Because the effect is keyed on Unit, it runs once when the bubble enters composition. A
        // later change of isHighlighted does not start it, and leaving composition cancels the
        // pause or the fade.
        if (isHighlighted) {
            delay(timeMillis = 2000)

            // Each animation runs in its own async child of the effect's scope, so outline,
            // container and content fade at the same time over 3000 ms. awaitAll keeps the effect
            // alive until all three finish.
            listOf(
                async {
                    boundaryColor.animateTo(
                        targetValue = colors.containerOutlineColor,
                        animationSpec = tween(durationMillis = 3000)
                    )
                },
                async {
                    containerColor.animateTo(
                        targetValue = colors.containerColor,
                        animationSpec = tween(durationMillis = 3000)
                    )
                },
                async {
                    contentColor.animateTo(
                        targetValue = colors.contentColor,
                        animationSpec = tween(durationMillis = 3000)
                    )
                },
            ).awaitAll()
        }
    }

    MessageContainer(isOutbound) {
        // A long press always sets the menu flag, but with a null textMessage the menu draws
        // nothing, so the press has no visible effect. A tap with a null onClick likewise does
        // nothing.
        Surface(
            modifier = modifier.combinedClickable(
                onLongClick = {
                    isMenuVisible = true
                },
                onClick = { onClick?.invoke() }
            ),
            shape = getBubbleShape(isOutbound),
            color = containerColor.value,
            contentColor = contentColor.value,
            border = BorderStroke(
                boundaryWidth, boundaryColor.value
            )
        ) {
            // Placed inside the Surface so the dropdown is anchored to the bubble. It opens in a
            // popup and takes no space in the Row below.
            MessageBubbleContextualMenu(
                visible = isMenuVisible,
                textMessage = textMessage,
                onDismiss = { isMenuVisible = false }
            )
            Row(
                modifier = Modifier.let { if (fixedHeight) it.height(IntrinsicSize.Max) else it },
                horizontalArrangement = Arrangement.spacedBy(
                    space = spaceBetween
                ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The header comes first, so it sits at the start of the row before the padded
                // content, separated by spaceBetween (zero by default).
                header?.invoke()
                Box(
                    modifier = Modifier.padding(paddingValues = contentPadding),
                ) {
                    content()
                }
            }
        }
    }
}

/**
 * Treats width and height as dp values and uses the same container and shape as a real bubble, so
 * the placeholder takes the place and outline of the bubble that replaces it.
 */
@Composable
fun MessageBubblePlaceholder(
    isOutbound: Boolean,
    width: Float,
    height: Float
) {

    val shimmerColor = if (isOutbound) MaterialTheme.branding.placeholder.outbound
    else MaterialTheme.branding.placeholder.inbound

    MessageContainer(isOutbound) {
        Box(
            modifier = Modifier
                .size(width.dp, height.dp)
                .shimmerBackground(
                    color = shimmerColor,
                    shape = getBubbleShape(isOutbound)
                ),
        )
    }
}

/**
 * Outbound rows get the huge padding at the start and none at the end, and inbound rows the
 * reverse, so the gap is always on the far side from the bubble. Alignment.Bottom keeps children
 * shorter than the row at its bottom edge.
 */
@Composable
private fun MessageContainer(isOutbound: Boolean, content: @Composable RowScope.() -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = if (isOutbound) Spacing.PaddingTokens.huge else Spacing.zero,
                end = if (isOutbound) Spacing.zero else Spacing.PaddingTokens.huge,
            ),
        horizontalArrangement = if (isOutbound) Arrangement.End
        else Arrangement.Start,
        verticalAlignment = Alignment.Bottom,
    ) {
        content()
    }
}

@Composable
private fun MessageBubbleContextualMenu(
    visible: Boolean,
    textMessage: String?,
    onDismiss: () -> Unit
) {
    // Renders nothing when textMessage is null, so only text messages get a copy option.
    if (textMessage != null) {

        val clipboardManager = LocalClipboardManager.current

        DropdownMenu(
            expanded = visible,
            onDismissRequest = onDismiss,
            modifier = Modifier.padding(Spacing.zero)
        ) {
            // Puts the full text on the clipboard as an AnnotatedString with no styling, then
            // closes the menu through the same callback an outside tap uses.
            DropdownMenuItem(
                text = { Text(text = "Copy") },
                onClick = {
                    clipboardManager.setText(
                        AnnotatedString(textMessage)
                    )
                    onDismiss.invoke()
                }
            )
        }
    }
}

/**
 * isLocal has the same meaning as isOutbound. An outbound bubble gets a square bottom-end corner
 * and an inbound one a square bottom-start corner, while the other three corners use the md
 * radius. For example, outbound gives topStart md, topEnd md, bottomEnd zero, bottomStart md.
 */
private fun getBubbleShape(isLocal: Boolean): RoundedCornerShape {
    return Spacing.RadiusTokens.let { r ->
        RoundedCornerShape(
            topStart = r.md,
            topEnd = r.md,
            bottomEnd = if (isLocal) Spacing.zero else r.md,
            bottomStart = if (isLocal) r.md else Spacing.zero,
        )
    }
}

/**
 * The leading colors default to the content and outline colors passed in. Overriding contentColor
 * or containerOutlineColor therefore also changes the matching leading color unless that color is
 * given too.
 */
@Composable
internal fun defaultInboundColors(
    containerColor: Color = MaterialTheme.branding.bubble.inboundContainer,
    contentColor: Color = MaterialTheme.branding.bubble.inboundContent,
    disabledContainerColor: Color = MaterialTheme.branding.disabled.container,
    disabledContentColor: Color = MaterialTheme.branding.disabled.content,
    containerOutlineColor: Color = MaterialTheme.branding.bubble.inboundOutline,
    containerLeadingColor: Color = contentColor,
    containerLeadingOutlineColor: Color = containerOutlineColor,
    containerOutlineHighlightColor: Color = MaterialTheme.branding.highlight.inboundOutline,
    contentHighlightColor: Color = MaterialTheme.branding.highlight.inboundContent,
    containerHighlightColor: Color = MaterialTheme.branding.highlight.inboundContainer,
): BubbleColors = BubbleColors(
    containerColor = containerColor,
    contentColor = contentColor,
    disabledContainerColor = disabledContainerColor,
    disabledContentColor = disabledContentColor,
    containerOutlineColor = containerOutlineColor,
    containerLeadingColor = containerLeadingColor,
    containerLeadingOutlineColor = containerLeadingOutlineColor,
    containerOutlineHighlightColor = containerOutlineHighlightColor,
    contentHighlightColor = contentHighlightColor,
    containerHighlightColor = containerHighlightColor
)

/**
 * Sets only the container, content and highlight colors; the disabled, outline and leading colors
 * take BubbleColors' own defaults. MessageBubble's fade returns the outline to that default
 * containerOutlineColor.
 */
@Composable
internal fun defaultOutboundColors(
    containerColor: Color = MaterialTheme.branding.bubble.outboundContainer,
    contentColor: Color = MaterialTheme.branding.bubble.outboundContent,
    containerOutlineHighlightColor: Color = MaterialTheme.branding.highlight.outboundOutline,
    contentHighlightColor: Color = MaterialTheme.branding.highlight.outboundContent,
    containerHighlightColor: Color = MaterialTheme.branding.highlight.outboundContainer
): BubbleColors = BubbleColors(
    containerColor = containerColor,
    contentColor = contentColor,
    containerOutlineHighlightColor = containerOutlineHighlightColor,
    contentHighlightColor = contentHighlightColor,
    containerHighlightColor = containerHighlightColor
)

/**
 * Each side defaults to the large padding token.
 */
internal fun createPadding(
    start: Dp = Spacing.PaddingTokens.large,
    top: Dp = Spacing.PaddingTokens.large,
    end: Dp = Spacing.PaddingTokens.large,
    bottom: Dp = Spacing.PaddingTokens.large,
): PaddingValues = PaddingValues(
    start = start,
    top = top,
    end = end,
    bottom = bottom
)
