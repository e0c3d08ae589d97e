/*
 * Draws a scrollable help screen for adding a reservation from a HelpScreenState.Data and reports
 * each user interaction to the caller as a HelpAction through onEvent. The public composable
 * stacks the title, the description, the collapsible topic sections, an assistance label and a
 * chat button inside a back-button layout, and the private helper draws each topic section.
 * Nothing here keeps state about which topic is open: each section reads its topic's expanded flag
 * and sends ToggleTopic, so a change only shows once the caller passes in new display data. The
 * isLoading flag goes to every placeholder modifier and disables the chat button and the topic
 * rows.
 */
package helpcontent

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import app.help.HelpAction
import app.help.HelpScreenState
import app.help.AddReservationHelpTopicDisplay as HelpTopicDisplay
import app.loading.placeholder
import app.presentation.backbutton.BackButtonMode
import app.presentation.backbutton.CMBackButtonLayout
import app.presentation.buttons.PrimaryButton
import app.compose.animation.buttonPressWithDefaults as buttonPressWithOptions
import app.resources2.Drawables
import app.text.RichText as FormattedText
import app.theme2.AppTheme
import app.theme2.Dimens
import app.theme2.SpacingScale

@Composable
fun AddReservationHelpContent(
  display: HelpScreenState.Data,
  onEvent: (HelpAction) -> Unit,
  isLoading: Boolean
) {
  // The same scroll state drives the column's verticalScroll and the back-button layout's enabled
  // flag, so the two always agree on whether the content has moved off its top.
  val scrollState = rememberScrollState()

  CMBackButtonLayout(
    modifier = Modifier.windowInsetsPadding(WindowInsets.systemBars),
    enabled = scrollState.canScrollBackward,
    onClick = { onEvent(HelpAction.Back) },
    backButtonMode = BackButtonMode.Close,
    accessibilityData = display.closeButtonAccessibilityData
  ) {
    Column(
      modifier =
        Modifier
          .fillMaxSize()
          .verticalScroll(scrollState)
          .padding(SpacingScale.spacing24)
    ) {
      Text(
        modifier =
          Modifier
            .padding(vertical = SpacingScale.spacing24)
            .placeholder(visible = isLoading),
        text = display.title,
        style = AppTheme.typography.headline,
        color = AppTheme.colors.textPrimary
      )

      Text(
        modifier =
          Modifier
            .placeholder(visible = isLoading),
        text = display.description,
        style = AppTheme.typography.body,
        color = AppTheme.colors.textPrimary
      )
      Spacer(modifier = Modifier.height(SpacingScale.spacing24))

      // each topic section
      display.topics.forEachIndexed { index, topic ->
        AddReservationHelpTopicSection(
          topic = topic,
          isLoading = isLoading,
          onEvent = onEvent,
          showDivider = index != display.topics.lastIndex
        )
      }

      Spacer(modifier = Modifier.weight(1f))

      Row(
        modifier =
          Modifier
            .fillMaxWidth()
            .padding(top = SpacingScale.spacing24),
        horizontalArrangement = Arrangement.Center
      ) {
        Text(
          modifier =
            Modifier
              .placeholder(visible = isLoading),
          text = display.assistanceLabel,
          style = AppTheme.typography.body,
          color = AppTheme.colors.textPrimary,
          textAlign = TextAlign.Center
        )
      }

      PrimaryButton(
        label = display.chatButtonText,
        onClick = { onEvent(HelpAction.Chat) },
        modifier =
          Modifier
            .padding(top = SpacingScale.spacing8)
            .placeholder(visible = isLoading)
            .fillMaxWidth(),
        accessibilityData = display.chatButtonAccessibilityData,
        enabled = !isLoading
      )
    }
  }
}

@Composable
private fun AddReservationHelpTopicSection(
  topic: HelpTopicDisplay,
  isLoading: Boolean,
  onEvent: (HelpAction) -> Unit,
  showDivider: Boolean
) {
  // the arrow points the other way while the topic is expanded
  val rotation by animateFloatAsState(
    targetValue = if (topic.expanded) 180f else 0f,
    label = "Rotation"
  )
  val accessibilityData = topic.accessibilityData
  Column {
    Row(
      modifier =
        Modifier
          .padding(vertical = SpacingScale.spacing16)
          .fillMaxWidth()
          .buttonPressWithOptions(
            enabled = !isLoading,
            accessibilityAction = accessibilityData?.action
          ) {
            // Only the topic's identifier is sent out; the open or closed state is decided by
            // whoever handles the action.
            onEvent(HelpAction.ToggleTopic(topic.topic))
          },
      verticalAlignment = Alignment.CenterVertically
    ) {
      Text(
        modifier =
          Modifier
            .placeholder(visible = isLoading)
            .weight(1f),
        text = topic.title,
        style = AppTheme.typography.title,
        color = AppTheme.colors.textPrimary
      )
      Spacer(Modifier.width(SpacingScale.spacing8))
      Image(
        painter = painterResource(Drawables.expandArrow),
        contentDescription = null,
        modifier =
          Modifier
            .placeholder(visible = isLoading)
            .rotate(rotation)
      )
    }

    // Content grows and shrinks vertically rather than appearing at once, driven by the same
    // expanded flag as the arrow rotation.
    AnimatedVisibility(visible = topic.expanded, modifier = Modifier.fillMaxWidth(), enter = expandVertically(), exit = shrinkVertically()) {
      Column {
        FormattedText(
          text = topic.description,
          modifier = Modifier.placeholder(visible = isLoading),
          style = AppTheme.typography.body.copy(color = AppTheme.colors.textPrimary),
        )
        // The image is drawn only when the topic has one; FillWidth scales it to the full width
        // while keeping its aspect ratio.
        topic.image?.let {
          Image(
            painter = painterResource(it),
            contentDescription = null,
            modifier =
              Modifier
                .fillMaxWidth()
                .padding(top = SpacingScale.spacing16),
            contentScale = ContentScale.FillWidth
          )
        }
        // Leaves a gap between the expanded content and the following divider or next header.
        Spacer(Modifier.height(SpacingScale.spacing32))
      }
    }

    if (showDivider) {
      HorizontalDivider(
        thickness = Dimens.dividerThickness,
        color = AppTheme.colors.divider
      )
    }
  }

}
