/*
 * Renders one destination row as a single Text. Its content and style depend on the Destination
 * subtype: cities and countries appear as headlines, continents as a label with extra spacing, and
 * hotels as indented body text. Every branch shows a placeholder while isLoading is true. Only the
 * hotel branch is clickable, and it reports a HotelSelected action carrying its hotelId through
 * onHotelSelected.
 */
package ui.ralrevan

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import app.compose.animation.buttonPressWithDefaults
import app.loading.placeholder
import app.theme2.AppTheme
import app.theme2.SpacingScale

import hotel.filter.Destination
import hotel.filter.SelectionAction

@Composable
internal fun RalreVanListItem(
    modifier: Modifier = Modifier,
    display: Destination,
    isLoading: Boolean,
    onHotelSelected: (SelectionAction.HotelSelected) -> Unit,
) {
    // Each branch starts its chain from the caller's modifier, so anything the caller passes
    // applies before this row's own padding and placeholder.
    when (display) {
        is Destination.City -> {
            Text(
                modifier = modifier
                    .padding(
                        vertical = SpacingScale.spacing6
                    )
                    .placeholder(
                        visible = isLoading
                    ),
                text = display.cityName,
                style = AppTheme.typography.headline,
                color = AppTheme.colors.headlineText,
            )
        }

        is Destination.Country -> {
            Text(
                modifier = modifier
                    .padding(
                        vertical = SpacingScale.spacing6
                    )
                    .placeholder(
                        visible = isLoading
                    ),
                text = display.countryName,
                style = AppTheme.typography.headline,
                color = AppTheme.colors.headlineText,
            )
        }

        is Destination.Continent -> {
            // Continent rows get more space above (spacing24) than below (spacing12), which sets
            // them off from the rows before them.
            Text(
                modifier = modifier
                    .padding(
                        top = SpacingScale.spacing24,
                        bottom = SpacingScale.spacing12
                    )
                    .placeholder(
                        visible = isLoading
                    ),
                text = display.continent,
                style = AppTheme.typography.label,
                color = AppTheme.colors.bodyText,
            )
        }

        is Destination.Hotel -> {
            // The lambda is remembered per display and callback, so recompositions reuse the same
            // click handler until either of those changes.
            val onClickAction = remember(display, onHotelSelected) {
                { onHotelSelected(SelectionAction.HotelSelected(display.hotelId)) }
            }
            // Hotels alone get start padding, which indents them relative to the other rows.
            Text(
                modifier = modifier
                    .padding(
                        top = SpacingScale.spacing6,
                        start = SpacingScale.spacing8,
                        bottom = SpacingScale.spacing6
                    )
                    .placeholder(
                        visible = isLoading
                    )
                    .buttonPressWithDefaults(
                        enabled = !isLoading,
                        clickLabel = display.accessibilityData?.action,
                        onClick = onClickAction
                    ),
                text = display.hotelName,
                style = AppTheme.typography.body,
                color = AppTheme.colors.bodyText,
            )
        }

    }

}
