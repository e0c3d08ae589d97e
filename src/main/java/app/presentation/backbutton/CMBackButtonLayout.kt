/*
 * Wraps backButtonLayout for the app's screens and renames its parameters: themeMode becomes its
 * style and backButtonMode its type. The content is drawn in the layout's BoxScope.
 */
package app.presentation.backbutton

import accessibility.AccessibilityData
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import backbutton.backButtonLayout

/**
 * The back-button layout with one click handler and one accessibility description for the button
 * that [backButtonMode] shows.
 */
@Composable
fun CMBackButtonLayout(
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    onClick: () -> Unit,
    themeMode: ThemeMode = ThemeMode.Auto,
    backButtonMode: BackButtonMode = BackButtonMode.Back,
    accessibilityData: AccessibilityData? = null,
    content: @Composable BoxScope.() -> Unit,
) {
    // The same accessibilityData goes to both the back and the close semantics, and a null passes
    // through to both.
    backButtonLayout(
        modifier = modifier,
        enabled = enabled,
        onButtonClicked = { onClick() },
        style = themeMode,
        type = backButtonMode,
        backButtonSemantics = accessibilityData,
        closeButtonSemantics = accessibilityData,
        content = content,
    )
}
