/*
 * Draws one alert as a tinted row: an optional emoji, then a column whose title and description
 * form one accessibility node, an optional close icon and an optional arrow button. Three per-type
 * helpers choose the colors. The background color is drawn at the alpha from alertAlpha, and
 * tintColor colors every text, icon and button so they contrast with it. User actions leave only
 * through onEvent, as CloseAlert or Destination. While display.isLoading is true, each text, icon
 * and button is covered by a placeholder.
 */
package alertview

import accessibility2.clearSemantics
import accessibility2.mergeDescendants
import accessibility2.withClickSemantics
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import app.compose.animation.buttonPress
import app.convenience.model.ConvenienceAlertType
import app.convenience2.ConvenienceData
import app.convenience2.ReservationAction
import app.convenience3.ConvenienceAlertDisplay
import app.loading.placeholder
import app.presentation.buttons.CmArrowButton
import app.resources2.Colors
import app.resources2.Drawables
import app.theme2.AppTheme
import app.theme2.Dimens
import app.theme2.SpacingScale

/**
 * Gives the background color for each alert type. The caller combines it with alertAlpha, so the
 * color drawn is not always the raw resource.
 */
@Composable
private fun alertBackgroundColor(type: ConvenienceAlertType) = when (type) {
    ConvenienceAlertType.GREY -> colorResource(Colors.grey)
    ConvenienceAlertType.YELLOW -> colorResource(Colors.yellow)
    ConvenienceAlertType.BLACK -> colorResource(Colors.black)
}

/**
 * Gives the foreground color for text, the close icon and the arrow button. BLACK backgrounds use
 * onBlack, and the other two types use black.
 */
@Composable
private fun tintColor(type: ConvenienceAlertType) = when (type) {
    ConvenienceAlertType.GREY -> colorResource(Colors.black)
    ConvenienceAlertType.YELLOW -> colorResource(Colors.black)
    ConvenienceAlertType.BLACK -> colorResource(Colors.onBlack)
}

/**
 * Gives the opacity for the background. For example, a YELLOW alert draws its yellow at 40
 * percent, while GREY and BLACK stay fully opaque. It reads no resources, so it is not composable.
 */
private fun alertAlpha(type: ConvenienceAlertType) = when (type) {
    ConvenienceAlertType.GREY -> 1f
    ConvenienceAlertType.YELLOW -> .4f
    ConvenienceAlertType.BLACK -> 1f
}

/**
 * Displays a single alert.
 *
 * @param modifier Modifier to be applied to the composable.
 * @param display The data to be displayed.
 * @param onEvent The callback to be invoked when an action is taken.
 */
@Composable
fun ConvenienceAlert(
    display: ConvenienceData<ConvenienceAlertDisplay>,
    onEvent: (ReservationAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Without data there is no alert to draw.
    val alert = display.data?.alert ?: return
    // Padding comes after background in the chain, so the colored area also covers the inset
    // around the content.
    Row(
        modifier = modifier
            .background(
                color = alertBackgroundColor(type = alert.type).copy(alpha = alertAlpha(type = alert.type)),
            )
            .fillMaxWidth()
            .padding(SpacingScale.spacing12),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The emoji is left out when it is null. When shown, its semantics are cleared so screen
        // readers skip it.
        alert.emoji?.let { emoji ->
            Text(
                text = emoji,
                modifier = Modifier.clearSemantics()
                    .padding(horizontal = SpacingScale.spacing12)
                    .placeholder(display.isLoading),
                color = tintColor(type = alert.type),
                style = AppTheme.typography.title,
            )
        }
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Title and description merge into one button-like node; an accessibility click on it
            // sends CloseAlert only for closable alerts and reports whether the action was handled.
            Column(
                modifier = Modifier.mergeDescendants(true)
                    .withClickSemantics(
                        accessibilityData = display.data.contentAccessibility,
                        onClick = {
                            if (alert.closable) onEvent.invoke(ReservationAction.CloseAlert(alert))
                            alert.closable
                        },
                    ) {
                        // The merged title and description node is announced as a button for every
                        // alert type, including alerts that cannot be closed.
                        role = Role.Button
                    },
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    Text(
                        modifier = Modifier.placeholder(display.isLoading),
                        text = alert.title,
                        color = tintColor(type = alert.type),
                        style = AppTheme.typography.title,
                    )
                    // The weighted spacer pushes the close icon to the end of the row, whatever
                    // the title's width.
                    Spacer(modifier = Modifier.weight(1f))
                    // The icon is shown only for closable alerts. Its own semantics are cleared,
                    // so closing through accessibility goes through the merged node's click above.
                    if (alert.closable) Image(
                        painter = painterResource(Drawables.close),
                        contentDescription = null,
                        modifier = Modifier
                            .size(Dimens.gap24)
                            .placeholder(display.isLoading)
                            .buttonPress {
                                onEvent.invoke(ReservationAction.CloseAlert(alert))
                            }
                            .clearSemantics(),
                        colorFilter = ColorFilter.tint(tintColor(type = alert.type)),
                    )
                }
                // The description sits inside the merged node, so it is read together with the
                // title as one announcement.
                Text(
                    text = alert.description,
                    modifier = Modifier.padding(vertical = SpacingScale.spacing8)
                        .placeholder(display.isLoading),
                    color = tintColor(type = alert.type),
                    style = AppTheme.typography.body,
                )
            }

            // The button appears only when both a title and a destination exist. Its onClick
            // checks destination again, so a null destination at click time sends nothing.
            if (alert.destinationTitle != null && alert.destination != null) {
                // The button is aligned to the column's end. Tapping it sends Destination with the
                // alert's trackingKey and a null third argument, and its spoken label comes from
                // actionAccessibility, which may be null.
                CmArrowButton(
                    modifier = Modifier
                        .align(Alignment.End)
                        .placeholder(display.isLoading),
                    onClick = {
                        alert.destination?.let { destination ->
                            onEvent.invoke(ReservationAction.Destination(destination, alert.trackingKey, null))
                        }
                    },
                    text = alert.destinationTitle ?: "",
                    contentDescription = display.data.actionAccessibility?.action,
                    color = tintColor(type = alert.type),
                )
            }
        }
    }
}
