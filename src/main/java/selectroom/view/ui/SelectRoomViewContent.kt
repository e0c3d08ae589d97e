/*
 * Compose screen that pages through display.views in a horizontal pager. The page on screen
 * (current) drives the label between the arrows and the continue button, and the arrows animate
 * the pager through a remembered coroutine scope. Every click becomes a ViewAction passed to
 * onEvent. While isLoading is true, placeholder modifiers mask the title, the image and texts of
 * each page, and the buttons.
 */
package selectroom.view.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import accessibility.AccessibilityData
import app.loading.placeholder
import app.presentation.backbutton.CMBackButtonLayout
import app.presentation.buttons.PrimaryButton
import app.presentation.buttons.SecondaryButton
import app.theme2.AppTheme
import app.theme2.Dimens
import app.tour.model.ViewAction
import app.tour.model.ViewState
import coil.compose.AsyncImage
import kotlinx.coroutines.launch
import resources.R
import theme.IconSizes

/**
 * The look-around: one page per view with its picture, name and description, arrows to the
 * previous and next view, the room info button and the continue button of the view on screen.
 * Continuing with a view sends SelectView for it.
 */
@Composable
fun SelectRoomViewContent(
    onEvent: (ViewAction) -> Unit,
    display: ViewState.Data,
    isLoading: Boolean,
) {
    // The count is a lambda, so the pager reads the size of the current views list rather than the
    // size it had when first composed.
    val pagerState = rememberPagerState(pageCount = { display.views.size })
    val scope = rememberCoroutineScope()
    // getOrNull covers an empty list: with no views, page 0 gives null, the centre label is empty
    // and no continue button is drawn.
    val current = display.views.getOrNull(pagerState.currentPage)

    // Back is sent as ViewAction.Back. Leaving the screen is up to the receiver of onEvent.
    CMBackButtonLayout(
        modifier = Modifier.windowInsetsPadding(WindowInsets.systemBars),
        onClick = { onEvent(ViewAction.Back) },
        accessibilityData = display.backButtonAccessibilityData,
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = Dimens.contentPadding),
        ) {
            Text(
                modifier = Modifier
                    .padding(top = Dimens.curveOffset * 2, bottom = Dimens.contentPadding)
                    .placeholder(visible = isLoading),
                text = display.lookAroundText,
                style = AppTheme.typography.title,
                color = AppTheme.colors.onBackground,
            )
            // weight(1f) gives the pager the height left between the title and the controls below
            // it.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.weight(1f),
            ) { page ->
                val view = display.views[page]
                Column(modifier = Modifier.fillMaxWidth()) {
                    // The picture is cropped to a 4:3 box across the full width, whatever its own
                    // shape.
                    AsyncImage(
                        model = view.viewType.image?.url,
                        contentDescription = view.viewType.image?.description,
                        contentScale = ContentScale.Crop,
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(4f / 3f)
                            .placeholder(visible = isLoading),
                    )
                    Text(
                        modifier = Modifier
                            .padding(top = Dimens.contentPadding)
                            .placeholder(visible = isLoading),
                        text = view.viewType.name,
                        style = AppTheme.typography.label,
                        color = AppTheme.colors.onBackground,
                    )
                    Text(
                        modifier = Modifier
                            .padding(top = Dimens.itemSpacing)
                            .placeholder(visible = isLoading),
                        text = view.viewType.description,
                        style = AppTheme.typography.body,
                        color = AppTheme.colors.onBackground,
                    )
                    // The text is shown only when the view has one, in the secondary colour and
                    // without a placeholder.
                    view.notAvailableText?.let {
                        Text(
                            modifier = Modifier.padding(top = Dimens.itemSpacing),
                            text = it,
                            style = AppTheme.typography.body,
                            color = AppTheme.colors.textSecondary,
                        )
                    }
                }
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = Dimens.contentPadding),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The left arrow is enabled only past the first page. On page 0 it is tinted as
                // disabled and ignores clicks.
                ViewArrow(R.drawable.ic_baseline_chevron_left_24, display.previousButtonAccessibilityData, pagerState.currentPage > 0) {
                    // animateScrollToPage suspends, so it runs in the remembered scope rather than
                    // in the click handler itself.
                    scope.launch { pagerState.animateScrollToPage(pagerState.currentPage - 1) }
                }
                Text(
                    modifier = Modifier.placeholder(visible = isLoading),
                    text = current?.viewText.orEmpty(),
                    style = AppTheme.typography.label,
                    color = AppTheme.colors.onBackground,
                )
                // The right arrow is enabled before the last page: with 3 views, lastIndex is 2,
                // so on page 2 it is disabled. With no views, lastIndex is -1, so it stays
                // disabled.
                ViewArrow(R.drawable.ic_baseline_chevron_right_24_white, display.nextButtonAccessibilityData, pagerState.currentPage < display.views.lastIndex) {
                    scope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) }
                }
            }
            // The room info button sends its event only when one is set; with a null event a click
            // does nothing.
            SecondaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .placeholder(visible = isLoading),
                label = display.roomInfo.title,
                enabled = display.roomInfo.enabled,
                accessibilityData = display.roomInfo.accessibilityData,
                onClick = { display.roomInfo.event?.let(onEvent) },
            )
            // Continue uses the current view's own event if it has one, else SelectView with that
            // view's viewType.
            current?.let { view ->
                PrimaryButton(
                    modifier = Modifier
                        .padding(vertical = Dimens.contentPadding)
                        .fillMaxWidth()
                        .placeholder(visible = isLoading),
                    label = view.nextButton.title,
                    enabled = view.nextButton.enabled,
                    accessibilityData = view.nextButton.accessibilityData,
                    onClick = { onEvent(view.nextButton.event ?: ViewAction.SelectView(view.viewType)) },
                )
            }
        }
    }
}

/**
 * Arrow icon whose tint and clickability both follow enabled. The click label comes from
 * accessibilityData.action, and the spoken description is set from its label only when a label
 * exists.
 */
@Composable
private fun ViewArrow(icon: Int, accessibilityData: AccessibilityData?, enabled: Boolean, onClick: () -> Unit) {
    Image(
        painter = painterResource(icon),
        contentDescription = null,
        colorFilter = ColorFilter.tint(if (enabled) AppTheme.colors.onBackground else AppTheme.colors.textSecondary),
        modifier = Modifier
            .size(IconSizes.action)
            .clickable(enabled = enabled, onClickLabel = accessibilityData?.action, onClick = onClick)
            .semantics { accessibilityData?.label?.let { contentDescription = it } },
    )
}
