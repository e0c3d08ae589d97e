/*
 * Lays out one edit-profile step as a scrolling column: a title, an optional subtitle, a form
 * chosen by the section type, an optional required-fields note, and the action buttons. The
 * isLoading flag goes to every placeholder modifier and to the forms. Each button's own loading
 * and enabled flags come from the state data.
 */
package app.ui.edit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.material3.Text
import app.presentation.backbutton.CMBackButtonLayout
import app.presentation.buttons.CMPrimaryButton
import app.presentation.buttons.CMTertiaryButton
import app.editprofile.EditProfileSection
import app.editprofile.EditProfileUiState
import app.loading.placeholder
import app.theme2.AppTheme
import app.theme2.SpacingScale

@Composable
internal fun EditProfileContent(
    display: EditProfileUiState.Data,
    isLoading: Boolean = false,
    onBackPressed: () -> Unit = {},
) {
    // One scroll state is shared by the column's verticalScroll and the back button's enabled
    // check, so both read the same scroll position.
    val scrollState = rememberScrollState()

    // The back button is enabled only while the column can still scroll forward. Once scrolled to
    // the bottom, or when the content fits without scrolling, canScrollForward is false.
    CMBackButtonLayout(
        modifier = Modifier
            .windowInsetsPadding(WindowInsets.systemBars),
        enabled = scrollState.canScrollForward,
        onClick = { onBackPressed.invoke() },
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .padding(
                    start = SpacingScale.spacing16,
                    top = SpacingScale.spacing32,
                    end = SpacingScale.spacing16,
                    bottom = SpacingScale.spacing16,
                ),
            verticalArrangement = Arrangement.spacedBy(SpacingScale.spacing8),
            horizontalAlignment = Alignment.Start,
        ) {

            // The placeholder modifier gets isLoading on each text and button, so the loading and
            // loaded states share a single layout instead of switching views.
            Text(
                modifier = Modifier.placeholder(isLoading),
                text = display.title,
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.title,
            )

            // The subtitle is optional. When it is null, no Text is emitted, so spacedBy adds no
            // extra gap for it.
            display.subtitle?.let {
                Text(
                    modifier = Modifier.placeholder(isLoading),
                    text = it,
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.body,
                )
            }

            val sectionData = display.data
            // Only the Name and Address sections have forms here. Any other section type renders
            // nothing between the heading texts and the required-fields note.
            when (sectionData) {
                is EditProfileSection.Name ->
                    EditNameForm(
                        modifier = Modifier.fillMaxWidth(),
                        display = sectionData,
                        isLoading = isLoading,
                    )

                is EditProfileSection.Address ->
                    EditAddressForm(
                        modifier = Modifier.fillMaxWidth(),
                        display = sectionData,
                        isLoading = isLoading,
                    )

                else -> Unit
            }

            // The required-fields note is optional and appears below the form only when the state
            // supplies its text.
            display.requiredFields?.let {
                Text(
                    modifier = Modifier.placeholder(isLoading),
                    text = it,
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.bodySmall,
                )
            }

            Spacer(modifier = Modifier.weight(1f))

            // The button's loading and enabled flags come from the primary button data, separate
            // from isLoading. For example, a loaded screen can still show a loading or disabled
            // button.
            CMPrimaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .placeholder(isLoading),
                text = display.primaryButton.label,
                onClick = display.primaryButton.action,
                isLoading = display.primaryButton.loading,
                enabled = display.primaryButton.enabled,
            )

            // The secondary action appears only when the state provides one. It is drawn as a
            // full-width tertiary button with its own label, action, loading and enabled flags.
            display.secondaryButton?.let { button ->
                CMTertiaryButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .placeholder(isLoading),
                    text = button.label,
                    onClick = button.action,
                    isLoading = button.loading,
                    enabled = button.enabled,
                )
            }
        }
    }
}
