/*
 * Renders the subscriber membership screen: a header strip and back button sit over a scrolling
 * column with the title and perks, then optional savings cards, details and a primary button. Each
 * optional section is composed only when its field in the display state is non-null. User actions
 * go out as SubscriptionDetailsAction values through onEvent. Two flags decide whether the savings
 * info sheet and the cancel sheet are composed; the cancel flag is backed by the view model's
 * cancelSheetVisible state when a view model is passed. Sheets close by animating hide() first and
 * clearing their flag only once the sheet is no longer visible.
 */
package membership

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.presentation.backbutton.CMBackButtonLayout as BackButtonLayout
import app.presentation.backbutton.ThemeMode
import app.errors.IconRes
import app.presentation.buttons.CMPrimaryButton as PrimaryButton
import modifiers.appClickable
import kotlinx.coroutines.launch
import app.loading.placeholder as placeholderShimmer
import app.resources2.Colors
import app.resources2.Drawables
import app.lanlator.subscription.MyCmSubscriptionViewModel as SubscriptionViewModel
import app.subscription.details.SubscriptionDetailsAction
import app.subscription.details.MyCmSubscriptionSavingsDisplay as SubscriptionSavingsDisplay
import app.subscription.details.SubscriptionState.SubscriberData as SubscriberState
import app.theme2.AppTheme
import app.theme2.Dimens
import app.theme2.CornerRadii as Radii
import androidx.compose.ui.res.colorResource
import lanlator.ui.DisplayDetails
import perks.SubscriberPerks
import subscription.ui.SubscriptionCancelDialog
import app.theme2.Sizes

