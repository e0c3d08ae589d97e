/*
 * Shows a scrollable form of Italy-specific personal details. The screen function collects the
 * view model's state and passes each non-null snapshot to the content function. The content
 * function lays out a title, a subtitle, selector fields, a note and a continue button. Every
 * field tap and the continue click send a distinct action object through the state's onAction
 * callback, so the content keeps no state of its own apart from its scroll position. Back
 * navigation goes through the separate onBackClicked lambda, not through onAction.
 */
package infoscreen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.presentation.backbutton.CMBackButtonLayout
import app.presentation.buttons.CMPrimaryButton
import app.privavan.italy.info.ItalyInfoState
import app.privavan.italy.info.PrivaVanItalyInfoAction as PassportScanningItalyInfoAction
import app.compose.animation.buttonPress
import app.compose.text.SelectorTextField
import app.theme2.AppTheme
import app.theme2.SpacingScale
import app.privavan.italy2.PrivaVanItalyInfoViewModel

@Composable
fun PrivaVanItalyInfoScreen(
    viewModel: PrivaVanItalyInfoViewModel,
    onBackClicked: () -> Unit
) {
    // By default, collectAsStateWithLifecycle collects only while the lifecycle is at least
    // STARTED, so updates that arrive while the screen is in the background are not collected
    // until it returns.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // The state can be null, for example before the view model produces a first value; in that
    // case the function returns early and composes nothing, so the screen stays empty.
    val currentState = uiState ?: return
    
    PrivaVanItalyInfoContent(
        display = currentState,
        onBackClicked = onBackClicked
    )
}

@Composable
fun PrivaVanItalyInfoContent(
    display: ItalyInfoState,
    onBackClicked: () -> Unit
) {
    // The scroll state is created outside the layout because two places read it: the Column
    // scrolls with it, and its canScrollBackward value is passed to CMBackButtonLayout.
    val scrollState = rememberScrollState()

    Surface(
        modifier = Modifier.fillMaxSize()
    ) {
        // The background is applied before the system-bar insets padding, so it fills the area
        // behind the bars while the content is kept inside them.
        CMBackButtonLayout(
            Modifier
                .background(AppTheme.colors.background)
                .fillMaxSize()
                .windowInsetsPadding(WindowInsets.systemBars),
            scrollState.canScrollBackward,
            { onBackClicked() }
        ) {
            // Because verticalScroll comes before padding, the padding sits inside the scrolled
            // content and scrolls away with it instead of staying fixed at the edges.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState)
                    .padding(
                        start = SpacingScale.spacing24,
                        top = SpacingScale.spacing64,
                        end = SpacingScale.spacing24,
                        bottom = SpacingScale.spacing24
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = display.title,
                    style = AppTheme.typography.headline,
                    color = AppTheme.colors.primaryText,
                    modifier = Modifier.padding(top = SpacingScale.spacing16)
                )
                Text(
                    text = display.subtitle,
                    style = AppTheme.typography.body,
                    color = AppTheme.colors.primaryText,
                    modifier = Modifier.padding(top = SpacingScale.spacing16)
                )

                // The field shows the name of the selected value, or an empty string when no value
                // is selected. A tap only sends GenderAction, so whatever the tap leads to is
                // decided by whoever handles onAction.
                SelectorTextField(
                    modifier = Modifier.buttonPress {
                        display.onAction(PassportScanningItalyInfoAction.GenderAction)
                    },
                    label = display.gender.label,
                    value = display.gender.value?.name.orEmpty()
                )

                SelectorTextField(
                    modifier = Modifier.buttonPress {
                        display.onAction(PassportScanningItalyInfoAction.CountryOfBirthAction)
                    },
                    label = display.countryOfBirth.label,
                    value = display.countryOfBirth.value?.name.orEmpty()
                )

                // Optional fields are only shown when the state provides them
                display.municipalityOfBirth?.let { municipality ->
                    SelectorTextField(
                        modifier = Modifier.buttonPress {
                            display.onAction(PassportScanningItalyInfoAction.MunicipalityOfBirthAction)
                        },
                        label = municipality.label,
                        value = municipality.value?.name.orEmpty()
                    )
                }

                SelectorTextField(
                    modifier = Modifier.buttonPress {
                        display.onAction(PassportScanningItalyInfoAction.CountryOfResidenceAction)
                    },
                    label = display.countryOfResidence.label,
                    value = display.countryOfResidence.value?.name.orEmpty()
                )

                // Like the municipality field, the province field is composed only when the state
                // supplies it, so the fields that follow move up when it is absent.
                display.provinceOfResidence?.let { province ->
                    SelectorTextField(
                        modifier = Modifier.buttonPress {
                            display.onAction(PassportScanningItalyInfoAction.ProvinceOfResidenceAction)
                        },
                        label = province.label,
                        value = province.value?.name.orEmpty()
                    )
                }

                // When the issuer entry is null, the note comes directly after the residence
                // fields.
                display.documentIssuer?.let { issuer ->
                    SelectorTextField(
                        modifier = Modifier.buttonPress {
                            display.onAction(PassportScanningItalyInfoAction.DocumentIssuerAction)
                        },
                        label = issuer.label,
                        value = issuer.value?.name.orEmpty()
                    )
                }

                Text(
                    text = display.note,
                    style = AppTheme.typography.caption,
                    color = AppTheme.colors.hint,
                    modifier = Modifier.padding(top = SpacingScale.spacing16)
                )

                // Whether the button is enabled comes entirely from the state's buttonEnabled
                // flag; this content does no validation itself. A click sends ContinueAction
                // through the same onAction callback the fields use.
                CMPrimaryButton(
                    text = display.buttonText,
                    isEnabled = display.buttonEnabled,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = SpacingScale.spacing24),
                    onClick = {
                        display.onAction(PassportScanningItalyInfoAction.ContinueAction)
                    }
                )
            }
        }
    }
}
