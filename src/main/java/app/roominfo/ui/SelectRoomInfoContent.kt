/*
 * Lays out the room info screen inside a close-style back-button layout that is padded clear of
 * the system bars. Inside it, a vertically scrolling column shows a title, a wide illustration and
 * an HTML-formatted subtitle. The loading state reuses the same Display data and only overlays
 * placeholders on the two text blocks.
 */
package app.roominfo.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import app.errors.IconRes
import app.loading.placeholder
import app.presentation.backbutton.BackButtonMode
import app.presentation.backbutton.CMBackButtonLayout
import app.text.HtmlFormatting
import app.text.RichText
import app.theme2.AppTheme
import app.theme2.SpacingScale

@Composable
internal fun SelectRoomInfoContent(
  onBackClicked: () -> Unit,
  display: SelectRoomInfoState.Display,
  isLoading: Boolean,
) {
  // This single scroll state drives the column's scrolling and is also read by the back-button
  // layout, so that layout recomposes as the scroll position changes.
  val scrollState = rememberScrollState()

  CMBackButtonLayout(
    modifier = Modifier
      .fillMaxWidth()
      .windowInsetsPadding(WindowInsets.systemBars),
    enabled = scrollState.canScrollForward,
    onClick = { onBackClicked() },
    backButtonMode = BackButtonMode.Close,
    accessibilityData = display.accessibilityData,
  ) {
    Column(
      modifier = Modifier
        .fillMaxWidth()
        .verticalScroll(scrollState),
    ) {
      // The title has top spacing but no bottom padding; the image's own top padding separates the
      // two.
      Text(
        modifier = Modifier
          .padding(
            start = SpacingScale.spacing16,
            end = SpacingScale.spacing16,
            top = SpacingScale.spacing36,
          )
          .placeholder(visible = isLoading),
        color = AppTheme.colors.text,
        style = AppTheme.typography.titleLarge,
        text = display.title,
      )
      // The image takes 95% of the column width and scales to fill that width. Its null
      // contentDescription marks it as decorative, and it has no placeholder, so it stays visible
      // while loading.
      Image(
        modifier = Modifier
          .fillMaxWidth(0.95f)
          .padding(top = SpacingScale.spacing24),
        painter = painterResource(IconRes.room_info_illustration),
        contentScale = ContentScale.FillWidth,
        contentDescription = null,
      )
      // The subtitle is rendered through HtmlFormatting, so markup in display.subtitle is
      // interpreted rather than shown literally. The theme text color is copied into bodyMedium
      // because RichText receives only a style.
      RichText(
        modifier = Modifier
          .padding(all = SpacingScale.spacing16)
          .placeholder(visible = isLoading),
        formatting = HtmlFormatting,
        style = AppTheme.typography.bodyMedium.copy(color = AppTheme.colors.text),
        text = display.subtitle,
      )
    }
  }
}