/**
 * The opt-in is needed because ModalBottomSheet and rememberModalBottomSheetState are experimental
 * Material3 APIs. Every section receives isRefreshing and shows a placeholder shimmer while it is
 * true.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MembershipSubscriberContent(
    onEvent: (SubscriptionDetailsAction) -> Unit,
    display: SubscriberState,
    isRefreshing: Boolean,
    viewModel: SubscriptionViewModel?,
) {
    // Remembered so the scroll position survives recomposition; it drives verticalScroll on the
    // content box below.
    val scrollState = rememberScrollState()
    // With skipPartiallyExpanded set, the sheet has no half-open state, so hide() animates
    // straight from expanded to hidden.
    val cancelSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // The view model may own the visibility of the cancel sheet
    var isCancelSheetShown by remember { viewModel?.cancelSheetVisible ?: mutableStateOf(false) }
    // The info sheet uses the same full-or-hidden configuration as the cancel sheet.
    val infoSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Set only by tapping the reward savings card when it carries an event; cleared by dismissing
    // the sheet or by its button.
    var isInfoSheetShown by remember { mutableStateOf(false) }

    // Composition-bound scope used to run the suspending hide() calls from click callbacks; its
    // jobs are cancelled when this composable leaves composition.
    val coroutineScope = rememberCoroutineScope()

    // Read once and shared by the background bar, the header row and the filler box, so all three
    // show one continuous colour.
    val headerBackground = colorResource(Colors.headerBackground)
    // The Box stacks its children, so the sheets declared after the main layout are drawn over it
    // when shown.
    Box {
        // Kept as a Float so it can be added to the status bar height in dp. Example: a 72 px top
        // inset at density 3.0 gives 24 dp, so the bar below is 28 + 24 = 52 dp tall.
        val headerBarHeight = 28f

        // Background bar behind the status bar and the back button
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(headerBackground)
                .height(
                    headerBarHeight.dp +
                        (WindowInsets.statusBars.getTop(LocalDensity.current) / LocalDensity.current.density).dp,
                ),
        )

        // The layout is padded by the status bar inset plus the same headerBarHeight, so its
        // content starts just where the background bar ends. A back tap sends the Back action.
        BackButtonLayout(
            Modifier
                .windowInsetsPadding(WindowInsets.statusBars)
                .padding(top = headerBarHeight.dp),
            false,
            { onEvent(SubscriptionDetailsAction.Back) },
            ThemeMode.Dark,
        ) {
            // This row has a fixed height of Dimens.headerHeight and holds the logo. The scrolling
            // box below has zIndex(-1f), so this row is drawn over content that scrolls up beneath
            // it.
            Row(
                modifier = Modifier
                    .background(headerBackground)
                    .height(Dimens.headerHeight)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
            ) {
                // The logo takes half of the row's height. A null content description marks it as
                // decorative for accessibility.
                Image(
                    painter = painterResource(id = IconRes.headerLogo),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(top = 10.dp)
                        .fillMaxHeight(0.5f)
                        .placeholderShimmer(isRefreshing),
                )
            }

            // Scrolls underneath the header row
            Box(
                modifier = Modifier
                    .zIndex(-1f)
                    .verticalScroll(scrollState)
                    .padding(top = Dimens.contentTopOffset),
            ) {
                // Children of a Box overlap, so this filler sits behind the top of the column. It
                // continues the header colour for the first contentTopOffset of scrolled content.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(headerBackground)
                        .height(Dimens.contentTopOffset),
                )

                // The bottom padding keeps the last section from ending flush with the bottom of
                // the scroll area.
                Column(
                    modifier = Modifier.padding(bottom = Dimens.mediumSpacing),
                ) {
                    // The header is the only section composed without a null check.
                    SubscriberHeader(
                        Modifier.padding(top = Dimens.sectionSpacing),
                        display,
                        onEvent,
                        isRefreshing,
                    )

                    // The stays card gets no modifier, so it has no top padding and no click
                    // handling.
                    display.stays?.let { savings ->
                        MembershipSavings(savings, isRefreshing)
                    }

                    // The reward savings card is clickable with the ripple turned off, and it is
                    // padded away from the card above.
                    display.savings?.let { rewardSavings ->
                        MembershipSavings(
                            rewardSavings,
                            isRefreshing,
                            Modifier
                                .padding(top = Dimens.screenPadding)
                                .appClickable(showRipple = false) {
                                    // If the savings have no event, the tap does nothing.
                                    // Otherwise the action is sent first and the flag is raised,
                                    // but the sheet only appears if display.savingsDialog is
                                    // non-null.
                                    rewardSavings.event?.let { action ->
                                        onEvent(action)
                                        isInfoSheetShown = true
                                    }
                                },
                        )
                    }

                    // Every event from the details section is forwarded. CancelDialogOpened also
                    // raises the cancel flag first.
                    display.details?.let { details ->
                        DisplayDetails(
                            display = details,
                            isLoading = isRefreshing,
                            onButtonClicked = { event ->
                                if (event is SubscriptionDetailsAction.CancelDialogOpened) {
                                    // When a view model was passed, this write updates the view
                                    // model's cancelSheetVisible state.
                                    isCancelSheetShown = true
                                }
                                onEvent(event)
                            },
                        )
                    }

                    // The button sends whatever event the display state attached to it.
                    display.button?.let { button ->
                        Column(
                            modifier = Modifier
                                .background(AppTheme.colors.surface)
                                .fillMaxWidth()
                                .padding(Dimens.mediumSpacing)
                                .placeholderShimmer(isRefreshing),
                            verticalArrangement = Arrangement.spacedBy(Dimens.smallSpacing),
                        ) {
                            PrimaryButton(
                                Modifier.fillMaxWidth(),
                                button.text,
                                { onEvent(button.event) },
                            )
                        }
                    }
                }
            }
        }

        // Info Sheet
        if (isInfoSheetShown) {
            // If the flag is true but savingsDialog is null, nothing is composed and the flag
            // stays set. The sheet then appears once dialog data arrives.
            display.savingsDialog?.let { savingsDialog ->
                ModalBottomSheet(
                    onDismissRequest = { isInfoSheetShown = false },
                    sheetState = infoSheetState,
                    containerColor = AppTheme.colors.surface,
                ) {
                    Column(
                        modifier = Modifier.padding(Dimens.sectionSpacing),
                        verticalArrangement = Arrangement.spacedBy(Dimens.screenPadding),
                    ) {
                        Text(
                            text = savingsDialog.title,
                            color = AppTheme.colors.textPrimary,
                            style = AppTheme.typography.title,
                        )

                        Text(
                            text = savingsDialog.text,
                            color = AppTheme.colors.textPrimary,
                            style = AppTheme.typography.body,
                        )

                        PrimaryButton(
                            Modifier.fillMaxWidth(),
                            savingsDialog.button.text,
                            {
                                // invokeOnCompletion runs after the hide job ends, whether it
                                // finished or was cancelled. The isVisible check means that if the
                                // sheet still shows, the flag stays set and no event is sent.
                                coroutineScope
                                    .launch {
                                        infoSheetState.hide()
                                    }.invokeOnCompletion {
                                        if (!infoSheetState.isVisible) {
                                            isInfoSheetShown = false
                                            // The event is sent only after the flag is cleared, so
                                            // the action is handled once the sheet is gone.
                                            onEvent(savingsDialog.button.event)
                                        }
                                    }
                            },
                        )
                    }
                }
            }
        }

        // Cancel Sheet
        if (isCancelSheetShown) {
            // The cancel sheet is composed only while the flag is set and display.cancelDialog is
            // non-null.
            display.cancelDialog?.let { cancelDialog ->
                ModalBottomSheet(
                    onDismissRequest = { isCancelSheetShown = false },
                    sheetState = cancelSheetState,
                    containerColor = AppTheme.colors.surface,
                ) {
                    SubscriptionCancelDialog(
                        display = cancelDialog,
                        onButtonClicked = { event ->
                            if (event is SubscriptionDetailsAction.CancelDialogDismissed) {
                                // Only CancelDialogDismissed closes the sheet here; other events
                                // leave it open. Unlike the info sheet, onEvent runs at once
                                // rather than after the animation.
                                coroutineScope
                                    .launch {
                                        cancelSheetState.hide()
                                    }.invokeOnCompletion {
                                        if (!cancelSheetState.isVisible) {
                                            isCancelSheetShown = false
                                        }
                                    }
                            }
                            onEvent(event)
                        },
                        isLoading = isRefreshing,
                    )
                }
            }
        }
    }
}

/**
 * Draws a bordered savings card with an icon, a title and a text line. The caller's modifier is
 * applied before the card's own padding and border, so a caller's padding and click area sit
 * outside the outline.
 */
