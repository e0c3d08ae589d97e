/*
 * Renders a scrollable profile menu screen from one ProfileState snapshot and reports every user
 * action to the caller as a NavItem through onEvent. Each section of the state carries a data
 * value and an isLoading flag. The flag drives the placeholder look and also turns off that
 * section's press handling. No menu state is held here apart from scroll, sheet and coroutine
 * handles, so the caller owns navigation and decides when the membership ID sheet is shown.
 */
package app.elreto.ui

import alertview.MembershipIdDialog
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose.animation.buttonPressWithDefaults
import app.compose.animation.buttonPress
import app.compose.modifier.onlyIf
import app.theme2.Black
import app.theme2.Dimens
import app.theme2.SpacingScale
import app.theme2.AppTheme
import app.common.extension.isRelease
import com.google.accompanist.placeholder.material.placeholder
import membership.menu.ProfileMenuState.Data as ProfileState
import membership.menu.NavItem
import kotlinx.coroutines.launch

/**
 * Stateless entry point: every visible value comes from display, and showMembershipIdDialog
 * together with display.membershipId decides whether the bottom sheet is composed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MyCmContent(
    showMembershipIdDialog: Boolean = false,
    display: ProfileState,
    onEvent: (NavItem) -> Unit
) {

    val scrollState = rememberScrollState()
    // With skipPartiallyExpanded set to true, the sheet opens straight to full height instead of
    // stopping at a half state.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The scope is tied to this composition and is used only to run the suspending
    // sheetState.hide() from the dialog's close callback.
    val scope = rememberCoroutineScope()

    // The bottom sheet is declared inside this Surface after the scrolling Column, so it sits on
    // top of the whole scrolling menu.
    Surface(color = Black) {

        Column(
            modifier = Modifier.verticalScroll(scrollState)
        ) {


            MyCmHeader(
                modifier = Modifier.fillMaxWidth(),
                display.header.data,
                display.header.isLoading
            )

            // The surface background starts below the header, so the black Surface shows behind
            // the header area.
            Column(
                modifier = Modifier.fillMaxWidth()
                    .padding(
                        bottom = SpacingScale.spacing72
                    ).background(AppTheme.colors.surface),
            ) {


                // The negative offset moves the card up by the offsetNeg30 amount so it overlaps
                // the bottom of the header. Offset changes only where the card is placed, not its
                // measured size.
                MyCmSubscriptionCard(
                    modifier = Modifier.padding(horizontal = SpacingScale.spacing24).fillMaxWidth()
                        .offset(y = SpacingScale.offsetNeg30),
                    display.subscription.data,
                    display.subscription.isLoading,
                    onEvent
                )

                // This column uses the same negative offset as the card above, so the gap between
                // card and buttons stays as laid out.
                Column(modifier = Modifier.fillMaxWidth().offset(y = SpacingScale.offsetNeg30)) {
                    Spacer(modifier = Modifier.height(SpacingScale.spacing28))

                    // While inboxButton is loading the press modifier is disabled, so tapping a
                    // placeholder row sends no event. Once loaded, a tap sends the event held in
                    // the button data.
                    MyCmButton(
                        modifier = Modifier.fillMaxWidth()
                            .padding(horizontal = SpacingScale.spacing24).buttonPressWithDefaults(
                                enabled = display.inboxButton.isLoading.not(),
                                onClick = {
                                    onEvent(display.inboxButton.data.event)
                                }),
                        display.inboxButton.data,
                        display.inboxButton.isLoading
                    )
                    // The same divider style follows every single-row button, giving each row a
                    // consistent separator.
                    HorizontalDivider(
                        modifier = Modifier.fillMaxWidth()
                            .padding(horizontal = SpacingScale.spacing24)
                            .padding(vertical = SpacingScale.dividerPadding),
                        thickness = Dimens.dividerThickness,
                        color = AppTheme.colors.divider
                    )


                    // An empty voucher list renders no rows and no dividers, so the profile button
                    // comes straight after the inbox divider.
                    display.vouchers.data.forEach { item ->
                        // Each voucher row uses the voucher list's enabled state and its own click event
                        MyCmButton(
                            modifier = Modifier.fillMaxWidth()
                                .padding(horizontal = SpacingScale.spacing24)
                                .buttonPressWithDefaults(
                                    enabled = display.vouchers.isLoading.not(),
                                    onClick = {
                                        onEvent(item.event)
                                    }),
                            item,
                            display.vouchers.isLoading
                        )
                        // Each voucher gets its own trailing divider, so N vouchers add N
                        // dividers.
                        HorizontalDivider(
                            modifier = Modifier.fillMaxWidth()
                                .padding(horizontal = SpacingScale.spacing24)
                                .padding(vertical = SpacingScale.dividerPadding),
                            thickness = Dimens.dividerThickness,
                            color = AppTheme.colors.divider
                        )
                    }


                    // Profile and chat rows follow the same pattern as the inbox row: enabled only
                    // when their own isLoading is false, and clicks send their own data.event.
                    MyCmButton(
                        modifier = Modifier.fillMaxWidth()
                            .padding(horizontal = SpacingScale.spacing24).buttonPressWithDefaults(
                                enabled = display.profileButton.isLoading.not(),
                                onClick = {
                                    onEvent(display.profileButton.data.event)
                                }),
                        display.profileButton.data,
                        display.profileButton.isLoading
                    )

                    HorizontalDivider(
                        modifier = Modifier.fillMaxWidth()
                            .padding(horizontal = SpacingScale.spacing24)
                            .padding(vertical = SpacingScale.dividerPadding),
                        thickness = Dimens.dividerThickness,
                        color = AppTheme.colors.divider
                    )

                    MyCmButton(
                        modifier = Modifier.fillMaxWidth()
                            .padding(horizontal = SpacingScale.spacing24).buttonPressWithDefaults(
                                enabled = display.chatButton.isLoading.not(),
                                onClick = {
                                    onEvent(display.chatButton.data.event)
                                }),
                        display.chatButton.data,
                        display.chatButton.isLoading
                    )
                    HorizontalDivider(
                        modifier = Modifier.fillMaxWidth()
                            .padding(horizontal = SpacingScale.spacing24)
                            .padding(vertical = SpacingScale.dividerPadding),
                        thickness = Dimens.dividerThickness,
                        color = AppTheme.colors.divider
                    )
                    Spacer(modifier = Modifier.height(SpacingScale.sectionSpacing))

                    // The badges section takes onEvent directly, so any NavItem it raises reaches
                    // the caller unchanged. Its loading flag is passed through the showAll
                    // parameter.
                    MyCmBadges(
                        display = display.badges.data,
                        showAll = display.badges.isLoading,
                        onEvent = onEvent
                    )

                    Spacer(modifier = Modifier.height(SpacingScale.sectionSpacing))

                    // Settings and about are rendered by the same MyCmSection composable, each
                    // with its own data and loading flag.
                    MyCmSection(
                        modifier = Modifier.fillMaxWidth()
                            .padding(horizontal = SpacingScale.spacing24),
                        display.settings.data,
                        display.settings.isLoading,
                        onEvent
                    )

                    Spacer(modifier = Modifier.height(SpacingScale.sectionSpacing))

                    MyCmSection(
                        modifier = Modifier.fillMaxWidth()
                            .padding(horizontal = SpacingScale.spacing24),
                        display.about.data,
                        display.about.isLoading,
                        onEvent
                    )


                    Spacer(modifier = Modifier.height(SpacingScale.sectionSpacing))


                    // The logout row is the only button given an extra colour argument,
                    // AppTheme.colors.logoutButton, to set it apart from the other rows.
                    MyCmButton(
                        modifier = Modifier.fillMaxWidth()
                            .padding(horizontal = SpacingScale.spacing24).buttonPressWithDefaults(
                                enabled = display.logoutButton.isLoading.not(),
                                onClick = {
                                    onEvent(display.logoutButton.data.event)
                                }),
                        display.logoutButton.data,
                        display.logoutButton.isLoading,
                        AppTheme.colors.logoutButton
                    )

                    Spacer(modifier = Modifier.height(SpacingScale.sectionSpacing))

                    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                        // The version text shows a placeholder while loading. When
                        // isRelease("release") returns false, tapping it sends NavItem.Debug;
                        // otherwise the press modifier is not attached at all.
                        Text(
                            text = display.version.data,
                            modifier = Modifier.placeholder(visible = display.version.isLoading)
                                .onlyIf(!isRelease("release")) {
                                    buttonPress(onClick = {
                                        onEvent(NavItem.Debug)
                                    })
                                },
                            color = AppTheme.colors.versionText,
                            style = AppTheme.typography.caption
                        )
                    }

                    // Bottom spacing keeps the version text from sitting flush against the end of
                    // the scroll area.
                    Spacer(modifier = Modifier.height(Dimens.bottomSpacing))

                }
            }


        }

        // A null membershipId keeps the sheet hidden even when showMembershipIdDialog is true, so
        // the dialog is never composed without data.
        if (showMembershipIdDialog && display.membershipId != null) {
            // Swipe or outside-tap dismissal only reports CloseMembershipID. The sheet leaves the
            // composition only when the caller's inputs make the condition above false.
            ModalBottomSheet(
                onDismissRequest = { onEvent(NavItem.CloseMembershipID) },
                sheetState = sheetState,
                containerColor = Black
            ) {
                MembershipIdDialog(display = display.membershipId) {
                    // The hide animation runs first and the close event is sent on completion, so
                    // the sheet is not removed in the middle of its slide-out. If the hide is
                    // interrupted and the sheet is still visible, the isVisible check sends no
                    // event.
                    scope.launch { sheetState.hide() }.invokeOnCompletion {
                        if (!sheetState.isVisible) {
                            onEvent(NavItem.CloseMembershipID)
                        }
                    }
                }
            }
        }

    }


}
