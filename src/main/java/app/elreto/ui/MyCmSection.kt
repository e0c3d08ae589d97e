/*
 * Draws one titled section of menu buttons in a vertical column. The title comes first, then one
 * MyCmButton per entry of display.items in list order, each followed by a small spacer. While
 * loading is true the title gets the placeholder modifier. A press on an item hands that item's
 * event to onEvent.
 */
package app.elreto.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose.animation.buttonPressWithDefaults
import app.theme2.AppTheme
import app.theme2.SpacingScale
import membership.menu.MyCmSectionDisplay
import membership.menu.NavItem
import ui.placeholder.placeholder

@Composable
fun MyCmSection(
    modifier: Modifier = Modifier,
    display: MyCmSectionDisplay,
    loading: Boolean,
    onEvent: (NavItem) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            style = AppTheme.typography.title,
            text = display.title,
            color = AppTheme.colors.primaryText,
            modifier = Modifier.placeholder(loading)
        )
        Spacer(modifier = Modifier.height(SpacingScale.medium))
        // An empty items list leaves only the title and the medium spacer; otherwise a small
        // spacer also follows the last item.
        display.items.forEach { item ->
            MyCmButton(
                modifier = Modifier.fillMaxWidth().buttonPressWithDefaults(
                    !loading,
                    onClick = { onEvent(item.event) }
                ),
                display = item,
                enabled = loading,
            )
            Spacer(modifier = Modifier.height(SpacingScale.small))
        }
    }
}
