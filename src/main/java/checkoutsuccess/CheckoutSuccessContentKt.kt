/*
 * Builds a scrolling screen from an InvoiceState.Content: a header where the room number sits as a
 * highlighted badge inline before the card description, then a sheet holding the title, the card
 * title beside a looping keycard animation, an optional feedback form and a button. Every piece of
 * text and the button action come from display. The feedback form is shown only when elteRex is an
 * ElteRexForm, and its results go straight to elteRexSubmit. The form's measured vertical position
 * is kept in local state, so when the form reports a visibility change the scroll state shared
 * with CmSuccessLayout animates to that position.
 */
package checkoutsuccess

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import kotlinx.coroutines.launch
import app.theme2.AppTheme
import app.theme2.CornerRadius
import app.theme2.Dimens
import theme.HighlightBackgroundColor
import theme.HighlightTextColor
import app.theme2.SpacingScale
import app.feedback.model.ElteRexState
import app.feedback.model.ElteRexResult
import invoice.state.InvoiceState
import elterex.ElteRex
import app.presentation.backbutton.CmSuccessLayout
import app.presentation.buttons.CMPrimaryButton

/**
 * The isLoading parameter defaults to false and is not read in the body.
 */
@Composable
fun CheckoutSuccessContent(
    onBackClicked: () -> Unit,
    display: InvoiceState.Content,
    elteRex: ElteRexState?,
    elteRexSubmit: (ElteRexResult) -> Unit,
    isLoading: Boolean = false,
) {
    val scrollState = rememberScrollState()
    // Holds the form's y position in root coordinates and is rewritten on each layout pass. It
    // stays 0 until the form is first positioned, so an early scroll request would go to the top.
    var maxOffset by remember { mutableStateOf(0f) }
    val scope = rememberCoroutineScope()
    // The composition loads from the app assets together with its image folder. Until loading
    // finishes it is null, and LottieAnimation draws nothing.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.Asset("keycard/checkout_keycard.json"),
        imageAssetsFolder = "keycard/images"
    )
    // The progress loops without end, so the keycard animation keeps playing while this screen is
    // composed.
    val progress by animateLottieCompositionAsState(
        composition,
        iterations = LottieConstants.IterateForever
    )

    // The same scrollState drives the layout's scrolling and the scroll to the feedback form
    // further down, which is why it is created here and passed in.
    CmSuccessLayout(
        onBackClicked = { onBackClicked() },
        scrollState = scrollState,
        headerContent = { _ ->
            val text = buildAnnotatedString {
                // The inline-content key must match the key in the inlineContent map below, or the
                // badge is not drawn. For example, room "1204" has 4 characters and gets a 110sp
                // slot, while "305" gets 90sp.
                appendInlineContent("roomNumber")
                append(display.cardDescription)
            }
            // Longer room numbers get a wider inline badge
            val placeholder = Placeholder(
                width = (if (display.roomNumber.length > 3) 110 else 90).sp,
                height = 60.sp,
                placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
            )
            val inlineContent = mapOf(
                "roomNumber" to InlineTextContent(placeholder) {
                    // maxLines = 1 keeps the room number on one line inside its fixed-size
                    // placeholder, whatever the text style's line height is.
                    Text(
                        display.roomNumber,
                        Modifier
                            .background(HighlightBackgroundColor, RoundedCornerShape(CornerRadius.badge))
                            .padding(horizontal = SpacingScale.badgePadding),
                        color = HighlightTextColor,
                        maxLines = 1,
                        style = AppTheme.typography.largeTitle
                    )
                }
            )
            Text(
                text,
                color = HighlightTextColor,
                inlineContent = inlineContent,
                style = AppTheme.typography.largeTitle
            )
        }
    ) {
        // Only the top-end corner is rounded, which gives the sheet its shape under the header.
        Column(
            Modifier
                .fillMaxWidth()
                .background(
                    AppTheme.colors.background,
                    RoundedCornerShape(topEnd = CornerRadius.sheet)
                )
        ) {
            Text(
                display.title,
                Modifier
                    .padding(horizontal = SpacingScale.screenPadding)
                    .padding(top = SpacingScale.titleTopPadding, bottom = SpacingScale.titleBottomPadding),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.headline
            )
            // zIndex(1f) draws this row and the animation above later siblings, such as the
            // feedback form, which is shifted up by feedbackOffset and can overlap it.
            Box(
                Modifier
                    .fillMaxWidth()
                    .zIndex(1f)
            ) {
                // The end padding is the keycard width minus titleTopPadding, which keeps the card
                // title from running under the animation pinned at TopEnd.
                Text(
                    display.cardTitle,
                    Modifier
                        .padding(
                            start = SpacingScale.screenPadding,
                            end = Dimens.keycardSize - SpacingScale.titleTopPadding
                        )
                        .align(Alignment.TopStart),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.body
                )
                // The offset moves the card right by screenPadding and up by animationOffset. With
                // clipToCompositionBounds off and FillBounds scaling, the card can draw past its
                // box.
                LottieAnimation(
                    composition = composition,
                    progress = { progress },
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .zIndex(1f)
                        .size(Dimens.keycardSize)
                        .aspectRatio(0.72f)
                        .offset(SpacingScale.screenPadding, -SpacingScale.animationOffset),
                    alignment = Alignment.TopEnd,
                    contentScale = ContentScale.FillBounds,
                    clipToCompositionBounds = false
                )
            }
            // The smart cast lets elteRex be passed as the form state. Any other state, or null,
            // leaves the form out.
            if (elteRex is ElteRexState.ElteRexForm) {
                ElteRex(
                    modifier = Modifier
                        // Remembers where the feedback sits so a star selection can scroll to it
                        .onGloballyPositioned { maxOffset = it.positionInRoot().y }
                        .fillMaxWidth()
                        .offset(y = -SpacingScale.feedbackOffset),
                    display = elteRex,
                    onFeedback = { elteRexSubmit(it) },
                    onVisibilityChanged = {
                        scope.launch {
                            // A coroutine is needed because animateScrollTo suspends. The target
                            // is the last recorded root y of the form, truncated to whole pixels.
                            scrollState.animateScrollTo(value = maxOffset.toInt())
                        }
                    }
                )
            }
            // The weight takes up any spare height in the column, which pushes the button to the
            // bottom when the content above is shorter.
            Spacer(Modifier.weight(1f))
            // The click goes straight to the handler in display, with no wrapping lambda.
            CMPrimaryButton(
                modifier = Modifier
                    .padding(SpacingScale.screenPadding)
                    .fillMaxWidth(),
                text = display.invoiceButtonText,
                onClick = display.onInvoiceButtonClicked
            )
        }
    }
}