@Composable
private fun MembershipSavings(
    savings: SubscriptionSavingsDisplay,
    isRefreshing: Boolean,
    modifier: Modifier = Modifier,
) {
    // Membership Savings Card
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.screenPadding)
            .border(
                width = Sizes.borderWidth,
                color = AppTheme.colors.outline,
                shape = RoundedCornerShape(Radii.card),
            )
            .padding(Dimens.smallSpacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // savings.image is used directly as a drawable resource id.
        Image(
            painter = painterResource(id = savings.image),
            contentDescription = null,
            modifier = Modifier
                .size(Sizes.savingsIconSize)
                .placeholderShimmer(isRefreshing),
        )

        // Savings Text
        Column(
            modifier = Modifier.padding(start = Dimens.mediumSpacing),
        ) {
            // The title uses the secondary text colour, which sets it apart from the value text
            // below it.
            Text(
                text = savings.title,
                modifier = Modifier.placeholderShimmer(isRefreshing),
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.label,
            )

            Row(
                modifier = Modifier.padding(top = Dimens.tinySpacing),
            ) {
                // The savings text and the optional hint icon share one row, so the icon follows
                // the text.
                Text(
                    text = savings.text,
                    modifier = Modifier.placeholderShimmer(isRefreshing),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.label,
                )

                // Only savings with an action show the hint icon
                if (savings.event != null) {
                    // The spacer puts a small gap between the text and the hint icon.
                    Spacer(modifier = Modifier.size(Dimens.smallSpacing))

                    // The icon is decorative, with a null content description; the tap itself is
                    // handled by the caller's modifier.
                    Image(
                        painter = painterResource(id = Drawables.savingsInfo),
                        contentDescription = null,
                        modifier = Modifier
                            .size(Sizes.smallIconSize)
                            .placeholderShimmer(isRefreshing),
                    )
                }
            }
        }
    }
}

/**
 * Title of the subscriber screen, with its inline icons, above the member perks and their
 * expand/collapse toggle.
 */
@Composable
private fun SubscriberHeader(
    modifier: Modifier,
    display: SubscriberState,
    onEvent: (SubscriptionDetailsAction) -> Unit,
    isRefreshing: Boolean,
) {
    // The caller's modifier supplies the top spacing above the title.
    Column(modifier = modifier) {
        // titleInlineContent supplies the composables for the inline placeholders marked in the
        // title text.
        Text(
            text = display.title,
            modifier = Modifier
                .padding(horizontal = Dimens.screenPadding)
                .placeholderShimmer(isRefreshing),
            color = AppTheme.colors.textPrimary,
            inlineContent = display.titleInlineContent,
            style = AppTheme.typography.headline,
        )
        // The perks and their toggle button get onEvent, so toggle taps reach the same action
        // handler as the rest of the screen.
        SubscriberPerks(
            modifier = Modifier.padding(top = Dimens.sectionSpacing),
            displays = display.membershipPerks,
            button = display.membershipPerksButton,
            onEvent = onEvent,
            isLoading = isRefreshing,
        )
    }
}
