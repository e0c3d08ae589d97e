/*
 * Renders an info sheet inside a close-button layout, with a title, one item per moodInfo entry
 * and a footer, all scrolling vertically. Each item shows a looping animation fetched from a URL,
 * a header, a formatted description and a divider. The same layout serves both placeholder and
 * real data, because the isLoading flag is passed to every text and animation so each one applies
 * the loading placeholder modifier.
 */
package pelvelor

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.presentation.backbutton.BackButtonMode
import app.presentation.backbutton.CMBackButtonLayout
import app.presentation.backbutton.ThemeMode
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import app.text.RichText as FormattedText
import app.loading.placeholder as loadingPlaceholderModifier
import app.taldaro.MoodsState
import app.taldaro.TalnoToInfoItemDisplay
import app.text.HtmlFormatting as DefaultTextFormat
import app.theme2.AppTheme
import app.theme2.Dimens
import app.theme2.Palette11
import app.theme2.SpacingScale
import app.theme2.White

/**
 * Content always comes from display, so while loading the caller must pass placeholder data. The
 * close button calls onDismissButtonClicked.
 */
@Composable
fun TalnoToInfoContent(onDismissButtonClicked: () -> Unit, display: MoodsState.Data, isLoading: Boolean) {
    // Navigation bar insets are applied before fillMaxSize and the content padding, so that area
    // is excluded from the layout first.
    CMBackButtonLayout(
        modifier = Modifier
            .windowInsetsPadding(WindowInsets.navigationBars)
            .fillMaxSize()
            .padding(all = SpacingScale.contentPadding),
        onClick = { onDismissButtonClicked() },
        enabled = true,
        backButtonMode = BackButtonMode.Close,
        themeMode = ThemeMode.Light,
    ) {
        // The remembered scroll state keeps the position across recompositions, and scrolling is
        // needed because moodInfo can hold any number of entries.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
        ) {
            Text(
                display.title,
                modifier = Modifier
                    .padding(top = SpacingScale.titleTopPadding)
                    .loadingPlaceholderModifier(isLoading),
                color = White,
                style = AppTheme.typography.heading5
            )
            // Entries are composed in list order without keys. An empty list leaves only the title
            // and the footer.
            display.moodInfo.forEach {
                TalnoToInfoItem(it, isLoading)
            }
            Text(
                display.footer,
                modifier = Modifier
                    .padding(top = SpacingScale.itemSpacing, bottom = SpacingScale.footerBottomPadding)
                    .loadingPlaceholderModifier(isLoading),
                color = White,
                style = AppTheme.typography.bodySmall
            )
        }
    }
}

@Composable
fun TalnoToInfoItem(display: TalnoToInfoItemDisplay, isLoading: Boolean) {
    Column {
        // The composition loads asynchronously and stays null until it arrives, so the animation
        // draws nothing at first.
        val composition by rememberLottieComposition(LottieCompositionSpec.Url(display.animationUrl))
        // The box is 60% of the width at a 1.25 ratio, so 400dp of width gives 240 by 192dp, which
        // Crop fills completely.
        LottieAnimation(
            composition,
            modifier = Modifier
                .padding(top = SpacingScale.itemSpacing)
                .fillMaxWidth(0.6f)
                .aspectRatio(1.25f)
                .loadingPlaceholderModifier(isLoading)
                .border(
                    width = Dimens.borderWidth,
                    color = Palette11
                ),
            iterations = LottieConstants.IterateForever,
            contentScale = ContentScale.Crop
        )
        Text(
            display.header,
            modifier = Modifier
                .padding(top = SpacingScale.itemSpacing)
                .loadingPlaceholderModifier(isLoading),
            color = White,
            style = AppTheme.typography.heading6,
        )
        // The colour goes through a copy of the style, because FormattedText receives it only
        // through style.
        FormattedText(
            text = display.description,
            modifier = Modifier.loadingPlaceholderModifier(isLoading),
            formatting = DefaultTextFormat,
            style = AppTheme.typography.bodySmall.copy(color = White)
        )
        // Every item ends with a divider, including the last, so the footer always sits below one.
        Divider(
            modifier = Modifier.padding(top = SpacingScale.itemSpacing),
            color = White,
            thickness = Dimens.dividerThickness
        )
    }
}
