/*
 * Renders a perk details screen from a PerksUiState.PerksContent: a scrollable black column with a
 * centered image, an icon, a title, a description and one or two action buttons, all shaded by
 * placeholder while isLoading is true. Nothing here changes local state on input; the back button
 * and each action button forward a PerksAction through onEvent, so the screen only changes when a
 * new display arrives. When display.membershipId is present and marked visible, a modal bottom
 * sheet holding MembershipIdDialog is shown over the screen, and closing it is also reported
 * through onEvent.
 */
package subscription.renlador.ui

import alertview.MembershipIdDialog
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.presentation.backbutton.CMBackButtonLayout
import app.presentation.backbutton.ThemeMode
import app.presentation.buttons.CMPrimaryButton
import app.presentation.buttons.CMSecondaryButton
import app.errors.IconRes
import kotlinx.coroutines.launch
import app.loading.placeholder
import app.perks.ui.PerksAction
import app.perks.ui.PerksUiState
import app.theme2.AppColors
import app.theme2.AppTheme
import app.theme2.SpacingScale

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SubscriptionPerksDetailsContent(
    onEvent: (PerksAction) -> Unit,
    display: PerksUiState.PerksContent,
    isLoading: Boolean
) {
    // One scroll state is shared by the Column's verticalScroll and the back button's enabled
    // flag, so both read the same scroll position.
    val scrollState = rememberScrollState()
    // With skipPartiallyExpanded set, the sheet has no half-open state; it is either hidden or
    // fully expanded.
    val bottomSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )
    // This scope follows the composition and lets the click callback below run the suspending
    // hide() call.
    val coroutineScope = rememberCoroutineScope()
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = AppColors.black
    ) {
        CMBackButtonLayout(
            modifier = Modifier.fillMaxSize().windowInsetsPadding(WindowInsets.systemBars),
            enabled = scrollState.canScrollBackward,
            onClick = { onEvent(PerksAction.BackAction) },
            themeMode = ThemeMode.Dark
        ) {
            Column(
                modifier = Modifier.fillMaxSize()
                    .verticalScroll(scrollState)
                    .padding(
                        start = SpacingScale.screenPadding,
                        top = SpacingScale.topPadding,
                        end = SpacingScale.screenPadding,
                        bottom = SpacingScale.screenPadding
                    )
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(1f),
                    horizontalArrangement = Arrangement.Center
                ) {
                    // The artwork takes half the row width and is kept square by aspectRatio(1f),
                    // so its height always equals its width.
                    Image(
                        painter = painterResource(display.image),
                        contentDescription = null,
                        modifier = Modifier.fillMaxWidth(.5f).aspectRatio(1f).placeholder(isLoading)
                    )
                }
                Image(
                    painter = painterResource(IconRes.renlaDorIcon),
                    contentDescription = null,
                    modifier = Modifier.padding(top = SpacingScale.itemSpacing).placeholder(isLoading)
                )
                Text(
                    text = display.title,
                    modifier = Modifier.padding(top = SpacingScale.itemSpacing).placeholder(isLoading),
                    color = AppColors.white,
                    style = AppTheme.typography.headline
                )
                Text(
                    text = display.description,
                    modifier = Modifier.padding(top = SpacingScale.itemSpacing).placeholder(isLoading),
                    color = AppColors.white,
                    style = AppTheme.typography.body
                )
                // The weighted spacer takes the free vertical space in the column, placing the
                // buttons after it.
                Spacer(modifier = Modifier.weight(1f))
                // A primary action without an action value still shows its button, but tapping it
                // sends no event.
                CMPrimaryButton(
                    modifier = Modifier.fillMaxWidth().placeholder(isLoading),
                    text = display.primaryAction.title,
                    onClick = { display.primaryAction.action?.let(onEvent) }
                )
                // The secondary button is composed only when secondaryAction is non-null, so the
                // layout can have one or two buttons.
                display.secondaryAction?.let { button ->
                    CMSecondaryButton(
                        modifier = Modifier.padding(top = SpacingScale.buttonSpacing).fillMaxWidth()
                            .placeholder(isLoading),
                        text = button.title,
                        onClick = { button.action?.let(onEvent) },
                        textColor = AppColors.white,
                        borderColor = AppColors.white
                    )
                }
            }
        }
    }
    // The sheet sits outside the Surface and appears only when membershipId is non-null and its
    // isVisible flag is true; a new display with the flag false or the id null removes it.
    display.membershipId?.takeIf { it.isVisible }?.let {
        // A swipe or outside tap reports the close at once, without the animated hide used by the
        // dialog's dismiss button.
        ModalBottomSheet(
            onDismissRequest = { onEvent(PerksAction.CloseMembershipIdSheetAction) },
            sheetState = bottomSheetState,
            containerColor = AppTheme.colors.palette11,
            dragHandle = {},
            content = {
                MembershipIdDialog(
                    display = it,
                    onDismissButtonClicked = {
                        // Hide the sheet first, then report the close once it is no longer visible
                        coroutineScope.launch { bottomSheetState.hide() }.invokeOnCompletion {
                            // invokeOnCompletion also runs when the hide job is cancelled, so this
                            // check sends the close only if the sheet really ended up hidden; an
                            // interrupted hide leaves it visible and sends nothing.
                            if (!bottomSheetState.isVisible) {
                                onEvent(PerksAction.CloseMembershipIdSheetAction)
                            }
                        }
                    }
                )
            }
        )
    }
}
